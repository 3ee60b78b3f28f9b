/*
 * Holds one weight-diary record as the text read from the database. Getters expose the date for
 * sorting. toString joins all eight fields with three-space gaps.
 */
package com.pellelia.health_tracker;

public class Weight {


    String date , time;
    String weight ;
    String fat , abdomen ;
    String waist , hip ;
    String note ;

    /**
     * The argument order (date, time, weight, fat, abdomen, waist, hip, note) matches the order of
     * fields split out in WeightDiaryTab.
     */
    Weight(String d , String t , String w, String f, String a , String wa , String h , String n)
    {
        date = d;
        time = t;
        weight = w;

        fat = f;
        abdomen = a;

        waist = wa;
        hip = h;

        note = n;

    }


    @Override
    public String toString() {
        return date+"   "+time+"   "+weight+"   "+fat+"   "+abdomen+"   "+waist+"   "+hip+"   "+note;
    }


    public String get_date()
    {
        return date;
    }
    public String get_time()
    {
        return time;
    }
    public String get_weight()
    {
        return weight;
    }
}
