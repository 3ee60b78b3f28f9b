/*
 * Screen for managing users: add opens UserMain, edit opens UpdateUser, and delete removes the
 * user whose id MainActivity.SELECTED_USER_ID holds, after a confirmation dialog. Editing goes
 * through an interstitial ad when one has loaded, and the ad's close callback opens UpdateUser, so
 * the user reaches the editor either way. After a successful delete the screen closes, and
 * MainActivity's onResume then rebuilds the user list or opens UserMain when none remain.
 */
package com.pellelia.health_tracker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ManageMain extends AppCompatActivity {

    private Button add_user_btn, edit_user_btn, del_user_btn;
    AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.manage_main);
        overridePendingTransition(R.anim.drop_in, R.anim.drop_out);
        // ad_settings must run before buttonWorking so the edit handler finds mInterstitialAd
        // already created.
        ad_settings();
        iniVariable();
        buttonWorking();
    }

    void ad_settings() {
        mAdView = (AdView) findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitialAd();
    }

    public void interstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdListener(new AdListener() {
            // Opens the editor once the ad is dismissed, matching the direct path used when no ad
            // is loaded.
            public void onAdClosed() {
                Intent intent = new Intent(ManageMain.this, UpdateUser.class);
                startActivity(intent);
            }

            public void onAdLoaded() {
            }
        });
        mInterstitialAd.loadAd(adRequest);
    }


    public void iniVariable() {
        add_user_btn = (Button) findViewById(R.id.addUserBtn);
        edit_user_btn = (Button) findViewById(R.id.editUserBtn);
        del_user_btn = (Button) findViewById(R.id.delUserBtn);
    }

    public void buttonWorking() {

        add_user_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_user_working();
            }
        });

        del_user_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete_user_working();
            }
        });

        edit_user_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(ManageMain.this, UpdateUser.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Deletes by the static id from MainActivity, so the user removed is the one selected on the
     * home list, not one picked on this screen.
     */
    public void delete_user_working() {

        new AlertDialog.Builder(this)
                .setTitle("Delete User")
                .setMessage("Are you sure you want to delete Current User ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {


                        DatabaseAdapter db_adapter = new DatabaseAdapter(ManageMain.this);
                        // The count from delete_user decides the outcome: 0 shows a failure toast,
                        // a positive count shows success, and a negative value shows nothing and
                        // keeps the screen open.
                        int deleted = db_adapter.delete_user(MainActivity.SELECTED_USER_ID);
                        if (deleted == 0) {
                            Toast.makeText(ManageMain.this, "Deletion Failed!", Toast.LENGTH_LONG).show();
                        } else if (deleted > 0) {
                            Toast.makeText(ManageMain.this, "Deleted Successfully!", Toast.LENGTH_LONG).show();
                            // The saved position is reset to 0 because the old position could lie
                            // past the end of the shorter user list when MainActivity rebuilds it.
                            db_adapter.set_user_selected_position(0);
                            finish();
                        }

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel does nothing; the dialog closes and no user is touched.
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }

    public void add_user_working() {
        Intent intent = new Intent(ManageMain.this, UserMain.class);
        startActivity(intent);
    }
}
