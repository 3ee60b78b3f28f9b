/*
 * Lists the selected user's blood-pressure readings. setListView fetches one delimited string from
 * DatabaseAdapter, and retrieve_and_show_data splits it into BP objects in bpItems, sorts them by
 * date and binds them to the list through MyCustomBPAdapter. delete_bp_record removes a matching
 * reading and, when the result code is positive, clears bpItems and runs setListView again.
 */
package com.pellelia.health_tracker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

public class BPDiaryTab extends Activity {

	
	private ListView list_view;
	private DatabaseAdapter db_adapter;
	/**
	 * This list is only ever appended to, so it must be cleared before each reload or every
	 * reading would show twice.
	 */
	private ArrayList<BP> bpItems= new ArrayList<BP>();
	
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bp_diary);
        iniVariable();
        setListView() ;
     
    }
	
    public void iniVariable() {
		list_view = (ListView) findViewById(R.id.bp_diary_list_view);
	}
	
  
    public void setListView() {
     
    	db_adapter = new DatabaseAdapter(this);
    	String data_received = db_adapter.get_user_bp_data(MainActivity.SELECTED_USER_ID);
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
    	String bp_records[] = data_received.split("\\*");
    	for(int i=0;i<bp_records.length;i++){
    		String bp_values[] = bp_records[i].split("\\+");
    		BP obj = new BP(bp_values[0],bp_values[1],bp_values[2],bp_values[3],bp_values[4],bp_values[5]);
    		bpItems.add(obj);
    		
    	
    	}
		// Collections.sort is stable, so readings from the same day keep their order from the
		// fetched string.
		Collections.sort(bpItems, new BPCustomComparator());
		MyCustomBPAdapter adapter = new MyCustomBPAdapter(bpItems, this);
		list_view.setAdapter(adapter); 
    }
    
    
    public void delete_bp_record(String date,String time,String systolic,String diastolic,String heart_rate){
    	
    	int resultCode = new DatabaseAdapter(this).delete_user_bp_data(MainActivity.SELECTED_USER_ID,date,time,systolic,diastolic,heart_rate);
    	
    	if(resultCode==0)
    		Toast.makeText(this,"Deletion Failed!",Toast.LENGTH_LONG).show();
    	else if(resultCode>0){
    		Toast.makeText(this,"Deleted Successfully!",Toast.LENGTH_LONG).show();
    	bpItems.clear();
    	setListView();}
    }
}
