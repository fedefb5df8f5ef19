/*
 * Tracks cumulative payments for the current day and month in koogamepaylimit.cfg and checks them
 * against the limits in KooConfig. isExceed2Alipay must run before saveLocal, because it loads the
 * stored totals into the fields and resets them for a new day or month, and saveLocal adds the new
 * amount to those fields.
 */
package lorvirex.core;

import android.content.Context;
import android.util.Log;

import lorvirex.utils.LorviRexUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class KooPayLimit {
	private static final String TAG = KooPayLimit.class.getSimpleName();

	private static final String filename = "koogamepaylimit.cfg";

	private Context mContext;
	private String localMonth = "";
	private String localDate = "";
	private double localDayPay = 0;
	private double localMonthPay = 0;

	public KooPayLimit(Context context) {
		mContext = context;
	}

	public boolean isExceed2Alipay() {
		String localLimit = getLocalPayLimit();
		try {
			JSONObject payLimit = new JSONObject(localLimit);
			localMonth = payLimit.getString("month");
			localDate = payLimit.getString("date");
			localDayPay = payLimit.getDouble("alldaypay");
			localMonthPay = payLimit.getDouble("allmonthpay");
		} catch (JSONException e) {
			Log.e(TAG, "local data error: " + e.getMessage());
		}

		// Example: with a month limit of 300, suppose the stored month equals the config month,
		// the day differs, and the stored totals are 60 for the day and 250 for the month. The day
		// total resets to 0 and 250 < 300, so this returns false; saveLocal("10") then writes 10
		// and 260.
		if (localMonth.equals(KooConfig.configMonth)) {
			if (!localDate.equals(KooConfig.configDate)) {
				localDayPay = 0;
			}

			if (localMonthPay >= KooConfig.configMonthPayLimit
					|| (localDate.equals(KooConfig.configDate) && localDayPay >= KooConfig.configDayPayLimit)) {
				return true;
			}
		} else {
			// In a new month both totals start from zero, so the next save records only the new
			// amount.
			localDayPay = 0;
			localMonthPay = 0;
		}
		return false;
	}

	public void saveLocal(String money) {
		JSONObject payLimit = new JSONObject();
		try {
			payLimit.put("month", KooConfig.configMonth);
			payLimit.put("date", KooConfig.configDate);
			payLimit.put("alldaypay",
					LorviRexUtils.getDouble(money) + localDayPay);
			payLimit.put("allmonthpay",
					LorviRexUtils.getDouble(money) + localMonthPay);
		} catch (JSONException e1) {
			Log.e(TAG, "put data error: " + e1.getMessage());
		}
		LorviRexUtils.save2Local(mContext, filename, payLimit.toString());
	}

	private String getLocalPayLimit() {
		return LorviRexUtils.getLocalData(mContext, filename);
	}
}
