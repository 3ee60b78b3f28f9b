/*
 * Drives the three-tab diary opened from the main screen. Each test stores readings for ANN,
 * switches to a tab and builds rows straight from the tab list's adapter to read their cells. It
 * then presses a row's delete button and answers the confirmation dialog with No and then Yes.
 * After each answer it recounts the list's rows and reads the remaining records back from the
 * database. It also checks the single blank row and the "No Data Found" toast that a tab shows
 * when it has no readings.
 */
package com.pellelia.health_tracker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;

public class DiaryTest extends Screens {

    /** Opens the diary from the main screen and shows the tab with this tag. */
    private static Activity tab(String tag) {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.diaryBtn);
        DiaryMain diary = follow(main, DiaryMain.class);
        TabHost tabs = diary.getTabHost();
        // There are exactly three tabs; the tests use the tags weight, bp and glucose.
        assertEquals(3, tabs.getTabWidget().getTabCount());
        tabs.setCurrentTabByTag(tag);
        // Runs the main looper so that the tab just switched to has started its activity before it
        // is looked up.
        idle();
        // Each tab's content is an embedded activity, held by the diary's LocalActivityManager
        // under the tab's tag.
        return diary.getLocalActivityManager().getActivity(tag);
    }

    private static View row(Activity tab, int list, int position) {
        ListView view = tab.findViewById(list);
        // Builds the row with no recycled view, so its cells can be read without laying out or
        // scrolling the list.
        return view.getAdapter().getView(position, null, view);
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Presses a row's delete button and answers the dialog. */
    private static void delete(View row, int button, int answer) {
        row.findViewById(button).performClick();
        answer("Are you sure you want to delete?", answer);
    }

    private static int rows(Activity tab, int list) {
        ListAdapter adapter = ((ListView) tab.findViewById(list)).getAdapter();
        return adapter.getCount();
    }

    @Test
    public void weightTabListsReadingsByDateAndDeletesOneOnYes() {
        int ann = user("ANN");
        db().insert_weight_data(ann, "10-3-2026", "8:0", 71.1f, 21, 81f, 76f, 96f, " ");
        // The later date is inserted first. The list still shows 5 March first, with serial 1,
        // which is the reverse of both insertion order and a plain text sort of "10-3-2026" and
        // "5-3-2026".
        db().insert_weight_data(ann, "5-3-2026", "9:5", 70.3f, 20, 80.2f, 75.5f, 95f, "morning");
        Activity tab = tab("weight");
        View first = row(tab, R.id.weight_diary_list_view, 0);
        assertEquals("1", cell(first, R.id.list_item__weight_serial));
        assertEquals("5-3-2026", cell(first, R.id.list_item_weight_Date));
        // Whole-number values show without a trailing .0, so 95f reads "95" while 80.2f stays
        // "80.2".
        assertEquals("70.3 20 80.2 75.5 95 morning", cell(first, R.id.list_item_weight_weight) + " " + cell(first, R.id.list_item_weight_fat)
                + " " + cell(first, R.id.list_item_weight_abdomen) + " " + cell(first, R.id.list_item_weight_Waist)
                + " " + cell(first, R.id.list_item_weight_hip) + " " + cell(first, R.id.list_item_weight_note));
        assertEquals("2", cell(row(tab, R.id.weight_diary_list_view, 1), R.id.list_item__weight_serial));

        // No leaves both rows; Yes on the same row view then deletes the 5 March reading.
        delete(first, R.id.delete_weight_record, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows(tab, R.id.weight_diary_list_view));
        delete(first, R.id.delete_weight_record, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Deleted Successfully!", toast());
        assertEquals(1, rows(tab, R.id.weight_diary_list_view));
        // Stored records come back as fields joined by "+" and closed by "*": the date, the time,
        // the five values and the " " note.
        assertEquals("10-3-2026+8:0+71.1+21+81+76+96+ *", db().get_user_weight_data(ann));
    }

    @Test
    public void bloodPressureTabListsAndDeletesOnYes() {
        int ann = user("ANN");
        db().insert_bp_data(ann, "12-3-2026", "8:0", 130, 90, 75, " ");
        db().insert_bp_data(ann, "5-3-2026", "9:5", 121, 81, 70, "calm");
        Activity tab = tab("bp");
        View first = row(tab, R.id.bp_diary_list_view, 0);
        assertEquals("1 5-3-2026 9:5 121 81 70", cell(first, R.id.list_item__bp_serial) + " " + cell(first, R.id.list_item_bp_Date)
                + " " + cell(first, R.id.list_item_bp_time) + " " + cell(first, R.id.list_item_bp_systolic)
                + " " + cell(first, R.id.list_item_bp_diastolic) + " " + cell(first, R.id.list_item_bp_heart_rate));

        delete(first, R.id.delete_bp_record, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows(tab, R.id.bp_diary_list_view));
        delete(first, R.id.delete_bp_record, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Deleted Successfully!", toast());
        assertEquals(1, rows(tab, R.id.bp_diary_list_view));
        assertEquals("12-3-2026+8:0+130+90+75+ *", db().get_user_bp_data(ann));
    }

    @Test
    public void glucoseTabListsByDateAndDeletesOnYes() {
        int ann = user("ANN");
        db().insert_glucose_data(ann, "10-3-2026", "8:0", 6f, 7f, "Dinner", " ");
        db().insert_glucose_data(ann, "5-3-2026", "9:5", 5.4f, 6.2f, "Snack", " ");
        Activity tab = tab("glucose");
        View first = row(tab, R.id.glucose_diary_list_view, 0);
        assertEquals("1 5-3-2026 9:5 Snack 5.4 6.2", cell(first, R.id.list_item__glucose_serial) + " " + cell(first, R.id.list_item_glucose_Date)
                + " " + cell(first, R.id.list_item_glucose_time) + " " + cell(first, R.id.list_item_glucose_event)
                + " " + cell(first, R.id.list_item_glucose_glucose) + " " + cell(first, R.id.list_item_glucose_HbA1c));

        delete(first, R.id.delete_glucose_record, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows(tab, R.id.glucose_diary_list_view));
        delete(first, R.id.delete_glucose_record, DialogInterface.BUTTON_POSITIVE);
        // One glucose record is left after the first Yes; deleting it as well empties the table.
        assertEquals("10-3-2026+8:0+Dinner+6+7+ *", db().get_user_glucose_data(ann));
        delete(row(tab, R.id.glucose_diary_list_view, 0), R.id.delete_glucose_record, DialogInterface.BUTTON_POSITIVE);
        assertEquals("No Data Found", toast());
        assertEquals("", db().get_user_glucose_data(ann));
        // An empty tab still holds one row whose item is the empty string, not zero rows.
        assertEquals(1, rows(tab, R.id.glucose_diary_list_view));
        assertEquals("", ((ListView) tab.findViewById(R.id.glucose_diary_list_view)).getItemAtPosition(0));
    }

    @Test
    public void emptyTabsShowOneBlankRowAndNoDataFound() {
        user("ANN");
        Activity tab = tab("weight");
        // Opening a tab with no readings shows this toast straight away.
        assertEquals("No Data Found", toast());
        assertEquals(1, rows(tab, R.id.weight_diary_list_view));
        assertEquals("", ((ListView) tab.findViewById(R.id.weight_diary_list_view)).getItemAtPosition(0));
    }
}
