/*
 * A manual run that prints [game] lines instead of asserting; its inputs come from system
 * properties, with defaults of SIM 46000 and point 4003.
 */
package cn.quarovo.ui;

import android.app.Dialog;
import android.widget.TextView;

import com.quarovo.framework.R;

import lorvirex.core.KooPaySelect;
import lorvirex.utils.LorviRexUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: launches the game with the SIM -Dsim=MCC+MNC and buys each of
 * -Dpoints=id,id,... printing what the player was shown; where the Alipay dialog opens, it prints
 * the dialog and presses its button. -Dspent=yuan is what the player has already spent today and
 * this month. Last it prints the player's city as the IP lookup gave it and whether the switch
 * config puts China Mobile's MM first there (KooPaySelect, as LorviRexAdapter's second flag starts
 * it). Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		String sim = System.getProperty("sim", "46000");
		KooUiActivity activity = GameHost.launch(sim).get();
		// Built here so the run can ask useMM at the end.
		KooPaySelect select = new KooPaySelect(activity);
		System.out.println("[game] started with SIM " + sim);
		String spent = System.getProperty("spent");
		if (spent != null) {
			// Written after launch but before the first purchase.
			GameHost.spent(spent);
		}
		for (String point : System.getProperty("points", "4003").split(",")) {
			String shown = GameHost.buy(point.trim(), 3000);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The dialog is only examined when no message came within three seconds and a dialog
			// is still showing.
			if (shown == null && dialog != null && dialog.isShowing()) {
				System.out.println("[game] Alipay dialog: "
						+ ((TextView) dialog.findViewById(R.id.koopay_content_gamename)).getText() + " / "
						+ ((TextView) dialog.findViewById(R.id.koopay_content_payinfo)).getText() + " [确认支付]");
				// Presses confirm and then waits up to ten seconds for the answer.
				shown = GameHost.shownAfter(() -> dialog.findViewById(R.id.koopay_sure_btn).performClick(), 10000);
			}
			System.out.println("[game] " + point.trim() + " -> " + (shown == null ? "(no answer)" : shown));
		}
		// The city file fills in from a background lookup, so the run waits up to five seconds for
		// it before printing.
		GameHost.waitFor(() -> !LorviRexUtils.getLocalData(activity, "koogamepayselect.cfg").isEmpty(), 5000);
		System.out.println("[game] city " + LorviRexUtils.getLocalData(activity, "koogamepayselect.cfg")
				+ ", MM first: " + select.useMM());
		// Keeps the looper running one more second so that late posts finish before the test ends.
		GameHost.waitFor(() -> false, 1000);
	}
}
