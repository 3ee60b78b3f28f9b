/*
 * Sorts Weight records by the key BPCustomComparator.date_key builds from each date string.
 * Records with the same date string get equal keys, so their time does not decide the order.
 */
package com.pellelia.health_tracker;

import java.util.Comparator;

public class WeightCustomComparator implements Comparator<Weight> {


    @Override
    public int compare(Weight weight1, Weight weight2)
    {

       // Orders by calendar date, oldest first.
       return BPCustomComparator.date_key(weight1.get_date()).compareTo(BPCustomComparator.date_key(weight2.get_date()));

    }
}
