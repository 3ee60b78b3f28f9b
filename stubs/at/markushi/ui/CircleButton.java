package at.markushi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the round button library: a plain button that the row layouts hold and that takes
 * clicks. Its placeholder art (a disc) and its word come from the layout.
 */
public class CircleButton extends Button {

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
