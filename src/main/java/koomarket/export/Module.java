/*
 * Registration happens in the constructor under the name passed in, so just constructing a
 * subclass makes it reachable; ChannelExport.Start registers it again under GetModuleName().
 */
package koomarket.export;

import android.app.Activity;
import android.content.Context;

/**
 * Base of a channel module. A module registers itself with ChannelExport under its name, which
 * then hands it the game's calls (Execute) and the activity's lifecycle.
 */
public abstract class Module {

	public Module(Context context, String moduleName) {
		ChannelExport.SharedChannelExport().RegisterModule(moduleName, this);
	}

	public abstract String Execute(String method, String params, String callback);

	public void onResume(Activity page) {
	}

	public void onPause(Activity page) {
	}

	public abstract String GetModuleName();
}
