package com.norviza.app.soundsfree;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: loads assets/layout_settings.xml as splashscreen does, for tests that start a
 * screen directly; touches a view as a finger does (the screens act on touch, not click); reads a
 * text; and saves what an activity shows to target/screens/<name>.png.
 */
public class Screens {

	public static void loadLayoutSettings() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		try (java.io.InputStream is = context.getAssets().open("layout_settings.xml")) {
			GlobalFunctions.parseScreenSettingsDocument(
					javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is));
		}
	}

	public static File save(Activity activity, String name) throws Exception {
		View view = activity.getWindow().getDecorView();
		int w = view.getWidth() > 0 ? view.getWidth() : 320;
		int h = view.getHeight() > 0 ? view.getHeight() : 470;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	static void touch(Activity activity, int id) {
		View v = activity.findViewById(id);
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
