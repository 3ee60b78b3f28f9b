/*
 * Form that creates a new user profile. Save checks the fields, parses age and height, and inserts
 * the user with an upper-cased name. On success it marks the last user position as selected,
 * closes this screen and starts MainActivity. Cancel closes the screen, except when the database
 * holds no users, in which case it ends the whole process.
 */
package com.pellelia.health_tracker;

import android.content.Intent;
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

public class UserMain extends AppCompatActivity
{



    private AdView mAdView ;


    /**
     * Assigned only inside the cancel listener. save_button_working uses its own local adapter.
     */
    DatabaseAdapter dbAdapter;
    Button saveBtn , cancelBtn;
    RadioButton maleBtn , femaleBtn;
    EditText user_name , user_age , user_height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.user_main);
        // Called right after setContentView in onCreate, so the enter animations apply to the
        // transition into this screen.
        overridePendingTransition(R.anim.enter_in, R.anim.enter_out);

        ad_settings();
        iniVariables();

        ButtonWorking();
    }
    void ad_settings()
    {
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }

    public void iniVariables()
    {
        saveBtn = (Button) findViewById(R.id.userSaveBtn);
        cancelBtn = (Button) findViewById(R.id.userCancelBtn);


        maleBtn = (RadioButton) findViewById(R.id.userMaleBtn);
        femaleBtn = (RadioButton) findViewById(R.id.userFemaleBtn);


        user_name = (EditText) findViewById(R.id.userNameField);
        user_age = (EditText) findViewById(R.id.userAgeField);
        user_height = (EditText) findViewById(R.id.userHeightField);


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


                // A new adapter per click means has_users reflects the database at the moment of
                // the click.
                dbAdapter = new DatabaseAdapter(UserMain.this);

                // With no stored users, killProcess ends the app's own process. System.exit is
                // reached only if the process is still running after that call.
                if(!dbAdapter.has_users()){
                    android.os.Process.killProcess(android.os.Process.myPid());    //get the pid of the program and kill the program

                    System.exit(1);                                                //if still nth happens just exit outta here
                }else
                {
                    finish();
                }

            }
        });
    }

    public void save_button_working()
    {
        // The name is upper-cased before the blank check, which does not change the result,
        // because whitespace stays whitespace.
        String u_name = user_name.getText().toString().toUpperCase();
        String u_age = user_age.getText().toString();
        String u_height = user_height.getText().toString();

        String u_gender;

        if(maleBtn.isChecked())
        {
            u_gender = "Male";
        }else
        {
            u_gender = "Female";
        }


        // Blank fields are rejected before age and height are parsed.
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


            DatabaseAdapter db_adapter = new DatabaseAdapter(this);

            //      Saving the user to the database
            long insert_id = db_adapter.create_user(u_name, u_gender, age,height);

            // Only a negative id counts as failure here. Zero or more is treated as a created row.
            if(insert_id < 0)
            {
               Toast.makeText(getApplicationContext(), "User Creation Failed!", Toast.LENGTH_LONG).show();
            }else
            {
                Toast.makeText(getApplicationContext(), "User Created Successfully!", Toast.LENGTH_LONG).show();




                // The count is read after the insert, so it includes the new user. With 3 users,
                // position 2 (the last) is stored as selected.
                int total_users = db_adapter.get_user_count();
                //      Setting the recently added user as the selected user

                db_adapter.set_user_selected_position(total_users-1);


                //      Going back to the main activity

                finish();
                // finish() comes first so this form is not left on the back stack. A new
                // MainActivity is then started instead of returning to an earlier one.
                Intent intent = new Intent(UserMain.this , MainActivity.class);

                startActivity(intent);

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
