/*
 * Shows the selected user's weight diary. setListView fetches one encoded string from the
 * database. If the string is empty, it shows a single blank row and a toast. Otherwise
 * retrieve_and_show_data splits the string into Weight objects, sorts them and hands them to
 * MyCustomWeightAdapter. A successful delete_weight_record clears the list and runs setListView
 * again.
 */
package com.pellelia.health_tracker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the selected user's weight records, sorted by date, oldest first.
 */
public class WeightDiaryTab  extends Activity
{


    private  ListView list_view ;
    /**
     * retrieve_and_show_data only appends to this list, so it must be cleared before each reload.
     */
    private ArrayList<Weight> weightList =new ArrayList<Weight>();
    private DatabaseAdapter db_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weight_diary);

        iniVariable();


        setListView();


    }

    public void iniVariable()
    {

        list_view = (ListView) findViewById(R.id.weight_diary_list_view);
    }


    public void setListView()
    {
        //      Retrieving weight table data from database


        db_adapter = new DatabaseAdapter(this);

        String weight_data = db_adapter.get_user_weight_data(MainActivity.SELECTED_USER_ID);



        // The blank row replaces any earlier adapter, for example after the last record has been
        // deleted.
        if(weight_data.isEmpty())
        {

            //showing a single empty item in the list
            String[] msg = {""};

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this , android.R.layout.simple_list_item_activated_1 , msg);

            list_view.setAdapter(adapter);

            Toast.makeText(this , "No Data Found" , Toast.LENGTH_LONG).show();
        }else
        {
            retrieve_and_show_data(weight_data);
        }


    }

    public void delete_weight_record(String date , String time , String w , String f , String a, String wa, String h)
    {
        DatabaseAdapter dba = new DatabaseAdapter(this);

        // The record is matched on its date, time and five measurement values rather than an id.
        // The note is not part of the match.
        int deleted = dba.delete_user_weight_data(MainActivity.SELECTED_USER_ID , date , time , w , f , a , wa , h );

        if(deleted == 0)
        {
            Toast.makeText(this , "Deletion Failed!" , Toast.LENGTH_LONG).show();
        }else if(deleted > 0)
        {
            Toast.makeText( this , "Deleted Successfully!" , Toast.LENGTH_LONG ).show();

            // Without this clear, the reload would append every remaining record a second time.
            weightList.clear();

            setListView();
        }

    }

    void retrieve_and_show_data(String weight_data)
    {


        // Records are separated by "*" and fields by "+". Both are escaped because they are regex
        // metacharacters. For example, "d+t+70+20+80+75+95+ " gives eight fields.
        String[] weight_records = weight_data.split("\\*");

        String date ,time;
        String weight ;
        String fat , abdomen ;
        String waist , hip ;
        String note ;

        String[] weight_values;

        for(int i = 0; i < weight_records.length; i++)
        {

            weight_values = weight_records[i].split("\\+");

            date = weight_values[0];
            time = weight_values[1];
            weight = weight_values[2];

            fat = weight_values[3];
            abdomen = weight_values[4];

            waist = weight_values[5];
            hip = weight_values[6];

            // String.split drops trailing empty strings, so an empty note would leave only 7
            // fields. WeightMain stores a single space for a blank note, which keeps this index in
            // range.
            note = weight_values[7];


            weightList.add(new Weight(date, time, weight, fat, abdomen, waist, hip, note));

        }


        // Sorting happens once, after all records are added, so the adapter receives the final
        // order.
        Collections.sort(weightList, new WeightCustomComparator());

        MyCustomWeightAdapter adapter = new MyCustomWeightAdapter(this.weightList ,this);

        list_view.setAdapter(adapter);



    }








}
