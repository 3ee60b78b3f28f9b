/*
 * Checks how the main screen picks its user. With no users it hands over to the create-user
 * screen; otherwise the stored list position sets the checked row and
 * MainActivity.SELECTED_USER_ID.
 */
package com.pellelia.health_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends Screens {

    @Test
    public void startWithNoUserOpensCreateUser() {
        MainActivity main = open(MainActivity.class);
        assertTrue(main.isFinishing());
        follow(main, UserMain.class);
    }

    @Test
    public void startListsUsersWithStoredRowCheckedAndAClickSelectsAnother() {
        int ann = user("ANN");
        int bob = user("BOB");
        // Position 1 is BOB, the second user created.
        db().set_user_selected_position(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.userListView);
        assertEquals(2, list.getCount());
        assertEquals("ANN", list.getItemAtPosition(0));
        assertEquals(1, list.getCheckedItemPosition());
        assertEquals(bob, MainActivity.SELECTED_USER_ID);

        // A click stores its position as well as moving the selected id.
        list.performItemClick(null, 0, 0);
        assertEquals(ann, MainActivity.SELECTED_USER_ID);
        assertEquals(0, db().get_user_selected_position());

        // On resume the selection is recomputed from the stored position 0, which overrides the id
        // set here.
        MainActivity.SELECTED_USER_ID = bob;
        controller.pause().resume();
        assertEquals(0, list.getCheckedItemPosition());
        assertEquals(ann, MainActivity.SELECTED_USER_ID);
    }
}
