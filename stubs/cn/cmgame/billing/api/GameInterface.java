/*
 * Stand-in for China Mobile's billing SDK, which can't be had here. It charges nothing: a
 * purchase answers FAILED, on the main thread, unless a test's own call to answerPaid(true)
 * makes it answer SUCCESS.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GameInterface {

	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public static final int CANCELLED = 3;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	private static boolean paid = false;
	private static String lastBillingIndex;

	public static void initializeApp(Activity activity) {
	}

	/**
	 * useSdkUi: whether the SDK shows its own confirmation; repeated: whether the item may be
	 * bought again.
	 */
	public static void doBilling(Context context, boolean useSdkUi, boolean repeated,
			final String billingIndex, String cpParam, final IPayCallback callback) {
		// useSdkUi, repeated and cpParam are ignored: no confirmation shows even with useSdkUi,
		// and CANCELLED is never answered, unlike the real SDK.
		lastBillingIndex = billingIndex;
		final int result = paid ? SUCCESS : FAILED;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(result, billingIndex, null);
			}
		});
	}

	/** For tests only: whether later purchases are paid. */
	public static void answerPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** The billing index of the last purchase asked for. */
	public static String lastBillingIndex() {
		return lastBillingIndex;
	}
}
