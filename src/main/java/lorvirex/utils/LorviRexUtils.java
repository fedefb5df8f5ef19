/*
 * Small helpers that turn every failure into a neutral answer: network and file reads give an
 * empty string, a write only prints its trace, and a bad number gives 0.
 */
package lorvirex.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class LorviRexUtils {

	/**
	 * GETs url and returns the body read in charset; "" when there is no 200 answer.
	 */
	public static String request(String url, String charset) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// No method is set, so HttpURLConnection's default GET is used; connecting waits up to
			// 10 s and reading up to 15 s.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return "";
			}
			InputStream in = conn.getInputStream();
			// An unknown charset name throws here, so it also gives "".
			String body = new String(in.readAllBytes(), charset);
			in.close();
			return body;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The text of the app's private file filename; "" when it is absent.
	 */
	public static String getLocalData(Context context, String filename) {
		try {
			FileInputStream in = context.openFileInput(filename);
			String data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			in.close();
			return data;
		} catch (Exception e) {
			return "";
		}
	}

	public static void save2Local(Context context, String filename, String data) {
		try {
			// MODE_PRIVATE replaces the file's whole content.
			FileOutputStream out = context.openFileOutput(filename, Context.MODE_PRIVATE);
			out.write(data.getBytes(StandardCharsets.UTF_8));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The number in text; 0 when it is not one.
	 */
	public static double getDouble(String text) {
		try {
			// Spaces around the number are trimmed, so " 6 " gives 6.0; null or "abc" gives 0.
			return Double.parseDouble(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
