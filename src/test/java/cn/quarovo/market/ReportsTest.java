/*
 * Checks what the game sends to the three report services by waiting for matching form records. It
 * covers module calls routed through Operator, the lifecycle records, the login at start and a pay
 * report for each purchase. The paths match the URLs in MidaLio, KooOC and KooDataAdapter.
 */
package cn.quarovo.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.paysdk.EgamePay;
import cn.quarovo.ui.GameHost;
import cn.quarovo.ui.KooUiActivity;

import com.unicom.dcLoader.Utils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

	private static final String ANALYTICS = "/midalio/servlet/Event";
	private static final String KOOC = "/briralix/servlet/Event";
	private static final String PAY = "/KooDataCollect/servlet/Pay";

	@Test
	public void operatorReachesTheNamedModule() throws Exception {
		GameHost.launch("46000");
		MarketLogic market = MarketLogic.getInstance();
		assertEquals("", market.Operator("midalio", "levelUp", "{\"level\":3}", "onLevel"));
		assertEquals("", market.Operator("briralix", "share", "weixin", "onShared"));
		// An unknown module is expected to answer "", the same as ChannelExport.RequestChannel
		// gives.
		assertEquals("", market.Operator("nobody", "share", "weixin", "onShared"));
		assertEquals("{\"level\":3}", GameHost.received("analytics.example", ANALYTICS, "name", "levelUp").get("params"));
		Map<String, String> event = GameHost.received("kooc.example", KOOC, "name", "share");
		assertEquals("weixin", event.get("params"));
		assertEquals("onShared", event.get("callback"));
	}

	@Test
	public void pauseAndResumeReachTheModulesAndTheCarrier() throws Exception {
		ActivityController<KooUiActivity> game = GameHost.launch("46001");
		// Pausing must reach the Unicom SDK through its adapter and also post the pause records of
		// both report modules.
		game.pause();
		assertTrue(Utils.getInstances().isPaused());
		assertNotNull(GameHost.received("analytics.example", ANALYTICS, "type", "pagePause"));
		assertNotNull(GameHost.received("kooc.example", KOOC, "type", "pause"));
		game.resume();
		assertFalse(Utils.getInstances().isPaused());
	}

	@Test
	public void loginAndEachPayResultAreReported() throws Exception {
		GameHost.launch("46003");
		// The login report comes from launch alone, with no player action.
		assertEquals("10001", GameHost.received("data.example", "/KooDataCollect/servlet/Login", "gameId", "1024").get("channel"));

		EgamePay.answerPaid(true);
		try {
			GameHost.buy("4009", 5000);
		} finally {
			// Reset in finally so that later tests still start from an unpaid Telecom SDK even if
			// the purchase throws.
			EgamePay.answerPaid(false);
		}
		Map<String, String> pay = GameHost.received("data.example", PAY, "pointInfo", "4009");
		assertEquals("1", pay.get("payResult"));
		assertEquals("6", pay.get("price"));
		assertEquals("ChinaTelecom", pay.get("payUse"));
		assertEquals("sms", pay.get("payMethod"));

		GameHost.buy("", 0);
		// A purchase with an empty id is still reported, with payResult 0 and an empty pointInfo.
		assertEquals("0", GameHost.received("data.example", PAY, "pointInfo", "").get("payResult"));
	}
}
