/*
 * Hosts three tabs (Weight, Blood Pressure, Glucose), each running its own diary activity through
 * an Intent, with the weight tab shown first.
 */
package com.pellelia.health_tracker;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class DiaryMain extends TabActivity {

	TabHost mTabHost;

    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        iniVariable();
     
	}
	
    public void iniVariable()
    {
    	mTabHost = getTabHost();
    	// Tab indices follow the order of addTab, so setCurrentTab(0) selects Weight.
    	mTabHost.addTab(mTabHost.newTabSpec("weight").setIndicator("Weight").setContent(new Intent(this,WeightDiaryTab.class)));
    	mTabHost.addTab(mTabHost.newTabSpec("bp").setIndicator("Blood Pressure").setContent(new Intent(this,BPDiaryTab.class)));
    	mTabHost.addTab(mTabHost.newTabSpec("glucose").setIndicator("Glucose").setContent(new Intent(this,GlucoseDiaryTab.class)));
    	mTabHost.setCurrentTab(0);

    }
}
