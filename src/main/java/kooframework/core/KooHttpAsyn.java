/*
 * Runs one HTTP exchange per thread. A caller builds the request, may attach a body entity, and
 * then starts it; run reports the outcome to the listener. The static post helper wraps this for
 * fire-and-forget form posts, pairing its fields and attaching a listener that only logs failures.
 */
package kooframework.core;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * One HTTP request on its own thread. The listener is called on that thread: onSucess with the
 * body for a 200 answer, onFailed with the HTTP code (-1 when no answer came) otherwise.
 */
public class KooHttpAsyn extends Thread {

	public interface HttpListener {
		void onSucess(String url, String result);

		void onFailed(String url, int httpCode, String type);
	}

	private final String mUrl;
	private final String mMethod;
	private final HttpListener mListener;
	private HttpEntity mEntity;

	public KooHttpAsyn(String url, String method, HttpListener listener) {
		mUrl = url;
		mMethod = method;
		mListener = listener;
	}

	/**
	 * POSTs the name/value pairs in fields as a form, in the background; a failure is only logged.
	 */
	public static void post(String url, String... fields) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Fields pair up as name, value; with an odd count the last name is dropped, so five
		// strings post two pairs.
		for (int i = 0; i + 1 < fields.length; i += 2) {
			params.add(new BasicNameValuePair(fields[i], fields[i + 1]));
		}
		KooHttpAsyn http = new KooHttpAsyn(url, "POST", LOG_FAILURE);
		try {
			// If the entity can't be built, the thread is never started and nothing is logged.
			http.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return;
		}
		http.start();
	}

	private static final HttpListener LOG_FAILURE = new HttpListener() {
		@Override
		public void onSucess(String url, String result) {
		}

		@Override
		public void onFailed(String url, int httpCode, String type) {
			Log.e("KooHttpAsyn", url + " failed: " + httpCode + " " + type);
		}
	};

	public void setEntity(HttpEntity entity) {
		mEntity = entity;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
			conn.setRequestMethod(mMethod);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			if (mEntity != null) {
				conn.setDoOutput(true);
				if (mEntity.getContentType() != null) {
					// The entity's own content type, for a form post the URL-encoded form type, is
					// sent as the header.
					conn.setRequestProperty("Content-Type", mEntity.getContentType().getValue());
				}
				OutputStream out = conn.getOutputStream();
				mEntity.writeTo(out);
				out.close();
			}
			int code = conn.getResponseCode();
			// Any code other than 200, even another 2xx, counts as a failure with type "http".
			if (code != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				mListener.onFailed(mUrl, code, "http");
				return;
			}
			InputStream in = conn.getInputStream();
			String body = new String(in.readAllBytes(), "UTF-8");
			in.close();
			mListener.onSucess(mUrl, body);
		} catch (Exception e) {
			// Any exception, from connecting through reading, ends as code -1 with the exception's
			// simple class name as the type.
			mListener.onFailed(mUrl, -1, e.getClass().getSimpleName());
		}
	}
}
