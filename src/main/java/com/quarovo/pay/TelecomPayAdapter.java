/*
 * Connects the PayBase payment interface to the China Telecom EgamePay SDK. Init must run first,
 * with mContext being an Activity, to set up EgamePay and CheckTool. Pay then looks up the billing
 * point's TelecomPayInfoArgs by id and starts an SMS-priority payment. The SDK answers through
 * mEgamePayListener, which passes the stored point's money and a status to mPayCallBack.
 */
package com.quarovo.pay;

import android.app.Activity;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.CheckTool;

import java.util.HashMap;
import java.util.Map;

import koomarket.core.pay.PayBase;
import koomarket.core.pay.PayInfoArgs;

public class TelecomPayAdapter extends PayBase {

	private static final String TAG = TelecomPayAdapter.class.getSimpleName();
	private String sdkName = "ChinaTelecom";

	private TelecomPayInfoArgs infoArgs;

	@Override
	public Boolean Pay(String pointid) {
		// The args are kept in a field because the listener callbacks read their money. A second
		// Pay before the first result arrives replaces them, so that result would report the newer
		// point's money.
		infoArgs = (TelecomPayInfoArgs) mPayArgsMap.get(pointid);
		if (infoArgs != null) {
			final Map<String, String> paycode = new HashMap<String, String>();
			paycode.put("toolsAlias", infoArgs.payId);
			paycode.put("priority", "sms"); // 使用sms计费
			paycode.put("useSmsPay", "true");
			EgamePay.pay((Activity) mContext, paycode, mEgamePayListener);
		} else {
			Log.e(TAG, " can't find PayInfoArgs by id :" + pointid);
		}

		// Returns true even when the id has no args, so the return value does not say whether a
		// payment started.
		return true;
	}

	@Override
	public Boolean Init() {
		EgamePay.init((Activity) mContext);
		CheckTool.init((Activity) mContext);
		return true;
	}

	public static class TelecomPayInfoArgs extends PayInfoArgs {
		private String payId;
		private String desc;

		public TelecomPayInfoArgs(String pointid, String money, String payId,
				String desc) {
			super(pointid, money);
			this.payId = payId;
			this.desc = desc;
		}

	}

	private EgamePayListener mEgamePayListener = new EgamePayListener() {

		@Override
		public void paySuccess(Map<String, String> paramMap) {
			// Status 1 means success. Failure and cancel both report 0 and differ only in the
			// message text.
			mPayCallBack.HandlePayResult(sdkName, infoArgs.money,
					1, "支付成功");

		}

		@Override
		public void payFailed(Map<String, String> paramMap, int errorCode) {
			mPayCallBack.HandlePayResult(sdkName, infoArgs.money,
					0, "支付失败");

			Log.e(TAG, "支付失败 :" + "错误代码-> " + errorCode);

		}

		@Override
		public void payCancel(Map<String, String> paramMap) {
			mPayCallBack.HandlePayResult(sdkName, infoArgs.money,
					0, "取消支付");

		}
	};
}
