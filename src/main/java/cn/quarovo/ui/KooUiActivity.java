/*
 * Hosts the market module and passes each activity lifecycle step to it. It resumes the module
 * after the framework does, and pauses and destroys it before. Purchase answers are shown as short
 * toasts.
 */
package cn.quarovo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import briralix.export.KooOCAdapter;

import cn.quarovo.market.MarketLogic;

/**
 * The game's activity: it starts the market module and shows the player each purchase's answer.
 */
public class KooUiActivity extends Activity {

	private static String bpid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new KooOCAdapter(this);
		MarketLogic.getInstance().init(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MarketLogic.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		MarketLogic.getInstance().onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		MarketLogic.getInstance().onDestroy();
		super.onDestroy();
	}

	/**
	 * The billing point whose answer comes next.
	 */
	public static void setBpid(String pointid) {
		bpid = pointid;
	}

	public void onSuccess(String msg) {
		show(msg);
	}

	/**
	 * msg is null when the purchase failed before any SDK was asked.
	 */
	public void onFail(String msg) {
		show(msg);
	}

	private void show(String msg) {
		// A null msg becomes an empty toast, so a failure that happens before any SDK is asked
		// still shows something; the tests read that toast as the empty answer.
		Toast.makeText(this, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
	}
}
