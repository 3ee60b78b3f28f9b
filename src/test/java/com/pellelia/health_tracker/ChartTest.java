/*
 * Checks the blood-pressure pie chart two ways: through the main screen's chart button, by reading
 * the chart stub's text rows for the selected user, and by building PieGraph directly and reading
 * its static high, low and ideal counters.
 */
package com.pellelia.health_tracker;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.achartengine.GraphicalActivity;
import org.junit.Test;

public class ChartTest extends Screens {

    @Test
    public void chartButtonShowsTheSelectedUsersHighLowAndIdealCounts() {
        int ann = user("ANN");
        // With 120/80 to 125/85 as ideal, 122/82 is ideal, 118/82 is low, and 130/82 and 122/88
        // are high, which gives the expected 2, 1 and 1.
        int[][] readings = {{122, 82}, {118, 82}, {130, 82}, {122, 88}};
        for (int[] reading : readings) {
            db().insert_bp_data(ann, "5-3-2026", "9:5", reading[0], reading[1], 70, " ");
        }
        // BOB's high reading must not reach ANN's chart.
        db().insert_bp_data(user("BOB"), "5-3-2026", "9:5", 150, 95, 70, " ");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.chartBtn);
        GraphicalActivity chart = follow(main, GraphicalActivity.class);

        assertEquals("Pie Chart", chart.getTitle().toString());
        ViewGroup slices = (ViewGroup) ((ViewGroup) chart.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Pie Graph", ((TextView) slices.getChildAt(0)).getText().toString());
        String[] expected = {"High Blood Pressure: 2", "Low Blood Pressure: 1", "Ideal Blood Pressure: 1"};
        int[] colors = {Color.RED, Color.BLACK, Color.GREEN};
        for (int i = 0; i < 3; i++) {
            TextView slice = (TextView) slices.getChildAt(i + 1);
            assertEquals(expected[i], slice.getText().toString());
            assertEquals(colors[i], ((ColorDrawable) slice.getCompoundDrawables()[0]).getColor());
        }
    }

    @Test
    public void idealIsOnlyTheBandFrom120Over80To125Over85() {
        // These pairs read 120/80 and 125/85 as ideal, 119/80 and 120/79 as low, and 126/85,
        // 125/86 and 130/70 as high; a systolic over 125 counts as high even with a diastolic of
        // 70.
        new PieGraph(new int[]{120, 125, 119, 120, 126, 125, 130}, new int[]{80, 85, 80, 79, 85, 86, 70});
        assertEquals(2, PieGraph.ideal_bp);
        assertEquals(2, PieGraph.low_bp);
        assertEquals(3, PieGraph.high_bp);
        // The counters are static, so a zero total after an empty graph shows that each
        // construction resets them rather than adding on.
        new PieGraph(new int[0], new int[0]);
        assertEquals(0, PieGraph.ideal_bp + PieGraph.low_bp + PieGraph.high_bp);
    }
}
