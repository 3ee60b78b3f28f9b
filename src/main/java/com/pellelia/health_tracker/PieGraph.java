/*
 * Sorts paired systolic and diastolic readings into high, low and ideal counts and builds a pie
 * chart intent from them. The counts are static, so the constructor resets them, and getIntent
 * must run before another PieGraph is built.
 */
package com.pellelia.health_tracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class PieGraph {

    static int high_bp = 0, low_bp = 0, ideal_bp = 0;

    PieGraph(int[] systolic, int[] diastolic) {
        // start each chart from fresh counts
        high_bp = 0;
        low_bp = 0;
        ideal_bp = 0;
        sort_bp(systolic, diastolic);
    }

    /**
     * Both arrays are read at the same index up to systolic.length, so diastolic must be at least
     * as long. Ideal means diastolic 80 to 85 with systolic 120 to 125, and anything above either
     * upper bound is high. Every other reading is low, so each reading lands in exactly one
     * bucket. Example: 130/90, 122/82 and 110/75 give high 1, ideal 1 and low 1.
     */
    public void sort_bp(int[] systolic, int[] diastolic) {
        for (int i = 0; i < systolic.length; i++) {
            if (diastolic[i] >= 80 && diastolic[i] <= 85 && systolic[i] >= 120 && systolic[i] <= 125) {
                ideal_bp++;
            } else if (diastolic[i] <= 85 && systolic[i] <= 125) {
                if (diastolic[i] < 80 || systolic[i] < 120) {
                    low_bp++;
                }
            } else {
                high_bp++;
            }
        }
    }

    public Intent getIntent(Context context) {
        int values[] = new int[]{high_bp, low_bp, ideal_bp};
        CategorySeries pieSeries = new CategorySeries("Pie Graph");
        pieSeries.add("High Blood Pressure", values[0]);
        pieSeries.add("Low Blood Pressure", values[1]);
        pieSeries.add("Ideal Blood Pressure", values[2]);
        // The colors match the series above by index: high red, low black, ideal green.
        int[] colors = new int[]{Color.RED, Color.BLACK, Color.GREEN};
        DefaultRenderer defaultRenderer = new DefaultRenderer();
        for (int color : colors) {
            SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
            seriesRenderer.setColor(color);
            defaultRenderer.addSeriesRenderer(seriesRenderer);
        }
        return ChartFactory.getPieChartIntent(context, pieSeries, defaultRenderer, "Pie Chart");
    }
}
