package com.norviza.app.soundsfree;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Test helper: loads assets/layout_settings.xml as splashscreen does, for tests that start a
 * screen directly, and saves what an activity shows to target/screens/<name>.png.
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
}
