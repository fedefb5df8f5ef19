/*
 * Exposes the KooOC singleton as a Module named "briralix". Construction initializes KooOC with
 * the given context, Execute passes each call and its callback through, and pause and resume
 * events reach KooOC before the base Module handles them.
 */
package briralix.export;

import android.app.Activity;
import android.content.Context;

import koomarket.export.Module;
import briralix.core.KooOC;

public class KooOCAdapter extends Module {

    public KooOCAdapter(Context activity){
        super(null, "briralix");
        // Initialization runs during construction, so Execute can be called right after the
        // adapter is created.
        Start(activity);
    }

    public void Start(Context context) {
        KooOC.getInstance().Init(context);
    }

    @Override
    public String Execute(String method, String params, String callback) {
        KooOC.getInstance().onEvent(method, params, callback);
        return "";
    }

    @Override
    public void onResume(Activity page) {
        KooOC.getInstance().onResume(page);
        super.onResume(page);
    }

    @Override
    public void onPause(Activity page) {
        KooOC.getInstance().onPause(page);
        super.onPause(page);
    }

    @Override
    public String GetModuleName() {
        return "briralix";
    }
}
