/*
 * Sets up the switch config, then the optional pay-limit and pay-select helpers according to its
 * flags. Only the pay limit is kept, and both pay-limit calls do nothing when it wasn't created.
 */
package lorvirex.export;

import android.content.Context;

import lorvirex.core.KooConfig;
import lorvirex.core.KooPayLimit;
import lorvirex.core.KooPaySelect;

/**
 * Starts the switch config and, by its flags, the pay limits (which send purchases to Alipay past
 * the config's limits) and the MM choice by city.
 */
public class LorviRexAdapter {

	private KooPayLimit mPayLimit;

	public LorviRexAdapter(Context context, boolean usePayLimit, boolean usePaySelect) {
		new KooConfig(context);
		if (usePayLimit) {
			mPayLimit = new KooPayLimit(context);
		}
		if (usePaySelect) {
			new KooPaySelect(context);
		}
	}

	/**
	 * True once today's or this month's spending reaches the config's limit.
	 */
	public boolean isExceed2Alipay() {
		// Without a pay limit this is always false.
		return mPayLimit != null && mPayLimit.isExceed2Alipay();
	}

	public void saveLocal(String money) {
		if (mPayLimit != null) {
			mPayLimit.saveLocal(money);
		}
	}
}
