package org.achartengine;

import android.content.Context;
import android.content.Intent;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

/**
 * Stand-in for the chart library's factory. The intent opens GraphicalActivity, the stand-in
 * chart screen, with the series and renderer it was handed.
 */
public class ChartFactory {

    static final String SERIES = "series";
    static final String RENDERER = "renderer";
    static final String TITLE = "title";

    public static Intent getPieChartIntent(Context context, CategorySeries dataset, DefaultRenderer renderer, String activityTitle) {
        Intent intent = new Intent(context, GraphicalActivity.class);
        intent.putExtra(SERIES, dataset);
        intent.putExtra(RENDERER, renderer);
        intent.putExtra(TITLE, activityTitle);
        return intent;
    }
}
