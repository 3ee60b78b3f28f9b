/*
 * Drives the weight, glucose and blood-pressure entry screens opened from the main screen. The
 * three save tests first check that the date and time fields start at now, then pick 5 March 2026,
 * 9:05. Next they try to save with a blank field and with a badly formed number; each attempt is
 * refused with a toast while the screen stays open. Finally they save valid values and read the
 * stored record back for MainActivity.SELECTED_USER_ID. A fourth test checks that cancelling
 * stores nothing. Before each test the clock is moved to 3 PM local time, and it is put back
 * afterwards.
 */
package com.pellelia.health_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;

public class ReadingScreensTest extends Screens {

    /**
     * This is read when the test instance is built, before afternoon() changes the zone, so
     * restoreZone() puts back the zone the run started with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** Moves the clock to a zone where it is 3 PM now, so a 12-hour reading of it shows. */
    @Before
    public void afternoon() {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is 15 minus the UTC hour, kept within 0 to 23 by adding 24 first: at 20 UTC,
        // (15 - 20 + 24) % 24 = 19, and 20 + 19 wraps round to 15.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (15 - utcHour + 24) % 24));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Opens the main screen with one user and presses one of its reading buttons. */
    private <T extends Activity> T openFromMain(int button, Class<T> screen) {
        user("ANN");
        MainActivity main = open(MainActivity.class);
        click(main, button);
        return follow(main, screen);
    }

    /** Checks that both fields and the time picker start at now, then picks 5 March 2026, 9:05. */
    private void pickDateAndTime(Activity screen, int dateField, int timeField) {
        Calendar now = Calendar.getInstance();
        // Before picking, the date reads day-month-year with a one-based month and a trailing
        // space, and the time reads hour and minute around " : " with no zero padding; after
        // picking, both drop the spaces.
        assertEquals(now.get(Calendar.DAY_OF_MONTH) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR) + " ",
                text(screen, dateField));
        assertEquals(now.get(Calendar.HOUR_OF_DAY) + " : " + now.get(Calendar.MINUTE), text(screen, timeField));

        click(screen, dateField);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 is March, as DatePicker months count from zero.
        date.updateDate(2026, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(screen, timeField);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(now.get(Calendar.HOUR_OF_DAY), shadowOf(time).getHourOfDay());
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("5-3-2026", text(screen, dateField));
        assertEquals("9:5", text(screen, timeField));
    }

    @Test
    public void addWeightSavesTheReadingForTheSelectedUser() {
        WeightMain screen = openFromMain(R.id.weightBtn, WeightMain.class);
        pickDateAndTime(screen, R.id.weightDateField, R.id.weightTimeField);
        type(screen, R.id.weightField, "70.5");
        type(screen, R.id.fatField, "20");
        type(screen, R.id.abdomenField, "80");
        type(screen, R.id.waistField, "75.5");
        // A field holding only spaces counts as empty.
        type(screen, R.id.hipField, "  ");
        refused(screen, R.id.weightSaveBtn, "Please Fill in all the Required Fields");
        type(screen, R.id.hipField, "95");
        // Fat must be a whole number, so 20.5 is refused.
        type(screen, R.id.fatField, "20.5");
        refused(screen, R.id.weightSaveBtn, "Please Enter Valid Numbers");

        type(screen, R.id.fatField, "20");
        click(screen, R.id.weightSaveBtn);
        assertEquals("Data Inserted Successfully", toast());
        assertTrue(screen.isFinishing());
        // The note was never typed, and it comes back as a single space before the closing "*".
        assertEquals("5-3-2026+9:5+70.5+20+80+75.5+95+ *", db().get_user_weight_data(MainActivity.SELECTED_USER_ID));
    }

    @Test
    public void addGlucoseSavesTheCheckedEvent() {
        GlucoseMain screen = openFromMain(R.id.glucoseBtn, GlucoseMain.class);
        pickDateAndTime(screen, R.id.glucoseDateField, R.id.glucoseTimeField);
        ListView events = screen.findViewById(R.id.glucoseListView);
        // There are thirteen events, with the first checked by default; position 2 is stored as
        // "Post Breakfast".
        assertEquals(13, events.getCount());
        assertEquals(0, events.getCheckedItemPosition());
        events.performItemClick(null, 2, 2);
        type(screen, R.id.glucoseField, "5.5");
        type(screen, R.id.hba1cField, " ");
        refused(screen, R.id.glucoseSaveBtn, "Please Fill in all the Required Fields");
        // A lone "." is not blank, so it fails as a number instead.
        type(screen, R.id.hba1cField, ".");
        refused(screen, R.id.glucoseSaveBtn, "Please Enter Valid Numbers");

        type(screen, R.id.hba1cField, "6.25");
        type(screen, R.id.glucoseNoteField, "after run");
        click(screen, R.id.glucoseSaveBtn);
        assertEquals("Data Inserted Successfully", toast());
        assertTrue(screen.isFinishing());
        assertEquals("5-3-2026+9:5+Post Breakfast+5.5+6.25+after run*", db().get_user_glucose_data(MainActivity.SELECTED_USER_ID));
    }

    @Test
    public void addBloodPressureSavesTheReading() {
        BPMain screen = openFromMain(R.id.bpBtn, BPMain.class);
        pickDateAndTime(screen, R.id.bpDateField, R.id.bpTimeField);
        type(screen, R.id.systolicField, "121");
        type(screen, R.id.diastolicField, "81");
        type(screen, R.id.heartRateField, " ");
        refused(screen, R.id.bpSaveBtn, "Please Fill in all the Required Fields");
        // Heart rate must be a whole number.
        type(screen, R.id.heartRateField, "70.5");
        refused(screen, R.id.bpSaveBtn, "Please Enter Valid Numbers");

        type(screen, R.id.heartRateField, "70");
        click(screen, R.id.bpSaveBtn);
        assertEquals("Data Inserted Successfully", toast());
        assertTrue(screen.isFinishing());
        assertEquals("5-3-2026+9:5+121+81+70+ *", db().get_user_bp_data(MainActivity.SELECTED_USER_ID));
    }

    @Test
    public void cancelClosesEachReadingScreenWithoutSaving() {
        WeightMain weight = openFromMain(R.id.weightBtn, WeightMain.class);
        type(weight, R.id.weightField, "70");
        click(weight, R.id.weightCancelBtn);
        // GlucoseMain and BPMain are opened directly, not through the main screen.
        GlucoseMain glucose = open(GlucoseMain.class);
        click(glucose, R.id.glucoseCancelBtn);
        BPMain bp = open(BPMain.class);
        click(bp, R.id.bpCancelBtn);
        assertTrue(weight.isFinishing() && glucose.isFinishing() && bp.isFinishing());
        // The weight typed before Cancel was not stored.
        assertEquals("", db().get_user_weight_data(MainActivity.SELECTED_USER_ID));
    }
}
