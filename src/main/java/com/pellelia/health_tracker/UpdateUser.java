/*
 * Lets the user edit the profile of the user whose id is in MainActivity.SELECTED_USER_ID.
 * onCreate fixes the screen to portrait, loads a banner ad, binds the views, fills them from the
 * stored record and then attaches the button listeners. Save checks and parses the form and writes
 * it back with the name in upper case. Cancel closes the screen without writing.
 */
package com.pellelia.health_tracker;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class UpdateUser extends AppCompatActivity {


    Button saveBtn , cancelBtn;
    RadioButton maleBtn , femaleBtn;
    EditText user_name , user_age , user_height;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.update_user);
        ad_settings();

        // Must run before setValues and ButtonWorking, which both use the view fields it assigns.
        iniVariables();

        setValues();

        ButtonWorking();
    }
    void ad_settings()
    {
        mAdView = (AdView) findViewById(R.id.adView4);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }





    /**
     * Reads one hyphen-joined record (name, gender, age, height) from
     * DatabaseAdapter.get_user_data and copies its four parts into the form.
     */
    public void setValues()
    {
        DatabaseAdapter db_adapter = new DatabaseAdapter(this);


        //      Retrieving Data from the DB
        String user_data = db_adapter.get_user_data(MainActivity.SELECTED_USER_ID);

        //      PArsing the data
        // User detail format ::::  name - gender - age - height

        // Only the last three hyphens split, so a hyphen in the name stays in the name.
        String[] user_details = user_data.split("-(?=[^-]*(-[^-]*){0,2}$)");

        // For "ANNE-MARIE-Female-30-165" the pieces are ANNE-MARIE, Female, 30 and 165. A record
        // with fewer than three hyphens yields fewer than four pieces, and then the later index
        // reads go out of range.
        user_name.setText(user_details[0]);


        // Any gender text other than "Male" (case ignored) checks the female button.
        if(user_details[1].equalsIgnoreCase("Male"))
        {
            maleBtn.setChecked(true);
        }else
        {
            femaleBtn.setChecked(true);
        }


        user_age.setText(user_details[2]);
        user_height.setText(user_details[3]);

    }

    public void iniVariables()
    {
        saveBtn = (Button) findViewById(R.id.edit_userSaveBtn);
        cancelBtn = (Button) findViewById(R.id.edit_userCancelBtn);


        maleBtn = (RadioButton) findViewById(R.id.edit_userMaleBtn);
        femaleBtn = (RadioButton) findViewById(R.id.edit_userFemaleBtn);


        user_name = (EditText) findViewById(R.id.edit_userNameField);
        user_age = (EditText) findViewById(R.id.edit_userAgeField);
        user_height = (EditText) findViewById(R.id.edit_userHeightField);


    }
    public void ButtonWorking()
    {
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                save_button_working();

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });
    }

    /**
     * Builds the new profile from the form, checks it, and on a positive update count closes the
     * screen.
     */
    public void save_button_working()
    {
        String u_name = user_name.getText().toString();
        String u_age = user_age.getText().toString();
        String u_height = user_height.getText().toString();

        String u_gender;

        // Gender becomes "Female" whenever the male button is unchecked, including when neither
        // button is checked.
        if(maleBtn.isChecked())
        {
            u_gender = "Male";
        }else
        {
            u_gender = "Female";
        }


        // Blank fields are rejected. Age and height are parsed only after all three are present.
        if(!empty_string(u_name) && !empty_string(u_age) && !empty_string(u_height))
        {
            int age;
            float height;
            // Text that is no number, such as ".", shows a toast.
            try
            {
                age = Integer.parseInt(u_age);
                height = Float.parseFloat(u_height);
            }catch(NumberFormatException e)
            {
                Toast.makeText(getApplicationContext(), "Please Enter Valid Numbers", Toast.LENGTH_LONG).show();
                return;
            }

            //  Updating into the database
            DatabaseAdapter db_adapter = new DatabaseAdapter(this);

            // The row is chosen by SELECTED_USER_ID, and the name is upper-cased on save, so
            // "anne" is stored as "ANNE".
            int updated = db_adapter.update_user(MainActivity.SELECTED_USER_ID, u_name.toUpperCase(), u_gender, age,height);


            // A count of 0 leaves the form open with an error so the user can try again. Only a
            // positive count closes it.
            if(updated == 0)
            {
                Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
            }else if(updated > 0)
            {
                Toast.makeText(getApplicationContext(), "Updated Successfully !", Toast.LENGTH_LONG).show();

                finish();

            }


        }else
        {
            Toast.makeText(getApplicationContext(), "Please Fill in all the Fields", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * True for a zero-length or blank string.
     */
    public boolean empty_string(String s)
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
}
