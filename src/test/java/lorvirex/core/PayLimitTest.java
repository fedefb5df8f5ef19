/*
 * Tests KooPayLimit, which keeps the month, date, day total and month total as JSON in
 * koogamepaylimit.cfg, and KooConfig, which fetches the limits and caches them in
 * koogameconfig.cfg; the helpers below write and read that JSON directly.
 */
package lorvirex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.quarovo.ui.GameHost;

import lorvirex.utils.LorviRexUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayLimitTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void spendingIsCountedByDayAndMonth() throws Exception {
		KooConfig.configMonth = "12";
		KooConfig.configDate = "15";
		KooConfig.configDayPayLimit = 10;
		KooConfig.configMonthPayLimit = 300;
		KooPayLimit limit = new KooPayLimit(app);

		spent("12", "14", 10, 10);
		// Saved for the 14th while today is the 15th, the day total of 10 no longer counts, and 10
		// is under the month limit of 300.
		assertFalse("a new date starts the day total again", limit.isExceed2Alipay());
		limit.saveLocal("2");
		// saveLocal("2") restarts the day at 2 but adds to the month: 10 + 2 = 12.
		assertSpent("12", "15", 2, 12);

		spent("12", "15", 10, 10);
		// A day total equal to the limit, 10 of 10, already counts as exceeded.
		assertTrue("the day limit", limit.isExceed2Alipay());
		spent("12", "15", 0, 300);
		assertTrue("the month limit alone", limit.isExceed2Alipay());

		// Saved for month 11, both totals are dropped, so 300 no longer counts.
		spent("11", "15", 10, 300);
		assertFalse("a new month starts both again", limit.isExceed2Alipay());
		limit.saveLocal("2");
		assertSpent("12", "15", 2, 2);
	}

	@Test
	public void configIsFetchedAndItsCacheUsedWhenTheServerIsDown() throws Exception {
		StandInServer.start();
		new KooConfig(app);
		assertTrue(GameHost.waitFor(() -> KooConfig.configDayPayLimit == 10, 5000));
		assertEquals("the channel's value before all's", 10, KooConfig.configDayPayLimit, 0);
		assertEquals(300, KooConfig.configMonthPayLimit, 0);
		assertTrue(LorviRexUtils.getLocalData(app, "koogameconfig.cfg").contains("\"10001\":\"10\""));

		KooConfig.configDayPayLimit = 70;
		// These values differ from the cached ones, so the waits below show that the cache was
		// read.
		KooConfig.configMonthPayLimit = 0;
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			new KooConfig(app);
			assertTrue(GameHost.waitFor(() -> KooConfig.configMonthPayLimit == 300, 5000));
			assertEquals(10, KooConfig.configDayPayLimit, 0);
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	private void spent(String month, String date, double day, double all) throws Exception {
		LorviRexUtils.save2Local(app, "koogamepaylimit.cfg", new JSONObject().put("month", month)
				.put("date", date).put("alldaypay", day).put("allmonthpay", all).toString());
	}

	private void assertSpent(String month, String date, double day, double all) throws Exception {
		JSONObject saved = new JSONObject(LorviRexUtils.getLocalData(app, "koogamepaylimit.cfg"));
		assertEquals(month, saved.getString("month"));
		assertEquals(date, saved.getString("date"));
		assertEquals(day, saved.getDouble("alldaypay"), 0);
		assertEquals(all, saved.getDouble("allmonthpay"), 0);
	}
}
