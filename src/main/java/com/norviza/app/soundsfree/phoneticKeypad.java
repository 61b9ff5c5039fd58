/*
 * A LinearLayout whose three constructors all call init, which returns at once in the layout
 * editor preview and otherwise does no setup; onDraw only defers to LinearLayout.
 */
package com.norviza.app.soundsfree;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class phoneticKeypad extends LinearLayout {
	
    public phoneticKeypad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init();
    }

    public phoneticKeypad(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public phoneticKeypad(Context context) {
        super(context);
        init();
    }

    private void init() {   	
        if(isInEditMode()) return;
        	
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
