/*
 * Charges a billing point through the China Unicom SDK in the same shape as the Mobile adapter. It
 * also forwards the activity's pause and resume to the SDK, which PayBase leaves as no-ops.
 */
package com.quarovo.pay;

import android.util.Log;

import com.unicom.dcLoader.Utils;

import koomarket.core.pay.PayBase;
import koomarket.core.pay.PayInfoArgs;

public class UnicomPayAdapter extends PayBase {

	private static final String TAG = UnicomPayAdapter.class.getSimpleName();
	private String sdkName = "ChinaUnicom";

	private UnicomPayInfoArgs infoArgs;

	@Override
	public Boolean Pay(String pointid) {
		infoArgs = (UnicomPayInfoArgs) mPayArgsMap.get(pointid);
		if (infoArgs != null) {
			Utils.getInstances().pay(mContext, infoArgs.payCode, mPayResultListener);
		} else {
			Log.e(TAG, " can't find PayInfoArgs by id :" + pointid);
		}

		return true;
	}

	@Override
	public Boolean Init() {
		// The SDK is initialised with the same listener that Pay uses, so any result it reports
		// goes through the one switch below.
		Utils.getInstances().initSDK(mContext, mPayResultListener);
		return true;
	}

	@Override
	public void onPause() {
		Utils.getInstances().onPause(mContext);
	}

	@Override
	public void onResume() {
		Utils.getInstances().onResume(mContext);
	}

	public static class UnicomPayInfoArgs extends PayInfoArgs {
		private String payCode;

		public UnicomPayInfoArgs(String pointid, String money, String payCode) {
			super(pointid, money);
			this.payCode = payCode;
		}

	}

	private Utils.UnipayPayResultListener mPayResultListener = new Utils.UnipayPayResultListener() {

		@Override
		public void PayResult(String paycode, int flag, int flag2, String error) {
			// The outcome depends on flag alone: 1 is success, 2 is failure with the error logged,
			// and anything else is a cancel; every outcome except success gives result 0.
			switch (flag) {
			case 1:
				mPayCallBack.HandlePayResult(sdkName, infoArgs.money, 1, "支付成功");
				break;
			case 2:
				mPayCallBack.HandlePayResult(sdkName, infoArgs.money, 0, "支付失败");
				Log.e(TAG, "支付失败 :" + error);
				break;
			default:
				mPayCallBack.HandlePayResult(sdkName, infoArgs.money, 0, "取消支付");
				break;
			}
		}
	};
}
