package com.pellelia.health_tracker;

import java.util.Comparator;

public class WeightCustomComparator implements Comparator<Weight> {


    @Override
    public int compare(Weight weight1, Weight weight2)
    {

       // Orders by the date text character by character, not by calendar value.
       return weight1.get_date().compareTo(weight2.get_date());

    }
}
