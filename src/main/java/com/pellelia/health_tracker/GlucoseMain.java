/*
 * Records a glucose reading for MainActivity.SELECTED_USER_ID. onCreate binds the views, attaches
 * click handlers, fills the date and time fields with the current moment and fills a single-choice
 * list of event labels. Save checks that glucose and hba1c are filled and parses both as floats.
 * It then passes them, with the date text, time text, checked event label and note, to
 * DatabaseAdapter.insert_glucose_data, and closes the screen only on a positive result.
 */
package com.pellelia.health_tracker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

public class GlucoseMain extends AppCompatActivity {
	
	private TextView dateField,timeField;
	/**
	 * These values are set once at start-up and seed the picker dialogs; month stays zero-based,
	 * as Calendar gives it.
	 */
	private int year,month,day,hours,minutes;
	private Button saveBtn,cancelBtn;
	private EditText glucoseField,hba1cField,noteField;
	private ListView listview;

	/**
	 * Event labels in list order: the checked row's position indexes this array, and the label
	 * text itself is what gets saved.
	 */
	private final String[] list_items =  { "Unscheduled", "Pre Breakfast",
			"Post Breakfast", "Pre Lunch", "Post Lunch", "Pre Dinner",
			"Post Dinner", "Pre Exercise", "Post Exercise", "Snack", "Sick",
			"Bedtime", "Low BG Event" };

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		setContentView(R.layout.glucose_main);
		overridePendingTransition(R.anim.drop_in,R.anim.drop_out);
		// iniVariable must run first, since every later step, including listViewContent, uses the
		// views it binds.
		iniVariable();
		buttonWorking();
		setCurrentDateOnView();
		setCurrentTimeOnView();
		listViewContent();

	}
	
	public void iniVariable()
	{
		
		saveBtn = (Button)findViewById(R.id.glucoseSaveBtn);
		cancelBtn= (Button)findViewById(R.id.glucoseCancelBtn);
		dateField = (TextView)findViewById(R.id.glucoseDateField);
		timeField = (TextView)findViewById(R.id.glucoseTimeField);
		listview = (ListView)findViewById(R.id.glucoseListView); 
		glucoseField = (EditText)findViewById(R.id.glucoseField);
		hba1cField = (EditText)findViewById(R.id.hba1cField);
		noteField = (EditText)findViewById(R.id.glucoseNoteField);
		
	}
	
	private void listViewContent( ) { 
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_activated_1,
		list_items); 
		// Checking row 0 up front gives getCheckedItemPosition a valid index before any tap. With
		// nothing checked it returns ListView.INVALID_POSITION, -1, and list_items[-1] would
		// throw.
		listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listview.setAdapter(adapter); 
		listview.setItemChecked(0, true);
	}
	
	
	public void buttonWorking()
	{
		
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		dateField.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			

				
				
				DatePickerDialog dialog1 = new DatePickerDialog(GlucoseMain.this,new DatePickerDialog.OnDateSetListener() {
				    public void onDateSet(DatePicker view, int year, int monthOfYear,	int dayOfMonth) {
				    	
				    	// The picked values go only to the text, so reopening the dialog starts
				    	// from today again. monthOfYear is zero-based: 5 March 2026 arrives as 2
				    	// and shows as "5-3-2026".
				    	dateField.setText((dayOfMonth+"-"+(monthOfYear+1)+"-"+year));
				    }
				}, year, month, day);
				dialog1.show();
			}
		});
		
		timeField.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// Passing false asks for a 12-hour clock face, yet hourOfDay still arrives as 0 to
				// 23. Minutes are not padded, so 21:05 is written as "21:5".
				TimePickerDialog dialog1 = new TimePickerDialog(
				        GlucoseMain.this,
				        new TimePickerDialog.OnTimeSetListener() {
							
							@Override
							public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
								timeField.setText(hourOfDay+":"+minute); 
								
							}
						}, hours, minutes, false);
				dialog1.show();
				
			}
		});
		
		
		saveBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				save_button_working();
				
			}
		});

	}
	
	public void save_button_working(){
		
		// Both glucose and hba1c are required, and the note is optional. Non-numeric text, such
		// as ".", shows a toast.
		if(check_empty(glucoseField.getText().toString()) || check_empty(hba1cField.getText().toString())  )
    		Toast.makeText(this, "Please Fill in all the Required Fields", Toast.LENGTH_LONG).show();
		else{
    	int userId = MainActivity.SELECTED_USER_ID;
    	// Date and time are saved as the field text, so an untouched date keeps its trailing
    	// space.
    	String dateString = dateField.getText().toString();
    	String timeString = timeField.getText().toString();
    	int listitempos = listview.getCheckedItemPosition();
		String event = list_items[listitempos];
    	float glucose, hba1c;
    	try{
    		// Float parsing accepts decimals, so "5.6" is kept as 5.6, whereas the blood-pressure
    		// screen takes whole numbers only.
    		glucose = Float.parseFloat(glucoseField.getText().toString());
    		hba1c = Float.parseFloat(hba1cField.getText().toString());
    	}catch(NumberFormatException e){
    		Toast.makeText(this, "Please Enter Valid Numbers", Toast.LENGTH_LONG).show();
    		return;
    	}
    	String note =  noteField.getText().toString();
    	// An empty note is replaced by a single space, so the note passed on is never the empty
    	// string.
    	if(note.equalsIgnoreCase("")) note = " ";
    	
	  DatabaseAdapter dbadapter = new DatabaseAdapter(this);
	  long result = dbadapter.insert_glucose_data(userId,dateString,timeString,glucose,hba1c,event,note);
	 
	  // Only a positive result counts as success; otherwise the screen stays open for another try.
	  if(result>0){
		  Toast.makeText(this,"Data Inserted Successfully", Toast.LENGTH_LONG).show();
		  
		  finish();
	  }
		else
		Toast.makeText(this,"Error in Data Insertion.", Toast.LENGTH_LONG).show();
    	}

		
	}
	
	// Blank text counts as empty.
	public boolean check_empty(String string){
		if(string.trim().isEmpty())
			return true;
		else
			return false;
		
	}
	
	
	// display current date
		public void setCurrentDateOnView() {

			Calendar cal = Calendar.getInstance();
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);

			// Calendar.MONTH is zero-based, hence month + 1, so 5 March 2026 becomes "5-3-2026 "
			// with a trailing space that the date comparator trims.
			dateField.setText(new StringBuilder().append(day)
					.append("-").append(month+1).append("-").append(year)
					.append(" "));

		}
		
		//display current time
		public void setCurrentTimeOnView() {
			
			Calendar cal = Calendar.getInstance();
			
		    // Calendar.HOUR_OF_DAY runs 0 to 23, as the time picker and the picker's text do, so 3 PM
		    // reads as 15.
		    hours = cal.get(Calendar.HOUR_OF_DAY);
		    minutes= cal.get(Calendar.MINUTE);
		    
			// Unlike the picker's text, this puts spaces round the colon: 09:05 shows as "9 : 5".
			timeField.setText(hours+" : "+minutes);
			
			
		}

}
