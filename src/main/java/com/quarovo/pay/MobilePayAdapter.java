/*
 * Charges a billing point through the China Mobile billing SDK. PayBase.Start fills the point
 * table and calls Init, Pay looks a point up and starts billing, and the SDK's callback turns its
 * result code into 1 or 0 for the listener.
 */
package com.quarovo.pay;

import android.app.Activity;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import koomarket.core.pay.PayBase;
import koomarket.core.pay.PayInfoArgs;

public class MobilePayAdapter extends PayBase {

	private static final String TAG = MobilePayAdapter.class.getSimpleName();
	private String sdkName = "ChinaMobile";

	private final boolean useSdkUi;
	private MobilePayInfoArgs infoArgs;

	/**
	 * useSdkUi: whether the billing SDK shows its own confirmation before it charges.
	 */
	public MobilePayAdapter(boolean useSdkUi) {
		this.useSdkUi = useSdkUi;
	}

	@Override
	public Boolean Pay(String pointid) {
		// Kept in a field because the callback reads the price from it; a second Pay before the
		// first answer arrives replaces it.
		infoArgs = (MobilePayInfoArgs) mPayArgsMap.get(pointid);
		if (infoArgs != null) {
			GameInterface.doBilling(mContext, useSdkUi, infoArgs.repeatable,
					infoArgs.payCode, null, mPayCallback);
		} else {
			Log.e(TAG, " can't find PayInfoArgs by id :" + pointid);
		}

		// True whether or not the point was found; an unknown id is only logged and the listener
		// hears nothing.
		return true;
	}

	@Override
	public Boolean Init() {
		// The cast needs the context given to Start to be an Activity.
		GameInterface.initializeApp((Activity) mContext);
		return true;
	}

	public static class MobilePayInfoArgs extends PayInfoArgs {
		private String payCode;
		private boolean repeatable;

		public MobilePayInfoArgs(String pointid, String money, String payCode,
				boolean repeatable) {
			super(pointid, money);
			this.payCode = payCode;
			this.repeatable = repeatable;
		}

	}

	private GameInterface.IPayCallback mPayCallback = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			// Any code other than SUCCESS or FAILED is reported as a cancel, still with result 0.
			switch (resultCode) {
			case GameInterface.SUCCESS:
				mPayCallBack.HandlePayResult(sdkName, infoArgs.money, 1, "支付成功");
				break;
			case GameInterface.FAILED:
				mPayCallBack.HandlePayResult(sdkName, infoArgs.money, 0, "支付失败");
				Log.e(TAG, "支付失败 :" + billingIndex);
				break;
			default:
				mPayCallBack.HandlePayResult(sdkName, infoArgs.money, 0, "取消支付");
				break;
			}
		}
	};
}
