/*
 * Robolectric tests of the Alipay route: each drives a purchase until the Koo pay dialog shows,
 * presses its confirm button and checks the text GameHost shows after. The GameInterface and
 * PayTask stubs keep their answers in static fields that outlast a test, so the @Before method
 * resets them to unpaid first.
 */
package com.quarovo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import cn.cmgame.billing.api.GameInterface;
import cn.quarovo.market.MarketLogic;
import cn.quarovo.ui.GameHost;

import com.alipay.sdk.app.PayTask;
import com.quarovo.framework.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AliPayTest {

	private static final String PAID = "resultStatus={9000};memo={};result={success=\"true\"}";

	@Before
	public void unpaid() throws Exception {
		GameInterface.answerPaid(false);
		PayTask.answerWith(null);
		GameHost.launch("46000");
	}

	@Test
	public void purchasesPastTheDayLimitGoThroughAlipay() {
		GameInterface.answerPaid(true);
		int paid = 0;
		// Carrier purchases go on until buy returns null, as it does once the Alipay dialog opens
		// instead; the cap of 40 keeps the loop finite.
		for (String shown; (shown = GameHost.buy("4005", 3000)) != null && paid < 40; paid++) {
			assertEquals("支付成功", shown);
		}
		// At 2 per purchase, the day limit of 10 is reached after five (5 × 2 = 10), so at least
		// five succeed first.
		assertTrue("paid " + paid + " times before the day limit of 10", paid >= 5 && paid < 40);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Koo游戏", ((TextView) dialog.findViewById(R.id.koopay_content_gamename)).getText().toString());
		assertEquals("购买五只烧鸡 2元", ((TextView) dialog.findViewById(R.id.koopay_content_payinfo)).getText().toString());

		PayTask.answerWith(PAID);
		assertEquals("支付成功", confirm(dialog));
		Map<String, String> order = GameHost.received("pay.example", "/payback/servlet/RSATrade", "subject", "五只烧鸡");
		assertEquals("2", order.get("total_fee"));
		assertEquals(":1024,1,10001,,,10200,4005,:", order.get("body"));
		assertTrue(PayTask.lastOrder().contains("total_fee=\"2\"") && PayTask.lastOrder().contains("&sign=\""));
	}

	@Test
	public void alipayAnswersAreDecoded() {
		GameHost.spent("500");
		String[][] answers = { { "resultStatus={8000};memo={};result={}", "支付成功" },
				{ "resultStatus={4000};memo={订单信息错误};result={}", "支付失败" },
				{ "unreadable", "支付异常！请稍后再试" } };
		for (String[] answer : answers) {
			PayTask.answerWith(answer[0]);
			// The raw answer is the failure message, so a failing case names itself.
			assertEquals(answer[0], answer[1], confirm(askAlipay("4003")));
		}
	}

	@Test
	public void closingTheDialogOrNoNetworkFails() {
		GameHost.spent("500");
		Dialog dialog = askAlipay("4003");
		assertEquals("支付失败", GameHost.shownAfter(dialog::dismiss, 5000));

		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("支付失败，网络未连接", GameHost.buy("4003", 5000));
	}

	/**
	 * Starts a purchase of pointid and returns the Alipay dialog, failing the test if none shows
	 * in the 5000 wait.
	 */
	private static Dialog askAlipay(String pointid) {
		MarketLogic.getInstance().marketLogic(pointid);
		assertTrue(GameHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing(), 5000));
		return ShadowDialog.getLatestDialog();
	}

	private static String confirm(Dialog dialog) {
		return GameHost.shownAfter(() -> dialog.findViewById(R.id.koopay_sure_btn).performClick(), 10000);
	}
}
