/*
 * Records a blood-pressure reading for MainActivity.SELECTED_USER_ID. onCreate binds the views,
 * attaches click handlers and fills the date and time fields with the current moment, which also
 * seeds the picker dialogs. Save checks the three number fields and parses them to integers. It
 * then passes them, with the date text, time text and note, to DatabaseAdapter.insert_bp_data, and
 * closes the screen only when a positive result comes back.
 */
package com.pellelia.health_tracker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class BPMain extends AppCompatActivity {
	
	private TextView dateField, timeField;
	/**
	 * These values are set once by setCurrentDateOnView and setCurrentTimeOnView, and the pickers
	 * open on them. month stays zero-based, as Calendar gives it.
	 */
	private int year, month, day, hours, minutes;
	private Button saveBtn, cancelBtn;
	private EditText systolicField, diastolicField, heartRateField,
			noteField;
	AdView mAdView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.bp);
		overridePendingTransition(R.anim.drop_in, R.anim.drop_out);
		// These calls run after setContentView because the ad view and every field are looked up
		// in the layout it inflates. The date and time steps come last because they write to
		// fields bound by iniVariable.
		ad_settings();
		iniVariable();
		buttonWorking();
		setCurrentDateOnView();
		setCurrentTimeOnView();

	}

	void ad_settings() {

		mAdView =  (AdView) findViewById(R.id.adView3);
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
	}

	public void iniVariable() {

		saveBtn = (Button) findViewById(R.id.bpSaveBtn);
		cancelBtn = (Button) findViewById(R.id.bpCancelBtn);
		dateField = (TextView) findViewById(R.id.bpDateField);
		timeField = (TextView) findViewById(R.id.bpTimeField);

		systolicField = (EditText) findViewById(R.id.systolicField);
		diastolicField = (EditText) findViewById(R.id.diastolicField);
		heartRateField = (EditText) findViewById(R.id.heartRateField);
		noteField = (EditText) findViewById(R.id.bpNoteField);
	}

	public void buttonWorking() {

		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		dateField.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				DatePickerDialog dialog1 = new DatePickerDialog(BPMain.this,
						new DatePickerDialog.OnDateSetListener() {
							// The picked values go only to the text, and year, month and day keep
							// their start values, so reopening the dialog starts from today again.
							// monthOfYear is zero-based: 5 March 2026 arrives as 2 and is shown as
							// "5-3-2026".
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								dateField.setText((dayOfMonth + "-"
										+ (monthOfYear + 1) + "-" + year));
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
				TimePickerDialog dialog1 = new TimePickerDialog(BPMain.this,
						new TimePickerDialog.OnTimeSetListener() {

							@Override
							public void onTimeSet(TimePicker view,
									int hourOfDay, int minute) {
								timeField.setText(hourOfDay + ":" + minute);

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

	public void save_button_working() {

		// Only emptiness is checked, and the note is optional. Text that isn't an integer shows a
		// toast.
		if (check_empty(systolicField.getText().toString())
				|| check_empty(diastolicField.getText().toString())
				|| check_empty(heartRateField.getText().toString()))
			Toast.makeText(this, "Please Fill in all the Required Fields",
					Toast.LENGTH_LONG).show();
		else {
			// Date and time are saved as the field text, so an untouched date keeps the trailing
			// space that setCurrentDateOnView appends.
			int userId = MainActivity.SELECTED_USER_ID;
			String dateString = dateField.getText().toString();
			String timeString = timeField.getText().toString();
			int systolic, diastolic, heart_rate;
			try {
				systolic = Integer.parseInt(systolicField.getText().toString());
				diastolic = Integer.parseInt(diastolicField.getText()
						.toString());
				heart_rate = Integer.parseInt(heartRateField.getText()
						.toString());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "Please Enter Valid Numbers",
						Toast.LENGTH_LONG).show();
				// Returning here skips the insert and keeps the screen open with the user's input.
				return;
			}
			String note = noteField.getText().toString();
			// An empty note is replaced by a single space, so the note passed on is never the
			// empty string.
			if (note.equalsIgnoreCase(""))
				note = " ";

			DatabaseAdapter dbadapter = new DatabaseAdapter(this);
			long result = dbadapter.insert_bp_data(userId, dateString,
					timeString, systolic, diastolic, heart_rate, note);

			// Only a positive result counts as success; otherwise the screen stays open so the
			// user can try again.
			if (result > 0) {
				Toast.makeText(this, "Data Inserted Successfully",
						Toast.LENGTH_LONG).show();

				finish();
			} else
				Toast.makeText(this, "Error in Data Insertion.",
						Toast.LENGTH_LONG).show();

		}

	}

	public boolean check_empty(String string) {
		// Blank text counts as empty.
		if (string.trim().isEmpty())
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

		// Calendar.MONTH is zero-based, hence month + 1, so 5 March 2026 becomes "5-3-2026 " with
		// a trailing space that the date comparator trims.
		dateField.setText(new StringBuilder().append(day).append("-")
				.append(month + 1).append("-").append(year).append(" "));

	}

	// display current time
	public void setCurrentTimeOnView() {

		Calendar cal = Calendar.getInstance();

		// Calendar.HOUR_OF_DAY runs 0 to 23, as the time picker and the picker's text do, so 3 PM
		// reads as 15.
		hours = cal.get(Calendar.HOUR_OF_DAY);
		minutes = cal.get(Calendar.MINUTE);

		// Unlike the picker's text, this puts spaces round the colon: 09:05 shows as "9 : 5".
		timeField.setText(hours + " : " + minutes);

	}

}
