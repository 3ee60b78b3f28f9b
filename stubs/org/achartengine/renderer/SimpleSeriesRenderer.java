package org.achartengine.renderer;

import java.io.Serializable;

/**
 * Stand-in for the chart library's per-series renderer: it holds the series colour.
 */
public class SimpleSeriesRenderer implements Serializable {

    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
