package com.pellelia.health_tracker;

import java.util.Comparator;

/**
 * Orders readings by their day-month-year date, oldest first. Time is never consulted.
 */
public class GlucoseCustomComparator implements Comparator<Glucose> {
	 
    @Override
    public int compare(Glucose p1, Glucose p2) {
    	 String date1 = BPCustomComparator.date_key(p1.get_date());
    	 String date2 = BPCustomComparator.date_key(p2.get_date());
        return date1.compareTo(date2);
    }
}
