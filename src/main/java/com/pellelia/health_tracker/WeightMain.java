/*
 * Form that adds one weight-diary entry for the selected user. onCreate fixes portrait, loads a
 * banner ad, binds the views and installs the listeners. It then writes the current date and time
 * into their fields and stores them as the pickers' start values. Tapping the date or time opens a
 * picker that rewrites only the field text. Save requires the five measurements, parses them,
 * inserts them with the date and time text as shown, and closes the screen on success.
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

public class WeightMain extends AppCompatActivity {



    private TextView dateField , timeField;

    private Button saveBtn , cancelBtn;

    private EditText weight_field , fat_field , abdomen_field , waist_field , hip_field , note_field ;


    /**
     * Set only in setCurrentDateOnView and setCurrentTimeOnView, so the pickers always open at the
     * moment the screen was created, not at a value picked earlier.
     */
    private int year;
    private int month;
    private int day;

    private int hours;
    private int minutes;
    AdView mAdView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //  for avoiding rotation

        setContentView(R.layout.weight_main);
        overridePendingTransition(R.anim.drop_in , R.anim.drop_out);




        ad_settings();

        // variable initialization
        iniVariable();

        // The listeners are installed before the fields get their initial text; they read the
        // fields only when clicked.
        buttonWorking();

        setCurrentDateOnView();
        setCurrentTimeOnView();

    }
    void ad_settings()
    {
        mAdView = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }




    private void iniVariable()
    {
        saveBtn = (Button) findViewById(R.id.weightSaveBtn);
        cancelBtn = (Button) findViewById(R.id.weightCancelBtn);

        dateField = (TextView) findViewById(R.id.weightDateField);
        timeField = (TextView) findViewById(R.id.weightTimeField);


        weight_field = (EditText) findViewById(R.id.weightField);
        fat_field = (EditText) findViewById(R.id.fatField);
        abdomen_field = (EditText) findViewById(R.id.abdomenField);
        waist_field = (EditText) findViewById(R.id.waistField);
        hip_field = (EditText) findViewById(R.id.hipField);
        note_field = (EditText) findViewById(R.id.weight_noteField);

    }

    private void buttonWorking()
    {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });


        dateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                new DatePickerDialog(WeightMain.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedyear, int selectedmonth, int selectedday) {
                        // The picker's month is 0-based, so month 0 is written as 1. Parts are not
                        // zero-padded: day 7, month 0 gives "7-1-" followed by the year.
                        dateField.setText((selectedday) +"-" + (selectedmonth+1) + "-"+selectedyear);
                    }
                }, year, month, day).show();

            }
        });


        timeField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new TimePickerDialog(WeightMain.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Minutes are not padded, so 9:05 shows as "9:5". This lacks the spaces of
                        // the initial "9 : 5" text, so stored times can come in both forms.
                        timeField.setText(selectedHour+":"+selectedMinute);
                    }
                }, hours, minutes, false).show();
            }
        });




        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                save_button_working();

            }
        });

    }


    public void save_button_working()
    {
        String w_weight = weight_field.getText().toString();
        String w_fat = fat_field.getText().toString();
        String w_abdomen = abdomen_field.getText().toString();
        String w_waist = waist_field.getText().toString();
        String w_hip = hip_field.getText().toString();


        // The note is optional. All five measurement fields must be non-blank.
        if(!check_empty(w_weight) && !check_empty(w_fat) && !check_empty(w_abdomen) && !check_empty(w_waist) && !check_empty(w_hip))
        {

            int userID = MainActivity.SELECTED_USER_ID;
            // Date and time are stored exactly as displayed. The initial date text also ends with
            // a space that picker-set text lacks.
            String date = dateField.getText().toString();
            String time = timeField.getText().toString();
            float weight, abdomen, waist, hip;
            int fat;
            // Text that is no number, such as "." or a fat with decimals, shows a toast.
            try
            {
                weight = Float.parseFloat(weight_field.getText().toString());

                fat = Integer.parseInt(fat_field.getText().toString());

                abdomen = Float.parseFloat(abdomen_field.getText().toString());
                waist = Float.parseFloat(waist_field.getText().toString());
                hip = Float.parseFloat(hip_field.getText().toString());
            }catch(NumberFormatException e)
            {
                Toast.makeText(this , "Please Enter Valid Numbers" , Toast.LENGTH_LONG).show();
                return;
            }

            String w_note = note_field.getText().toString();
            // Only a fully empty note is replaced. The single space keeps the note as a non-empty
            // last field, which WeightDiaryTab's split needs.
            if(w_note.equalsIgnoreCase(""))
            {
                w_note = " ";
            }



            DatabaseAdapter db_adapter = new DatabaseAdapter(this);

            long insert_id = db_adapter.insert_weight_data(userID , date , time , weight , fat , abdomen, waist , hip , w_note);


            // Only a positive id counts as success here. Zero is reported as an insertion error.
            if(insert_id > 0)
            {
                Toast.makeText(this , "Data Inserted Successfully" , Toast.LENGTH_LONG).show();

                finish();

            }else
            {
                Toast.makeText(this, "Error in Data Insertion." , Toast.LENGTH_LONG).show();
            }



        }else
        {
            Toast.makeText(this , "Please Fill in all the Required Fields" , Toast.LENGTH_LONG).show();
        }
    }



    /**
     * True for a zero-length or blank string.
     */
    public boolean check_empty(String s)
    {


        // Trimming first makes whitespace-only input such as "   " count as empty.
        if(s.trim().isEmpty())
            {
                return true;
            }else
            {
                return false;
            }
    }








    // display current date
    public void setCurrentDateOnView() {



        final Calendar c = Calendar.getInstance();

        // MONTH is 0-based (0 for January). The stored month stays 0-based because
        // DatePickerDialog expects that, while the displayed text adds 1 and ends with a trailing
        // space.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // set current date into textview
        dateField.setText(new StringBuilder()
                // Month is 0 based, just add 1
                .append(day).append("-").append(month + 1).append("-")
                .append(year).append(" "));

    }
    public void setCurrentTimeOnView() {


        final Calendar c = Calendar.getInstance();

        // Calendar.HOUR_OF_DAY runs 0 to 23, as the time picker and the picker's text do, so 3 PM
        // reads as 15.
        hours =  c.get(Calendar.HOUR_OF_DAY);
        // Like the picker text, the initial time is not zero-padded, so 9:05 is shown as "9 : 5".
        minutes =  c.get(Calendar.MINUTE);


        // set current time into textview
        timeField.setText(hours+" : "+minutes);

    }


}
