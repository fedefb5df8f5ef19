/*
 * Launches the game under different SIM operators and checks which carrier adapter the market
 * module picks and which code each carrier's SDK is asked to charge. The SDK classes used here
 * expose answerPaid to set the outcome, plus getters for the last code charged.
 */
package cn.quarovo.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.quarovo.ui.GameHost;

import com.quarovo.pay.AliPayAdapter;
import com.quarovo.pay.MobilePayAdapter;
import com.quarovo.pay.TelecomPayAdapter;
import com.quarovo.pay.UnicomPayAdapter;
import com.unicom.dcLoader.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketLogicTest {

	@Before
	public void unpaid() {
		// Every test starts with all three SDKs answering unpaid, so a purchase fails unless a
		// test switches one.
		GameInterface.answerPaid(false);
		Utils.getInstances().answerPaid(false);
		EgamePay.answerPaid(false);
	}

	@Test
	public void startPicksTheCarrierOfTheSim() throws Exception {
		String[][] cases = { { "46000", "MobilePayAdapter" }, { "46009", "UnicomPayAdapter" },
				{ "46011", "TelecomPayAdapter" }, { "45400", "MobilePayAdapter" } };
		for (String[] sim : cases) {
			GameHost.launch(sim[0]);
			assertEquals(sim[0], sim[1], MarketLogic.getInstance().payBase.getClass().getSimpleName());
			assertTrue(MarketLogic.getInstance().aliPayBase instanceof AliPayAdapter);
		}
	}

	@Test
	public void eachCarrierChargesItsTableCode() throws Exception {
		GameHost.launch("46000");
		assertEquals("支付失败", GameHost.buy("4003", 5000));
		assertEquals("003", GameInterface.lastBillingIndex());

		GameHost.launch("46001");
		Utils.getInstances().answerPaid(true);
		assertEquals("支付成功", GameHost.buy("4009", 5000));
		assertEquals("011", Utils.getInstances().lastPaycode());

		GameHost.launch("46003");
		assertEquals("支付失败", GameHost.buy("4003#x", 5000));
		assertEquals("124744", EgamePay.lastToolsAlias());
	}

	@Test
	public void badIdsChargeNothing() throws Exception {
		GameHost.launch("46003");
		GameHost.buy("4001", 5000);
		// An empty or null id is expected to answer with an empty message.
		assertEquals("", GameHost.buy("", 0));
		assertEquals("", GameHost.buy(null, 0));
		// null means no message at all within 300 ms.
		assertNull(GameHost.buy("98", 300));
		assertNull(GameHost.buy("80", 300));
		assertNull(GameHost.buy("4008", 300));
		// Still the alias charged for 4001, so none of the ids after it reached the Telecom SDK.
		assertEquals("124749", EgamePay.lastToolsAlias());
	}
}
