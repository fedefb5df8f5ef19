/*
 * Builds each report as one flat list of name/value strings. Start stores the game and device
 * pairs once. Every later login or pay report is posted with those pairs first and its own fields
 * after, to the servlet named after the report.
 */
package koomarket.core;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kooframework.core.KooHttpAsyn;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the player's login and each payment, with the game's and the device's ids, to the data
 * service.
 */
public class KooDataAdapter {

	private static final String TAG = KooDataAdapter.class.getSimpleName();
	private static final String DATA_URL = "http://data.example/KooDataCollect/servlet/";

	private static KooDataAdapter mKooDataAdapter = null;

	/**
	 * Empty until Start, so a report sent before it carries only its own fields.
	 */
	private String[] mDevice = new String[0];

	public static synchronized KooDataAdapter SharedKooDataAdapter() {
		if (mKooDataAdapter == null) {
			mKooDataAdapter = new KooDataAdapter();
		}
		return mKooDataAdapter;
	}

	public void Start(Context context, String gameId, String version, String channel,
			String imei, String imsi) {
		mDevice = new String[] { "gameId", gameId, "version", version, "channel", channel,
				"imei", imei, "imsi", imsi };
	}

	public void onLogin(String accountId, String accountType, String loginWay) {
		send("Login", "accountId", accountId, "accountType", accountType, "loginWay", loginWay);
	}

	/**
	 * payData: a JSON object whose fields are reported as they are.
	 */
	public void onPay(String payData) {
		List<String> fields = new ArrayList<String>();
		try {
			JSONObject json = new JSONObject(payData);
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				fields.add(key);
				// optString turns every value into text, so {"price":6} reports price as "6" and a
				// nested object as its JSON text.
				fields.add(json.optString(key));
			}
		} catch (JSONException e) {
			Log.e(TAG, "pay data error: " + e.getMessage());
			// Malformed JSON is logged and nothing is posted.
			return;
		}
		send("Pay", fields.toArray(new String[0]));
	}

	private void send(String servlet, String... fields) {
		String[] record = new String[mDevice.length + fields.length];
		System.arraycopy(mDevice, 0, record, 0, mDevice.length);
		// With the ten device strings and onLogin's six, record holds sixteen strings posted as
		// eight pairs; a field with the same name as a device field is posted twice.
		System.arraycopy(fields, 0, record, mDevice.length, fields.length);
		KooHttpAsyn.post(DATA_URL + servlet, record);
	}
}
