/*
 * Holds the month, day, pay limits and MM priority table that KooPayLimit and KooPaySelect read
 * through package-visible static fields. The constructor first sets the month and day from the
 * device clock, then loads the server config on a background thread. Until that finishes, the
 * default limits and a null priority table are in effect. Offline, or when the server gives an
 * empty reply, the copy cached in koogameconfig.cfg is parsed instead, and every non-empty reply
 * overwrites that cache.
 */
package lorvirex.core;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import lorvirex.utils.LorviRexUtils;

import kooframework.core.KooSysInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class KooConfig {
	private static final String TAG = KooConfig.class.getSimpleName();

	protected static String configMonth = "";
	protected static String configDate = "";
	/**
	 * The limits are compared with the sums of money strings that KooPayLimit saves, so they use
	 * the same unit as PayInfoArgs money.
	 */
	protected static double configDayPayLimit = 70;
	protected static double configMonthPayLimit = 300;
	protected static JSONObject configMMPriority = null;
	protected static String channel = "";

	private Context mContext;

	public KooConfig(Context context) {
		mContext = context;
		// The channel id selects the per-channel entries in the config, and KooPaySelect uses it
		// as well.
		channel = KooSysInfo.GetChannelID(context, "TD_CHANNEL_ID");

		// Uses device time so month and day are set before any config arrives; a server time
		// parsed later overwrites them.
		setTime(new Date());

		new Thread() {
			@Override
			public void run() {
				getAndParseConfig();
			}
		}.start();
	}

	private static final String filename = "koogameconfig.cfg";

	private void getAndParseConfig() {
		if (!KooSysInfo.isConnectingToInternet(mContext)) {
			parseConfig(LorviRexUtils.getLocalData(mContext, filename));
		} else {
			String configUrl = "http://config-server.example:9003/KooSwitchConfigCheck/SwitchConfig";
			final String path = configUrl + "?version="
					+ KooSysInfo.GetVersion(mContext) + "&gameId="
					+ KooSysInfo.GetGameID(mContext, "GAME_ID") + "&channelId="
					+ channel;

			// The request runs on a second thread nested inside the one the constructor started.
			new Thread() {
				@Override
				public void run() {
					String config = LorviRexUtils.request(path, "UTF-8");
					if (config == null || "".equals(config)) {
						config = LorviRexUtils.getLocalData(mContext, filename);
					} else {
						LorviRexUtils.save2Local(mContext, filename, config);
					}
					Log.i(TAG, config);
					parseConfig(config);
				}
			}.start();
		}
	}

	private void parseConfig(String message) {
		if (!"".equals(message)) {
			try {
				JSONObject root = new JSONObject(message);
				JSONObject type = root.getJSONObject("type");
				SimpleDateFormat df;
				String serverTime = null;
				try {
					// A per-channel date of the form yyyy-MM-dd wins. If the channel key is
					// missing, serverTime stays null, the parse fails and the outer catch logs it,
					// so the code falls through to the root serverTime below.
					if (type.has("setTime")) {
						JSONObject time = type.getJSONObject("setTime");
						if (time.has(channel)) {
							serverTime = time.getString(channel);
						}
						df = new SimpleDateFormat("yyyy-MM-dd");
						try {
							setTime(df.parse(serverTime));
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				} catch (Exception ex) {
					Log.e(TAG, "setTime ->" + ex.getMessage());
				}
				if (serverTime == null || "".equals(serverTime)) {
					try {
						// The root serverTime also carries hours, minutes and seconds, but only
						// its month and day are kept.
						serverTime = root.getString("serverTime");
						df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						try {
							setTime(df.parse(serverTime));
						} catch (ParseException e) {
							e.printStackTrace();
						}
					} catch (Exception ex) {
						Log.e(TAG, "serverTime ->" + ex.getMessage());
					}
				}
				if (type.length() != 0) {
					if (type.has("dayPayLimit")) {
						JSONObject dayLimitJson = type
								.getJSONObject("dayPayLimit");
						// A per-channel entry takes precedence over "all". When neither exists,
						// the previous limit, which starts at the default, is kept. Values arrive
						// as strings and are converted by getDouble.
						if (dayLimitJson.has(channel)) {
							configDayPayLimit = LorviRexUtils
									.getDouble(dayLimitJson.getString(channel));
						} else if (dayLimitJson.has("all")) {
							configDayPayLimit = LorviRexUtils
									.getDouble(dayLimitJson.getString("all"));
						}
					}
					if (type.has("monthPayLimit")) {
						JSONObject monthLimitJson = type
								.getJSONObject("monthPayLimit");
						if (monthLimitJson.has(channel)) {
							configMonthPayLimit = LorviRexUtils
									.getDouble(monthLimitJson.getString(channel));
						} else if (monthLimitJson.has("all")) {
							configMonthPayLimit = LorviRexUtils
									.getDouble(monthLimitJson.getString("all"));
						}
					}
					if (type.has("MMPriority")) {
						// The whole object is stored unparsed; KooPaySelect.useMM later picks a
						// city array from it by channel or "all".
						configMMPriority = type.getJSONObject("MMPriority");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			Log.i(TAG, "==" + configMonth + "-" + configDate + "  "
					+ configDayPayLimit + "  " + configMonthPayLimit);
			Log.i(TAG, "==" + configMMPriority);
		}
	}

	private void setTime(Date date) {
		// The month and day are zero-padded two-digit strings, so KooPayLimit can compare them
		// with plain string equality.
		SimpleDateFormat df = new SimpleDateFormat("MM-dd");// 设置日期格式
		String curMonthAndDate = df.format(date);
		configMonth = curMonthAndDate.split("-")[0];
		configDate = curMonthAndDate.split("-")[1];
	}
}
