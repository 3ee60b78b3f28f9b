/*
 * Checks the per-user summaries of DatabaseAdapter. Averages come back as text fields joined by "
 * * ", and value lists come back as arrays in insertion order, with BOB's rows kept out of ANN's
 * results.
 */
package com.pellelia.health_tracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DatabaseAdapterTest extends Screens {

    @Test
    public void summariesComputeFromTheUsersOwnReadings() {
        DatabaseAdapter db = db();
        int ann = user("ANN");
        int bob = user("BOB");
        db.insert_weight_data(ann, "1-1-2026", "8:0", 70f, 20, 80f, 75f, 95f, " ");
        db.insert_weight_data(ann, "2-1-2026", "8:0", 70.5f, 21, 81f, 76f, 96.5f, " ");
        db.insert_weight_data(bob, "1-1-2026", "8:0", 90f, 30, 100f, 95f, 110f, " ");
        db.insert_glucose_data(ann, "1-1-2026", "8:0", 5f, 6f, "Snack", " ");
        db.insert_glucose_data(ann, "2-1-2026", "8:0", 6f, 6.5f, "Snack", " ");
        db.insert_bp_data(ann, "1-1-2026", "8:0", 121, 80, 70, " ");
        db.insert_bp_data(ann, "2-1-2026", "8:0", 124, 83, 75, " ");
        db.insert_bp_data(bob, "1-1-2026", "8:0", 150, 95, 90, " ");

        // These are the averages of ANN's two rows: weight (70+70.5)/2 = 70.25, fat (20+21)/2 = 20
        // as the whole part of 20.5, then 80.5, 75.5 and 95.75.
        assertEquals("70.25 * 20 * 80.5 * 75.5 * 95.75", db.get_user_average_weight(ann));
        assertEquals("5.5 * 6.25", db.get_user_average_glucose(ann));
        // Blood-pressure averages are whole numbers too: (121+124)/2 = 122, (80+83)/2 = 81 and
        // (70+75)/2 = 72.
        assertEquals("122 * 81 * 72", db.get_user_average_bp(ann));
        assertArrayEquals(new float[]{70f, 70.5f}, db.get_user_weight_values(ann), 0f);
        assertArrayEquals(new int[]{20, 21}, db.get_user_fat_values(ann));
        assertArrayEquals(new float[]{5f, 6f}, db.get_user_glucose_values(ann), 0f);
        assertArrayEquals(new float[]{6f, 6.5f}, db.get_user_hba1c_values(ann), 0f);
        assertArrayEquals(new int[]{121, 124}, db.get_user_systolic_bp(ann));
        assertArrayEquals(new int[]{80, 83}, db.get_user_diastolic_bp(ann));
        assertArrayEquals(new int[]{70, 75}, db.get_user_heart_rate(ann));
    }

    @Test
    public void summariesOfAUserWithoutReadingsAreZero() {
        int ann = user("ANN");
        // With no rows, the averages come back as zeros rather than failing on a zero count: float
        // fields show 0.0 and whole-number fields show 0.
        assertEquals("0.0 * 0 * 0.0 * 0.0 * 0.0", db().get_user_average_weight(ann));
        assertEquals("0.0 * 0.0", db().get_user_average_glucose(ann));
        assertEquals("0 * 0 * 0", db().get_user_average_bp(ann));
        assertEquals(0, db().get_user_systolic_bp(ann).length);
    }
}
