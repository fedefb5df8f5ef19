/*
 * Keeps one module per name in a singleton table, filled both by Module's constructor and by
 * Start. A call is answered by forwarding it to the module under that name. Pause and resume are
 * relayed to every module in registration order.
 */
package koomarket.export;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Relays the game's calls to the channel modules by name, and the activity's lifecycle to every
 * module.
 */
public class ChannelExport {

	private static ChannelExport mChannelExport = null;

	private final Map<String, Module> mModules = new LinkedHashMap<String, Module>();

	public static synchronized ChannelExport SharedChannelExport() {
		if (mChannelExport == null) {
			mChannelExport = new ChannelExport();
		}
		return mChannelExport;
	}

	/**
	 * The given modules, if any, are registered beside those that registered themselves.
	 */
	public void Start(Context context, Module[] modules) {
		if (modules != null) {
			for (Module module : modules) {
				RegisterModule(module.GetModuleName(), module);
			}
		}
	}

	public synchronized void RegisterModule(String moduleName, Module module) {
		// A repeated name replaces the module but keeps its place in the order.
		mModules.put(moduleName, module);
	}

	/**
	 * Calls Execute of the named module; an unknown module answers "".
	 */
	public String RequestChannel(String module, String function, String args, String callback) {
		Module target;
		synchronized (this) {
			// Only the lookup holds the lock; Execute runs outside it, so other threads can
			// register modules or relay lifecycle calls meanwhile.
			target = mModules.get(module);
		}
		if (target == null) {
			return "";
		}
		return target.Execute(function, args, callback);
	}

	public synchronized void onResume(Activity page) {
		for (Module module : mModules.values()) {
			module.onResume(page);
		}
	}

	public synchronized void onPause(Activity page) {
		for (Module module : mModules.values()) {
			module.onPause(page);
		}
	}

	public void onDestroy() {
	}
}
