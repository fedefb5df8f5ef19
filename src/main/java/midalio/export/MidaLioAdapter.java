/*
 * Exposes the MidaLio singleton as one shared Module named "midalio". Unlike construction-time
 * setup, callers must call Start with an app key and channel themselves. Execute forwards the
 * method and params to MidaLio.onEvent, and lifecycle events go directly to MidaLio.
 */
package midalio.export;

import android.app.Activity;
import android.content.Context;

import koomarket.export.Module;
import midalio.core.MidaLio;

public class MidaLioAdapter extends Module {

    private static final String TAG = MidaLioAdapter.class.getSimpleName();

    private static MidaLioAdapter mMidaLioAdapter = null;

    public static MidaLioAdapter SharedMidaLioAdapter(){
        // Double-checked locking: the outer check avoids locking once the instance exists, and the
        // inner check stops two racing threads from each creating one.
        if (mMidaLioAdapter == null) {
            synchronized (MidaLioAdapter.class) {
                if (mMidaLioAdapter == null) {
                    mMidaLioAdapter = new MidaLioAdapter();
                }
            }
        }
        return mMidaLioAdapter;
    }

    private MidaLioAdapter() {
        super(null, "midalio");
    }

    public boolean Start(Context context, String appKey, String channel) {
        return MidaLio.SharedMidaLio().Start(context, appKey, channel);
    }

    @Override
    public String Execute(String method, String params, String callback) {
        MidaLio.SharedMidaLio().onEvent(method, params);
        return "";
    }

    @Override public void onResume(Activity page) {
        MidaLio.SharedMidaLio().onResume(page);
    }

    @Override public void onPause(Activity page) {
        MidaLio.SharedMidaLio().onPause(page);
    }


    @Override
    public String GetModuleName() {
        return "midalio";
    }

}
