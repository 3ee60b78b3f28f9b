package com.pellelia.health_tracker;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stock Robolectric shadows of the tab classes never start a tab's activity. These ones, with no
 * methods of their own, replace them, so DiaryMain's tabs run through the real TabHost and LocalActivityManager.
 */
public class TabHostShadows {

    @Implements(ActivityGroup.class)
    public static class PlainActivityGroup extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class PlainTabActivity extends PlainActivityGroup {
    }

    @Implements(TabHost.class)
    public static class PlainTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class PlainTabSpec {
    }

    /** On SDK 35 the LocalActivityManager path asks this; no activity here is a sandbox one. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false, minSdk = 34)
    public static class NoSandboxActivities {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
