/*
 * Sends each app event to one fixed endpoint as a background form post. Init records the package
 * name and posts an init record, and later calls post event, resume or pause records with the same
 * five fields. The singleton shares the package name across these calls, so Init should come
 * first.
 */
package briralix.core;

import android.app.Activity;
import android.content.Context;

import kooframework.core.KooHttpAsyn;

/**
 * Sends the game's events, with the callback they name, and the pages shown to the KooOC service.
 */
public class KooOC {

	private static final String EVENT_URL = "http://kooc.example/briralix/servlet/Event";

	private static KooOC mKooOC = null;

	/**
	 * Stays empty until Init, so records sent before it carry an empty app field.
	 */
	private String mPackageName = "";

	public static synchronized KooOC getInstance() {
		if (mKooOC == null) {
			mKooOC = new KooOC();
		}
		return mKooOC;
	}

	public void Init(Context context) {
		mPackageName = context.getPackageName();
		send("init", "", "", "");
	}

	public void onEvent(String method, String params, String callback) {
		send("event", method, params, callback);
	}

	public void onResume(Activity page) {
		send("resume", page.getClass().getSimpleName(), "", "");
	}

	public void onPause(Activity page) {
		send("pause", page.getClass().getSimpleName(), "", "");
	}

	private void send(String type, String name, String params, String callback) {
		KooHttpAsyn.post(EVENT_URL, "app", mPackageName, "type", type, "name", name,
				"params", params, "callback", callback);
	}
}
