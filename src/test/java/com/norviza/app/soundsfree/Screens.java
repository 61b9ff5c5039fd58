/*
 * Test helpers that drive the app's screens under Robolectric without going through the launcher.
 * Tests call loadLayoutSettings first so GlobalFunctions holds the layout settings before a screen
 * is built. Afterwards they press views with touch, which also runs the main looper, and read
 * results with text, items or find. typeOnKeypad chains keypad, keysFor and touch, so a whole IPA
 * string becomes a series of key presses.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: loads assets/layout_settings.xml as splashscreen does, for tests that start a
 * screen directly; touches a view as a finger does (the screens act on touch, not click); reads a
 * text or a word-list entry; types IPA on a keypad; and saves what an activity shows to target/screens/<name>.png.
 */
public class Screens {

	/**
	 * Parses the whole asset file as a DOM and hands it over in one call, so it must run before
	 * Robolectric.buildActivity.
	 */
	public static void loadLayoutSettings() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		try (java.io.InputStream is = context.getAssets().open("layout_settings.xml")) {
			GlobalFunctions.parseScreenSettingsDocument(
					javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is));
		}
	}

	public static File save(Activity activity, String name) throws Exception {
		View view = activity.getWindow().getDecorView();
		// A decor view that was never laid out reports a width and height of 0, and createBitmap
		// throws on a zero size, so a fixed 320x470 canvas is used instead.
		int w = view.getWidth() > 0 ? view.getWidth() : 320;
		int h = view.getHeight() > 0 ? view.getHeight() : 470;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		// Any failure here only shows up when FileOutputStream throws.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	static void touch(Activity activity, int id) {
		View v = activity.findViewById(id);
		long t = SystemClock.uptimeMillis();
		// Both events share the downTime t, with the up event coming 50 ms later, and both land at
		// point (1,1) in the view's own coordinates.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		// Work that the touch posted, such as starting the next activity, runs only once the
		// paused main looper is idled here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		// Throws NullPointerException if the id is not in the layout, and ClassCastException if
		// the view is not a TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The items of an XML resource as attribute maps, in document order. */
	static List<Map<String, String>> items(int res) throws Exception {
		List<Map<String, String>> list = new ArrayList<>();
		XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(res);
		// Walks every parse event, but only start tags named item are collected, so other tags and
		// end tags are skipped.
		for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
			if (e == XmlPullParser.START_TAG && xml.getName().equals("item")) {
				Map<String, String> m = new HashMap<>();
				for (int i = 0; i < xml.getAttributeCount(); i++) m.put(xml.getAttributeName(i), xml.getAttributeValue(i));
				list.add(m);
			}
		}
		return list;
	}

	/** The entry of the UK word list whose attribute attr equals value. */
	static Map<String, String> find(String attr, String value) throws Exception {
		for (Map<String, String> m : items(R.xml.uk_word_list))
			if (m.get(attr).equals(value)) return m;
		throw new AssertionError("no word with " + attr + "=" + value);
	}

	/** Labels of the write keypad's keys (stress key included) and their view ids. */
	static Map<String, Integer> keypad(Activity activity) {
		Map<String, Integer> keys = new HashMap<>();
		// Scans the fixed id range 10000 to 10101 and skips buttons with empty text; if two
		// buttons share a label, the higher id wins.
		for (int id = 10000; id <= 10101; id++) {
			View v = activity.findViewById(id);
			if (v instanceof Button && ((Button) v).getText().length() > 0) keys.put(((Button) v).getText().toString(), id);
		}
		return keys;
	}

	/** Splits an IPA string into key labels, longest label first; null if some part has no key. */
	static List<Integer> keysFor(Map<String, Integer> keys, String ipa) {
		List<Integer> ids = new ArrayList<>();
		// Greedy with no backtracking: with keys t, ʃ and tʃ, the input tʃa takes tʃ first because
		// it is longest, then needs a key for a. If a longest match leaves a rest that no key
		// starts, the result is null.
		while (!ipa.isEmpty()) {
			String best = null;
			for (String k : keys.keySet())
				if (ipa.startsWith(k) && (best == null || k.length() > best.length())) best = k;
			if (best == null) return null;
			ids.add(keys.get(best));
			ipa = ipa.substring(best.length());
		}
		return ids;
	}

	/** Types an IPA string on the write keypad, as a user would. */
	static void typeOnKeypad(Activity activity, String ipa) {
		List<Integer> ids = keysFor(keypad(activity), ipa);
		// A null from keysFor fails the test here, with the IPA string in the message.
		assertNotNull("no keys for " + ipa, ids);
		// Touches the keys in order and idles the looper after each one, so each press is handled
		// before the next.
		for (int id : ids) touch(activity, id);
	}
}
