/*
 * Stand-in for China Telecom's billing SDK (EgamePay), which can't be had here. It charges
 * nothing: a purchase answers payFailed, on the main thread, unless a test's own call to
 * answerPaid(true) makes it answer paySuccess.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class EgamePay {

	/** The error code of an unpaid answer. */
	public static final int NOT_PAID = -1;

	private static boolean paid = false;
	private static String lastToolsAlias;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, final Map<String, String> params, final EgamePayListener listener) {
		lastToolsAlias = params.get("toolsAlias");
		// payCancel is never called, as no payment screen lets anyone cancel, unlike the real SDK.
		final boolean answer = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (answer) {
					listener.paySuccess(params);
				} else {
					listener.payFailed(params, NOT_PAID);
				}
			}
		});
	}

	/** For tests only: whether later purchases are paid. */
	public static void answerPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** The toolsAlias of the last purchase asked for. */
	public static String lastToolsAlias() {
		return lastToolsAlias;
	}
}
