/*
 * Lists the selected user's glucose readings. setListView fetches one delimited string from
 * DatabaseAdapter, and retrieve_and_show_data splits it into Glucose objects in glucoseItems,
 * sorts them by date and binds them to the list through MyCustomGlucoseAdapter.
 * delete_glucose_record removes a matching reading and, when the result code is positive, clears
 * glucoseItems and runs setListView again.
 */
package com.pellelia.health_tracker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

public class GlucoseDiaryTab extends Activity {

	
	private ListView list_view;
	private DatabaseAdapter db_adapter;
	/**
	 * This list is only ever appended to, so it must be cleared before each reload or every
	 * reading would show twice.
	 */
	private ArrayList<Glucose> glucoseItems = new ArrayList<Glucose>();
	
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.glucose_diary);
        iniVariable();
        setListView() ;	
    }
	
    public void iniVariable() {
		list_view = (ListView) findViewById(R.id.glucose_diary_list_view);
	}
  
    public void setListView() {
     
    	db_adapter = new DatabaseAdapter(this);
    	String data_received = db_adapter.get_user_glucose_data(MainActivity.SELECTED_USER_ID);
    	// With no data, a one-row adapter holding an empty string replaces whatever the list
    	// showed before.
    	if(data_received.isEmpty()){
    		
			String[] values = { "" };
			ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_activated_1, values);
			list_view.setAdapter(adapter);
			Toast.makeText(this, "No Data Found",Toast.LENGTH_LONG).show();
    	
    	}else
    		retrieve_and_show_data(data_received);
    }
    
    
    void retrieve_and_show_data(String data_received){
    	
    	// Records split on "*" and fields on "+", both escaped because split takes a regular
    	// expression. Each record needs six values or the indexing below throws, and split drops
    	// trailing empty strings, so an empty final note would leave only five.
    	String glucose_records[] = data_received.split("\\*");
    	for(int i=0;i<glucose_records.length;i++){
    		String glucose_values[] = glucose_records[i].split("\\+");
    		Glucose obj = new Glucose(glucose_values[0],glucose_values[1],glucose_values[2],glucose_values[3],glucose_values[4],glucose_values[5]);
    		glucoseItems.add(obj);
    		
    	
    	}
		// Collections.sort is stable, so readings from the same day keep their order from the
		// fetched string.
		Collections.sort(glucoseItems, new GlucoseCustomComparator());
		MyCustomGlucoseAdapter adapter = new MyCustomGlucoseAdapter(glucoseItems, this);
		list_view.setAdapter(adapter); 
    }
    
    
    public void delete_glucose_record(String date,String time,String event,String glucose,String hba1c){
    	
    	int resultCode = new DatabaseAdapter(this).delete_user_glucose_data(MainActivity.SELECTED_USER_ID,date,time,event,glucose,hba1c);
    	
    	if(resultCode==0)
    		Toast.makeText(this,"Deletion Failed!",Toast.LENGTH_LONG).show();
    	else if(resultCode>0){
    		Toast.makeText(this,"Deleted Successfully!",Toast.LENGTH_LONG).show();
    	glucoseItems.clear();
    	setListView();}
    }
}
