package com.pellelia.health_tracker;

import java.util.Comparator;

/**
 * Orders readings by comparing date text as plain strings. Time is never consulted.
 */
public class GlucoseCustomComparator implements Comparator<Glucose> {
	 
    @Override
    public int compare(Glucose p1, Glucose p2) {
    	 String date1 = p1.get_date();
    	 String date2 = p2.get_date();
        return date1.compareTo(date2);
    }
}
