/*
 * Stand-in for Alipay's PayTask, which can't be had here. It charges nothing: pay() answers status
 * 6001 (not paid), or 4000 for an order that carries no RSA sign, unless a test's own call to
 * answerWith() gives the answer of the next payments.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static String answer = null;
	private static String lastOrder;

	public PayTask(Activity activity) {
	}

	/** Blocks like the real SDK; call it off the main thread. */
	public String pay(String orderInfo) {
		// Returns at once with no payment screen, while Alipay's PayTask.pay blocks until the user
		// leaves Alipay's screen.
		lastOrder = orderInfo;
		String result = "resultStatus={6001};memo={未支付};result={}";
		if (!orderInfo.contains("&sign=\"") || !orderInfo.contains("sign_type=\"RSA\"")) {
			result = "resultStatus={4000};memo={订单信息错误};result={}";
		} else if (answer != null) {
			result = answer;
		}
		System.out.println("[stand-in] Alipay PayTask: " + result);
		return result;
	}

	/** For tests only: the raw answer of later payments; null for the unpaid one. */
	public static void answerWith(String rawAnswer) {
		answer = rawAnswer;
	}

	/** The order of the last payment asked for. */
	public static String lastOrder() {
		return lastOrder;
	}
}
