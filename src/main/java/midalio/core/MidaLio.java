/*
 * Posts analytics records, one background form post each, under the app key and channel that Start
 * stores. Every record has the same five fields, with unused ones left empty.
 */
package midalio.core;

import android.app.Activity;
import android.content.Context;

import kooframework.core.KooHttpAsyn;

/**
 * Analytics: the start, the game's events and the pages shown are sent to the analytics service
 * under the game's app key and channel.
 */
public class MidaLio {

	private static final String EVENT_URL = "http://analytics.example/midalio/servlet/Event";

	private static MidaLio mMidaLio = null;

	private String mAppKey;
	private String mChannel;

	public static synchronized MidaLio SharedMidaLio() {
		if (mMidaLio == null) {
			mMidaLio = new MidaLio();
		}
		return mMidaLio;
	}

	/**
	 * False, and nothing is sent, without an app key.
	 */
	public boolean Start(Context context, String appKey, String channel) {
		// Stored before the first send so that send's key check sees them.
		mAppKey = appKey;
		mChannel = channel;
		return send("start", context.getPackageName(), "");
	}

	public void onEvent(String method, String params) {
		send("event", method, params);
	}

	public void onResume(Activity page) {
		send("pageResume", page.getClass().getSimpleName(), "");
	}

	public void onPause(Activity page) {
		send("pagePause", page.getClass().getSimpleName(), "");
	}

	private boolean send(String type, String name, String params) {
		// Without a key, every later event and page call is also dropped silently and returns
		// false, not only Start.
		if (mAppKey == null || "".equals(mAppKey)) {
			return false;
		}
		KooHttpAsyn.post(EVENT_URL, "appKey", mAppKey, "channel", mChannel, "type", type,
				"name", name, "params", params);
		return true;
	}
}
