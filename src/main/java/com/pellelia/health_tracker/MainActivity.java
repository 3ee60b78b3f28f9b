/*
 * Home screen of the tracker: it lists the stored users as a single-choice list and keeps the
 * chosen user's id in the static SELECTED_USER_ID, which other screens and the pie chart read. It
 * also sends each button to its screen. When no user is stored, both onCreate and onResume close
 * it and open UserMain instead. The glucose and chart buttons first show an interstitial ad if one
 * has loaded, and the ad's close callback then does the same navigation, so the user reaches the
 * target either way.
 */
package com.pellelia.health_tracker;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private Button manageBtn, weightBtn, glucoseBtn, bpBtn, diaryBtn, chartBtn;
    AdView mAdView;
    InterstitialAd mInterstitialAd, glucoseInterstitial;
    ArrayAdapter<String> adapter;
    private ListView user_list_view;
    private String[] names;
    private ArrayList<String> listItems = new ArrayList<>();
    /**
     * Static so that other activities, such as ManageMain when deleting, read the user chosen
     * here. It is set from the database each time set_user_view runs or a row is clicked.
     */
    public static int SELECTED_USER_ID;
    private DatabaseAdapter db_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db_adapter = new DatabaseAdapter(this);
        // This screen is built only when a user exists. Otherwise the activity closes
        // and UserMain opens instead.
        if (db_adapter.has_users()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_main);
            overridePendingTransition(R.anim.enter_in, R.anim.enter_out);
            // Order matters: ad_settings creates both interstitials and iniVariable binds the
            // views before buttonWorking and set_user_view use them, so no click handler or list
            // setup reaches a null field.
            ad_settings();
            iniVariable();
            buttonWorking();
            set_user_view();
        } else {
            finish();
            Intent intent = new Intent(MainActivity.this, UserMain.class);
            startActivity(intent);
        }

    }

    /**
     * Loads the banner and creates both interstitials; the interstitials are built only here, once
     * per onCreate.
     */
    void ad_settings() {
        mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitialAd();
        glucoseInterstitialAd();
    }

    /**
     * Rebuilds the list from the database and restores the saved selection. The stored position is
     * checked, then read back through getCheckedItemPosition and used to index names, so it must
     * be a valid index into the current user list. For example, stored position 1 with names {A,
     * B} selects B and sets SELECTED_USER_ID to B's id.
     */
    public void set_user_view() {
        db_adapter = new DatabaseAdapter(this);
        names = db_adapter.get_users();
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_activated_1, names);
        user_list_view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        user_list_view.setAdapter(adapter);
        user_list_view.setItemChecked(db_adapter.get_user_selected_position(), true);
        String selected_user_name = names[user_list_view.getCheckedItemPosition()];
        SELECTED_USER_ID = db_adapter.get_user_id(selected_user_name);
        user_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each click updates the static id and saves the position, so the same user is
                // preselected when the list is rebuilt in onResume or on the next launch.
                user_list_view.setItemChecked(i, true);
                String selected_user_name = names[user_list_view.getCheckedItemPosition()];
                SELECTED_USER_ID = db_adapter.get_user_id(selected_user_name);
                db_adapter.set_user_selected_position(i);
            }
        });

    }

    private void iniVariable() {
        weightBtn = (Button) findViewById(R.id.weightBtn);
        glucoseBtn = (Button) findViewById(R.id.glucoseBtn);
        bpBtn = (Button) findViewById(R.id.bpBtn);
        diaryBtn = (Button) findViewById(R.id.diaryBtn);
        chartBtn = (Button) findViewById(R.id.chartBtn);
        manageBtn = (Button) findViewById(R.id.manageBtn);
        user_list_view = (ListView) findViewById(R.id.userListView);
    }

    private void buttonWorking() {

        manageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ManageMain.class);
                startActivity(intent);
            }
        });

        weightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, WeightMain.class);
                startActivity(intent);
            }
        });

        glucoseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both paths end in GlucoseMain: if the ad shows, its onAdClosed callback in
                // glucoseInterstitialAd starts the activity once the ad is dismissed.
                if (glucoseInterstitial.isLoaded()) {
                    glucoseInterstitial.show();
                } else {
                    Intent intent = new Intent(MainActivity.this, GlucoseMain.class);
                    startActivity(intent);
                }
            }
        });

        bpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BPMain.class);
                startActivity(intent);
            }
        });

        diaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, DiaryMain.class);
                startActivity(intent);
            }
        });

        chartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pie chart opens here directly, or from the interstitial's onAdClosed after
                // the ad is dismissed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    showBPPie();
                }
            }
        });

    }

    public void interstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                showBPPie();
            }

            public void onAdLoaded() {
            }
        });
        mInterstitialAd.loadAd(adRequest);
    }

    public void glucoseInterstitialAd() {
        glucoseInterstitial = new InterstitialAd(this);
        glucoseInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        glucoseInterstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                Intent intent = new Intent(MainActivity.this, GlucoseMain.class);
                startActivity(intent);
            }

            public void onAdLoaded() {
            }
        });
        glucoseInterstitial.loadAd(adRequest);
    }

    /**
     * Reads every systolic and diastolic reading for the current SELECTED_USER_ID, so the chart
     * reflects whichever user was last chosen in the list. PieGraph counts them before the chart
     * intent is built.
     */
    void showBPPie() {
        int systolic[] = db_adapter.get_user_systolic_bp(SELECTED_USER_ID);
        int diastolic[] = db_adapter.get_user_diastolic_bp(SELECTED_USER_ID);
        PieGraph pieGraph = new PieGraph(systolic, diastolic);
        startActivity(pieGraph.getIntent(this));
    }

    /**
     * Runs after onCreate and whenever the user returns from another screen, so users added,
     * edited or deleted there show up. If the last user was removed, the screen closes and
     * UserMain opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        db_adapter = new DatabaseAdapter(this);
        if (db_adapter.has_users()) {
            set_user_view();
        } else {
            finish();
            Intent intent = new Intent(MainActivity.this, UserMain.class);
            startActivity(intent);
        }
    }
}
