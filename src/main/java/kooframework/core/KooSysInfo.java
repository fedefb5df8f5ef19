/*
 * Static lookups on the given Context that fall back instead of failing on ordinary absence. Text
 * answers fall back to an empty string, the operator to null and the network check to false. The
 * channel, game id and name getters and GameVersion are plain aliases of the meta-data and version
 * readers.
 */
package kooframework.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

/**
 * Facts about the device and the game: the SIM's operator, the manifest's meta-data, the version
 * name, the phone's ids and whether a network is connected.
 */
public class KooSysInfo {

	/**
	 * "ChinaMobile", "ChinaUnicom" or "ChinaTelecom" by the SIM's MCC+MNC; null for any other.
	 */
	public static String getISP(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm == null ? null : tm.getSimOperator();
		// Checked before the switch, since switching on a null String throws; an empty operator
		// reaches the default and gives null.
		if (operator == null) {
			return null;
		}
		// Only these eleven codes are known; any other, for example 45400, returns null and
		// callers must choose their own fallback.
		switch (operator) {
		case "46000":
		case "46002":
		case "46004":
		case "46007":
		case "46008":
			return "ChinaMobile";
		case "46001":
		case "46006":
		case "46009":
			return "ChinaUnicom";
		case "46003":
		case "46005":
		case "46011":
			return "ChinaTelecom";
		default:
			return null;
		}
	}

	/**
	 * The manifest's meta-data under key as text (a numeric value too); "" when absent.
	 */
	public static String GetMetaDataString(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			// Bundle.get returns the stored object whatever its type, and String.valueOf turns it
			// into text.
			if (metaData != null && metaData.get(key) != null) {
				return String.valueOf(metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package only prints the trace and falls through to the empty answer.
			e.printStackTrace();
		}
		return "";
	}

	public static String GetChannelID(Context context, String key) {
		return GetMetaDataString(context, key);
	}

	public static String GetGameID(Context context, String key) {
		return GetMetaDataString(context, key);
	}

	public static String GetGameName(Context context, String key) {
		return GetMetaDataString(context, key);
	}

	/**
	 * The manifest's versionName; "" when it can't be read.
	 */
	public static String GetVersion(Context context) {
		try {
			String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			// A package without a versionName gives "" rather than null.
			return version == null ? "" : version;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String GameVersion(Context context) {
		return GetVersion(context);
	}

	/**
	 * The device id; "" where the system refuses it, as it does to apps since Android 10.
	 */
	public static String getIMEI(Context context) {
		try {
			// Only a SecurityException is caught; the empty answer also covers a null id.
			String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			return imei == null ? "" : imei;
		} catch (SecurityException e) {
			return "";
		}
	}

	/**
	 * The SIM's subscriber id; "" where the system refuses it.
	 */
	public static String getIMSI(Context context) {
		try {
			String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static boolean isConnectingToInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// True only when there is an active network that reports itself connected; a missing
		// ConnectivityManager or no active network gives false.
		return info != null && info.isConnected();
	}
}
