/*
 * Drives the user screens: creating a user from the create form, cancelling that form when it is
 * opened from the manage screen, deleting the selected user after a confirmation dialog, and
 * editing the stored user. Users are read back through get_user_data, which joins name, gender,
 * age and height with "-". The main screen's selection is checked after each change.
 */
package com.pellelia.health_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class UserScreensTest extends Screens {

    @Test
    public void createUserStoresItUpperCasedSelectsItAndOpensTheMainScreen() {
        // ANN exists first, so the user count below shows that neither refused save stored
        // anything.
        user("ANN");
        UserMain form = open(UserMain.class);
        type(form, R.id.userNameField, "bob");
        type(form, R.id.userAgeField, "41");
        type(form, R.id.userHeightField, " ");
        refused(form, R.id.userSaveBtn, "Please Fill in all the Fields");
        type(form, R.id.userHeightField, ".");
        refused(form, R.id.userSaveBtn, "Please Enter Valid Numbers");
        assertEquals(1, db().get_user_count());

        type(form, R.id.userHeightField, "180.5");
        click(form, R.id.userMaleBtn);
        click(form, R.id.userSaveBtn);
        assertEquals("User Created Successfully!", toast());
        assertTrue(form.isFinishing());
        // The form starts the main screen, where the new user is the checked row.
        MainActivity main = follow(form, MainActivity.class);
        ListView list = main.findViewById(R.id.userListView);
        assertEquals("BOB", list.getItemAtPosition(list.getCheckedItemPosition()));
        // The name is stored upper-cased, so "bob" reads back as "BOB".
        assertEquals("BOB-Male-41-180.5", db().get_user_data(MainActivity.SELECTED_USER_ID));
    }

    @Test
    public void cancellingAddUserFromManageReturnsThereWithoutEndingTheApp() {
        user("ANN");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.manageBtn);
        ManageMain manage = follow(main, ManageMain.class);
        click(manage, R.id.addUserBtn);
        UserMain form = follow(manage, UserMain.class);
        click(form, R.id.userCancelBtn);
        assertTrue(form.isFinishing());
        assertFalse(manage.isFinishing());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheSelectedUserAndTheMainScreenFollows() {
        int ann = user("ANN");
        user("BOB");
        // Position 1 selects BOB, so the delete below removes BOB and not ANN.
        db().set_user_selected_position(1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.manageBtn);
        ManageMain manage = follow(main.get(), ManageMain.class);

        click(manage, R.id.delUserBtn);
        answer("Delete User", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db().get_user_count());
        assertFalse(manage.isFinishing());

        click(manage, R.id.delUserBtn);
        answer("Delete User", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Deleted Successfully!", toast());
        assertEquals("[ANN]", java.util.Arrays.toString(db().get_users()));
        // The stored position falls back to 0, which is ANN's row.
        assertEquals(0, db().get_user_selected_position());
        assertTrue(manage.isFinishing());
        // On resume, the main screen takes up ANN from that position.
        main.pause().resume();
        assertEquals(ann, MainActivity.SELECTED_USER_ID);

        // With the last user removed, resuming the main screen closes it and opens the create-user
        // form.
        db().delete_user(ann);
        main.pause().resume();
        assertTrue(main.get().isFinishing());
        follow(main.get(), UserMain.class);
    }

    @Test
    public void editUserShowsTheStoredUserAndSavesTheChanges() {
        // The name holds "-", the sign get_user_data joins fields with, yet the edit form shows it
        // whole.
        db().create_user("ANN-MARIE", "Female", 30, 160.5f);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.manageBtn);
        ManageMain manage = follow(main, ManageMain.class);
        click(manage, R.id.editUserBtn);
        UpdateUser edit = follow(manage, UpdateUser.class);
        assertEquals("ANN-MARIE", text(edit, R.id.edit_userNameField));
        assertTrue(((RadioButton) edit.findViewById(R.id.edit_userFemaleBtn)).isChecked());
        assertEquals("30", text(edit, R.id.edit_userAgeField));
        // Height 160.5f shows as "160.5", and age 30 shows without a decimal.
        assertEquals("160.5", text(edit, R.id.edit_userHeightField));

        type(edit, R.id.edit_userAgeField, " ");
        refused(edit, R.id.edit_userSaveBtn, "Please Fill in all the Fields");
        // Age must be a whole number.
        type(edit, R.id.edit_userAgeField, "31.5");
        refused(edit, R.id.edit_userSaveBtn, "Please Enter Valid Numbers");

        type(edit, R.id.edit_userNameField, "anna");
        type(edit, R.id.edit_userAgeField, "31");
        click(edit, R.id.edit_userMaleBtn);
        click(edit, R.id.edit_userSaveBtn);
        assertEquals("Updated Successfully !", toast());
        assertTrue(edit.isFinishing());
        // The edited name is upper-cased too, and the untouched height is kept.
        assertEquals("ANNA-Male-31-160.5", db().get_user_data(MainActivity.SELECTED_USER_ID));
    }
}
