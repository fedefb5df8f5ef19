/*
 * Each helper runs the Robolectric main looper while it waits, because purchase answers and report
 * posts arrive from other threads and toasts are counted through ShadowToast. launch must come
 * before buy or received, because it starts StandInServer and builds the activity whose onCreate
 * starts the market module.
 */
package cn.quarovo.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.quarovo.market.MarketLogic;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.BooleanSupplier;

import lorvirex.utils.LorviRexUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Runs the game as a player would: the stand-in server up, a SIM of the given operator, the
 * launcher's activity started, purchases asked for as the game does.
 */
@SuppressWarnings("unchecked")
public final class GameHost {

	private GameHost() {
	}

	/** Starts the activity that the launcher would start, with a SIM of operator (MCC+MNC). */
	public static ActivityController<KooUiActivity> launch(String operator) throws Exception {
		StandInServer.start();
		Context app = RuntimeEnvironment.getApplication();
		// Set before the activity is built, since the market module is started in its onCreate.
		shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(operator);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Resolved from the manifest's launcher entry, so the test runs whichever activity the
		// game actually starts.
		Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup runs create, start, resume and visible; the double cast is needed because the
		// class is only known at run time.
		return (ActivityController<KooUiActivity>) (Object) Robolectric.buildActivity(activity, launch).setup();
	}

	/** Sets what the player has spent today and this month, in yuan, as the pay limits keep it. */
	public static void spent(String yuan) {
		// Month and day come from one "MM-dd" string, so both totals are filed under today.
		String[] today = new SimpleDateFormat("MM-dd").format(new Date()).split("-");
		// yuan is inserted unquoted, so it must be a JSON number: "30" writes alldaypay and
		// allmonthpay as 30.
		LorviRexUtils.save2Local(RuntimeEnvironment.getApplication(), "koogamepaylimit.cfg", "{\"month\":\""
				+ today[0] + "\",\"date\":\"" + today[1] + "\",\"alldaypay\":" + yuan + ",\"allmonthpay\":" + yuan + "}");
	}

	/** Runs the main looper's work until condition holds; false if it doesn't within millis. */
	public static boolean waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			// Checked before the deadline, so a condition that is already true returns true even
			// with millis 0.
			if (condition.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt ends the wait as a failure.
				return false;
			}
		}
	}

	/**
	 * Asks for pointid as the game does and waits for the activity's message: its text ("" for
	 * none), or null when no answer came within millis.
	 */
	public static String buy(String pointid, long millis) {
		return shownAfter(() -> MarketLogic.getInstance().marketLogic(pointid), millis);
	}

	/** Runs action and waits for the activity's message, as buy does. */
	public static String shownAfter(Runnable action, long millis) {
		// Counted before the action so that only a message shown after it is taken as the answer.
		final int shown = ShadowToast.shownToastCount();
		action.run();
		if (!waitFor(() -> ShadowToast.shownToastCount() > shown, millis)) {
			return null;
		}
		CharSequence text = ShadowToast.getTextOfLatestToast();
		return text == null ? "" : text.toString();
	}

	/**
	 * The fields of the newest record that the stand-in server received for host and path with
	 * field equal to value, waiting up to five seconds; null if none came.
	 */
	public static Map<String, String> received(String host, String path, String field, String value) {
		final Map<String, String>[] found = new Map[1];
		waitFor(() -> {
			for (StandInServer.Record record : StandInServer.records(host, path)) {
				// Every match is checked and the last one kept, so the newest record wins; value
				// must not be null.
				if (value.equals(record.fields.get(field))) {
					found[0] = record.fields;
				}
			}
			return found[0] != null;
		}, 5000);
		return found[0];
	}
}
