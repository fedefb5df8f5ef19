/*
 * Stand-in for China Unicom's billing SDK, which can't be had here. It charges nothing: a
 * purchase answers flag 2 (failed), on the main thread, unless a test's own call to
 * answerPaid(true) makes it answer flag 1 (paid). It keeps whether the game is paused.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Utils {

	public interface UnipayPayResultListener {
		/** flag: 1 paid, 2 failed, 3 cancelled. */
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	private static final Utils instance = new Utils();

	private boolean paid = false;
	private boolean paused = false;
	private String lastPaycode;

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
	}

	public void pay(Context context, final String paycode, final UnipayPayResultListener listener) {
		// No payment screen is shown and cancel, flag 3, is never answered, unlike the real SDK.
		lastPaycode = paycode;
		final int flag = paid ? 1 : 2;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.PayResult(paycode, flag, 0, flag == 1 ? "" : "not paid");
			}
		});
	}

	public void onPause(Context context) {
		paused = true;
	}

	public void onResume(Context context) {
		paused = false;
	}

	/** For tests only: whether later purchases are paid. */
	public void answerPaid(boolean isPaid) {
		paid = isPaid;
	}

	public boolean isPaused() {
		return paused;
	}

	/** The paycode of the last purchase asked for. */
	public String lastPaycode() {
		return lastPaycode;
	}
}
