package cn.quarovo.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the game with the SIM -Dsim=MCC+MNC and buys each of
 * -Dpoints=id,id,... printing what the player was shown. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		String sim = System.getProperty("sim", "46000");
		GameHost.launch(sim);
		System.out.println("[game] started with SIM " + sim);
		for (String point : System.getProperty("points", "4003").split(",")) {
			String shown = GameHost.buy(point.trim(), 5000);
			System.out.println("[game] " + point.trim() + " -> " + (shown == null ? "(no answer)" : shown));
		}
		GameHost.waitFor(() -> false, 1000);
	}
}
