/*
 * Unlike the chart library's GraphicalActivity, which draws the chart passed in its intent, this
 * stub draws nothing; it only lists the series title and one text row per slice.
 */
package org.achartengine;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

import java.text.NumberFormat;

/**
 * Stand-in for the chart library's chart screen. Instead of drawing a pie it lists the series
 * title and each slice: a swatch of the slice's colour, its title and its value.
 */
public class GraphicalActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CategorySeries series = (CategorySeries) getIntent().getSerializableExtra(ChartFactory.SERIES);
        DefaultRenderer renderer = (DefaultRenderer) getIntent().getSerializableExtra(ChartFactory.RENDERER);
        setTitle(getIntent().getStringExtra(ChartFactory.TITLE));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText(series.getTitle());
        layout.addView(title);
        for (int i = 0; i < series.getItemCount(); i++) {
            TextView slice = new TextView(this);
            slice.setText(series.getCategory(i) + ": " + NumberFormat.getInstance().format(series.getValue(i)));
            slice.setPadding(0, 16, 0, 16);
            slice.setCompoundDrawablePadding(16);
            if (i < renderer.getSeriesRendererCount()) {
                ColorDrawable swatch = new ColorDrawable(renderer.getSeriesRendererAt(i).getColor());
                swatch.setBounds(0, 0, 48, 48);
                slice.setCompoundDrawables(swatch, null, null, null);
            }
            layout.addView(slice);
        }
        setContentView(layout);
    }
}
