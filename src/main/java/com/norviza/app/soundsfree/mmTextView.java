/*
 * A TextView that shows its text in a font from the app's assets, applied by every constructor so
 * views inflated from layouts get it too.
 */
package com.norviza.app.soundsfree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class mmTextView extends TextView {
	
	public mmTextView(Context context, AttributeSet attrs, int defStyle) {
	     super(context, attrs, defStyle);
	     init();
	}

	public mmTextView(Context context, AttributeSet attrs) {
	     super(context, attrs);
	     init();
	}

	public mmTextView(Context context) {
	     super(context);
	     init();
	}


	private void init() {
	     // In the layout editor preview, isInEditMode is true, so the asset is not loaded and the
	     // default font is kept.
	     if (!isInEditMode()) {
	          Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/l_10646.ttf");
	     setTypeface(tf);
	     }
	}

	@Override
	protected void onDraw(Canvas canvas) {
	     super.onDraw(canvas);
	}
	
}
