/*
 * Decides whether the current device's city is listed in the MM priority table. The constructor
 * starts a background lookup that asks three IP geolocation services in turn, each only when the
 * previous one gave a blank result. The result is "province:city", cached in koogamepayselect.cfg,
 * and the cache is used only when all three come back blank. curCity stays empty until that thread
 * finishes, so useMM called earlier sees no city.
 */
package lorvirex.core;

import android.content.Context;
import android.util.Log;

import lorvirex.utils.LorviRexUtils;

import kooframework.core.KooSysInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KooPaySelect {
	private static final String TAG = KooPaySelect.class.getSimpleName();

	private static final String filename = "koogamepayselect.cfg";
	private Context mContext;
	private String curCity = "";
	private JSONObject configMMPriority = null;

	public KooPaySelect(Context context) {
		mContext = context;

		new Thread() {
			@Override
			public void run() {
				queryCityFromNet();
			}
		}.start();
	}

	public boolean useMM() {
		configMMPriority = KooConfig.configMMPriority;
		if (configMMPriority != null) {
			JSONArray cityArray = null;
			try {
				if (KooConfig.channel != null
						&& configMMPriority.has(KooConfig.channel)) {
					// The channel's own array is preferred; "all" is used only when the channel
					// has no entry.
					cityArray = configMMPriority
							.getJSONArray(KooConfig.channel);
				} else if (configMMPriority.has("all")) {
					cityArray = configMMPriority.getJSONArray("all");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (cityArray != null) {
				for (int i = 0; i < cityArray.length(); i++) {
					try {
						String configCity = cityArray.getString(i);
						// Matches by substring. For example, the entry "上海" matches a curCity of
						// "上海:上海:", and a province-only entry matches every city in that province.
						if (curCity.contains(configCity)) {
							return true;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		}
		return false;
	}

	private void queryCityFromNet() {
		curCity = queryFromSina();
		if ("".equals(curCity.trim())) {
			curCity = queryFrom126();
		}
		if ("".equals(curCity.trim())) {
			curCity = queryFromPconline();
		}

		if ("".equals(curCity.trim())) {
			curCity = LorviRexUtils.getLocalData(mContext, filename);
		} else {
			// Only a non-blank result is cached, so an old city is never overwritten by an empty
			// lookup.
			LorviRexUtils.save2Local(mContext, filename, curCity);
		}
	}

	private String queryFromSina() {
		String city = "";
		if (!KooSysInfo.isConnectingToInternet(mContext)) {
		} else {
			String result = LorviRexUtils
					.request("http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=json",
							"UTF-8");
			try {
				JSONObject cityInfo = new JSONObject(result);
				if (cityInfo != null) {
					String p = "", c = "";
					try {
						p = cityInfo.get("province").toString() + ":";
					} catch (Exception e) {
						Log.e(TAG, "sina p error ");
					}
					try {
						c = cityInfo.get("city").toString();
					} catch (Exception e) {
						Log.e(TAG, "sina c error ");
					}
					// The trailing colon is part of p, so a result is "province:city", or just
					// "province:" when the city field failed.
					city = p + c;
				}
			} catch (JSONException e) {
				Log.e(TAG, "sina error ");
				city = "";
			}
		}
		return city;
	}

	private String queryFrom126() {
		String city = "";
		if (!KooSysInfo.isConnectingToInternet(mContext)) {
		} else {
			String result = LorviRexUtils.request(
					"http://ip.ws.126.net/ipquery", "UTF-8");
			try {
				String temp = "localAddress=";
				JSONObject cityInfo = new JSONObject(
						result.substring(result.indexOf(temp) + temp.length()));
				String p = "", c = "";
				try {
					p = cityInfo.get("province").toString() + ":";
				} catch (Exception e) {
					Log.e(TAG, "126 p error ");
				}
				// municipalities use the province name as the city
				if (p.contains("北京") || p.contains("天津") || p.contains("上海")
						|| p.contains("重庆")) {
					// For these municipalities the province text, including its colon, is reused
					// as the city, giving for example "北京:北京:".
					c = p;
				} else {
					try {
						c = cityInfo.get("city").toString();
					} catch (Exception e) {
						Log.e(TAG, "126 c error ");
					}
				}
				city = p + c;

			} catch (JSONException | StringIndexOutOfBoundsException e) {
				Log.e(TAG, "126 error ");
				city = "";
			}
		}
		return city;
	}

	private String queryFromPconline() {
		String city = "";
		if (!KooSysInfo.isConnectingToInternet(mContext)) {
		} else {
			String result = LorviRexUtils.request(
					"http://whois.pconline.com.cn/ipJson.jsp", "UTF-8");
			try {
				// The reply wraps the JSON in a call like f({...}); the +1 on begin skips the
				// parenthesis, and the +1 on end keeps the closing brace, because substring's end
				// index is exclusive.
				int begin = result.indexOf("({") + 1;
				int end = result.indexOf("})") + 1;
				JSONObject json = new JSONObject(result.substring(begin, end));
				String p = "", c = "";
				try {
					p = json.get("pro").toString() + ":";
				} catch (Exception e) {
					Log.e(TAG, "online p error ");
				}
				try {
					c = json.get("city").toString();
				} catch (Exception e) {
					Log.e(TAG, "online c error ");
				}
				city = p + c;
			} catch (JSONException e) {
				Log.e(TAG, "online error ");
				city = "";
			}
		}
		return city;
	}
}
