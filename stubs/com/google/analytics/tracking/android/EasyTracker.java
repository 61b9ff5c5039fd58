// Stand-in for the analytics library's EasyTracker, which no registry here serves. It lets the
// app run and sends nothing anywhere: hits are only kept in memory, in the order they were sent.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EasyTracker {

	private static EasyTracker instance;

	public final List<Map<String, String>> sent = new ArrayList<Map<String, String>>();

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) instance = new EasyTracker();
		return instance;
	}

	/**
	 * Does nothing in this stub, unlike the library, which begins tracking the activity here.
	 */
	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}

	public void send(Map<String, String> params) {
		sent.add(params);
	}
}
