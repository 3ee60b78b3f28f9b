package com.pellelia.health_tracker;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders readings by their day-month-year date, oldest first. Time is never consulted.
 */
public class BPCustomComparator implements Comparator<BP> {
	 
    @Override
    public int compare(BP p1, BP p2) {
    	 String date1 = date_key(p1.get_date());
    	 String date2 = date_key(p2.get_date());
        return date1.compareTo(date2);
    }

    /** "5-3-2026 " becomes "2026-03-05", so the keys sort as calendar dates. */
    static String date_key(String date) {
        String[] parts = date.trim().split("-");
        return String.format(Locale.US, "%04d-%02d-%02d", Integer.parseInt(parts[2]), Integer.parseInt(parts[1]), Integer.parseInt(parts[0]));
    }
}
