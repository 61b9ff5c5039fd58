/*
 * A Button that sets its typeface from the asset fonts/l_10646.ttf when it is built, and skips
 * this in the layout editor's preview.
 */
package com.norviza.app.soundsfree;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;

public class mmButton extends Button {

	public mmButton(Context context) {
	     super(context);
	     init();
	}

	private void init() {
	     if (!isInEditMode()) {
	          Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/l_10646.ttf");
	     setTypeface(tf);
	     }
	}
}
