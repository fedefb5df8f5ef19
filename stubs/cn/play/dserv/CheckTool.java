/*
 * Stand-in for the check tool that ships with China Telecom's billing SDK, which can't be had
 * here; it has nothing to check on this host.
 */
package cn.play.dserv;

import android.app.Activity;

public class CheckTool {
	public static void init(Activity activity) {
	}
}
