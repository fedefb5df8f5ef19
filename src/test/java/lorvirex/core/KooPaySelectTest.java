package lorvirex.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.quarovo.ui.GameHost;

import lorvirex.utils.LorviRexUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class KooPaySelectTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void useMMWhenTheLookedUpCityIsListed() throws Exception {
		StandInServer.start();
		KooConfig.channel = "10001";
		KooConfig.configMMPriority = null;
		KooPaySelect select = new KooPaySelect(app);
		assertTrue(GameHost.waitFor(() -> "广东:广州".equals(LorviRexUtils.getLocalData(app, "koogamepayselect.cfg")), 5000));

		KooConfig.configMMPriority = new JSONObject("{\"10001\":[\"广州\"],\"all\":[\"北京\"]}");
		assertTrue(select.useMM());
		KooConfig.configMMPriority = new JSONObject("{\"10001\":[\"深圳\"],\"all\":[\"广州\"]}");
		// A channel with its own list uses only that list: 广州 is under all but not under 10001, so
		// the answer is false.
		assertFalse("the channel's list before all's", select.useMM());
		KooConfig.configMMPriority = new JSONObject("{\"all\":[\"广州\"]}");
		assertTrue(select.useMM());
	}

	@Test
	public void cachedCityWhenNoLookupAnswers() throws Exception {
		LorviRexUtils.save2Local(app, "koogamepayselect.cfg", "广东:深圳");
		KooConfig.channel = "10001";
		KooConfig.configMMPriority = new JSONObject("{\"all\":[\"深圳\"]}");
		String port = System.getProperty("http.proxyPort");
		// Pointing the proxy at port 1 leaves the lookup unanswered, so useMM can rest only on the
		// cached 广东:深圳.
		System.setProperty("http.proxyPort", "1");
		try {
			KooPaySelect select = new KooPaySelect(app);
			assertTrue(GameHost.waitFor(select::useMM, 5000));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// Offline too, a new KooPaySelect still finds 深圳 from the cache.
		assertTrue("offline", GameHost.waitFor(new KooPaySelect(app)::useMM, 5000));
	}
}
