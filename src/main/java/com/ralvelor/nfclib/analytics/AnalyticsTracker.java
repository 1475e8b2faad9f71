/*
 * Forwards analytics events to Firebase Analytics through a lazily created shared instance. A
 * caller first stores a context with setApplicationContext. sendEvent then splits a delimited
 * string into category, event and type and hands them to logEvent. logEvent obtains
 * FirebaseAnalytics from that context and logs the category as the event name, with a two-entry
 * Bundle. The delimiter and the Bundle keys are built at run time by decryptString from the static
 * cipherChars table and cipherKey, which the static initializer sets up.
 */
package com.ralvelor.nfclib.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.cipher.BaseState;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvelor.nfclib.utils.NxpLogUtils;

import java.util.StringTokenizer;

public class AnalyticsTracker {

	/**
	 * Created on the first getInstance call; getInstance is synchronized, so concurrent first
	 * calls through it do not create two objects.
	 */
	public static AnalyticsTracker instance;
	public FirebaseAnalytics analytics;

	/**
	 * Must be set before logEvent runs, because logEvent passes it to
	 * FirebaseAnalytics.getInstance on every call.
	 */
	public Context appContext = null;

	public final static String TAG = AnalyticsTracker.class.getName();

	// Singleton; use getInstance().
	private AnalyticsTracker() {
	}

	public final synchronized void initAnalytics(Context ctx) {
		// Obtain the FirebaseAnalytics instance.
		this.analytics = FirebaseAnalytics.getInstance(ctx);
	}

	public static synchronized AnalyticsTracker getInstance() {
		if (null == instance) {
			instance = new AnalyticsTracker();
		}
		return instance;

	}

	public void setApplicationContext(Context ctx) {
		appContext = ctx;
	}

	// The event string carries category, event and type as separate tokens.
	public void sendEvent(String categoryEvent) {

		if (null == categoryEvent) {
			return;
		}

		try {
			StringTokenizer stringTokenizer = new StringTokenizer(categoryEvent, decryptString(20 + TextUtils.lastIndexOf("", '0'), (char) 29450, 16).intern());
			// A string that splits into fewer than three tokens is dropped, so type is never null
			// when logEvent is reached from here; tokens after the third are ignored.
			if (stringTokenizer.countTokens() <= 2) {
				return;
			}
			String category = null;
			if (stringTokenizer.hasMoreElements()) category = (String) stringTokenizer
					.nextElement();
			String event = null;
			if (stringTokenizer.hasMoreElements()) event = (String) stringTokenizer
					.nextElement();
			String type = null;
			if (!stringTokenizer.hasMoreElements()) type = null;
			else type = (String) stringTokenizer.nextElement();

			if (category == null)
				return;

			if (event == null)
				return;

			logEvent(category, event, type);
		} catch (Exception e) {
			NxpLogUtils.e(TAG, e.getMessage(), e);
		}

	}

	public final void logEvent(String category, String event, String type) {
		if (category == null)
			return;
		if (event == null)
			return;
		try {
			// Re-fetched on every call, so the analytics field always follows the current
			// appContext.
			initAnalytics(appContext);

			String eventKey = decryptString(8, (char) 0, 6).intern();

			String typeKey = decryptString(14, (char) (23565 + 11), 37 + -32).intern();

			Bundle bundle = new Bundle();
			bundle.putString(eventKey, event);
			bundle.putString(typeKey, type);
			analytics.logEvent(category, bundle);

		} catch (Exception e) {
			NxpLogUtils.e(TAG, e.getMessage(), e);
		}

	}

	public static long cipherKey;

	public static int counter = 1;
	public static int lastCounter;

	public static String decryptString(int startIndex, char c, int length) {
		synchronized (BaseState.lock) {
			char[] decrypted = new char[length];

			BaseState.index = 0;

			while (BaseState.index < decrypted.length) {
				// Each output char is the table char XORed with index times cipherKey and with c;
				// the cast keeps only the low 16 bits of the long result. The index lives in the
				// shared BaseState.index, which is why the whole loop holds BaseState.lock.
				char decr = (char) (cipherChars[startIndex + BaseState.index] ^ (BaseState.index * cipherKey) ^ c);

				decrypted[BaseState.index] = decr;

				BaseState.index++;
			}

			return new String(decrypted);
		}
	}

	public static char[] cipherChars;

	static {
		init();
	}


	public static void init() {
		cipherChars = new char[]{
		};

		cipherKey = -9151578766392428375L;
	}

}
