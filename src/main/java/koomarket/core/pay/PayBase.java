/*
 * Holds what every pay adapter shares and calls the subclass's Init from Start, so Init already
 * sees the context, the listener and the point table.
 */
package koomarket.core.pay;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every pay adapter: keeps the context, the result listener and the billing points by id.
 */
public abstract class PayBase {

	protected Context mContext;
	protected PayCallBackListener mPayCallBack;
	protected Map<String, PayInfoArgs> mPayArgsMap = new HashMap<String, PayInfoArgs>();

	public void Start(Context context, PayInfoArgs[] payInfoArgs, PayCallBackListener listener) {
		mContext = context;
		mPayCallBack = listener;
		mPayArgsMap.clear();
		// Points are keyed by pointid; a repeated id keeps the last one given.
		for (PayInfoArgs args : payInfoArgs) {
			mPayArgsMap.put(args.pointid, args);
		}
		Init();
	}

	public abstract Boolean Init();

	public abstract Boolean Pay(String pointid);

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
