/*
 * Shows a no-title confirmation dialog with the game name and the item's name and price, and
 * forwards the user's choice to a SelectListener. Pressing the confirm button marks the button as
 * running, makes it unclickable and calls selectYes. Any dismissal, including close() called by
 * the adapter after a result, calls cancel, so the listener must ignore cancel once a result is
 * known.
 */
package com.quarovo.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarovo.framework.R;

import kooframework.core.KooSysInfo;

public class AliPayDlg {
    private TextView gameName;
    AliPayAdapter.AliPayInfoArgs mInfoArgs;
    private TextView payInfo;
    private Button sureButton;
    private Context mContext = null;
    private SelectListener mListener = null;
    private Dialog mDlg = null;

    public AliPayDlg(Context context, SelectListener listener, AliPayAdapter.AliPayInfoArgs infoArgs) {
        mContext = context;
        mListener = listener;
        // Uses the pay_dlg style; the views are built at once, so show() needs no further setup.
        mDlg = new Dialog(mContext, R.style.pay_dlg);
        mInfoArgs = infoArgs;
        initViews();
    }

    public void show() {
        mDlg.show();
    }

    public void close() {
        if (mDlg.isShowing()) {
            mDlg.dismiss();
        }
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.koopay_dlg, null);
        gameName = root.findViewById(R.id.koopay_content_gamename);
        gameName.setText(KooSysInfo.GetGameName(mContext, "GAME_NAME"));
        payInfo = root.findViewById(R.id.koopay_content_payinfo);
        // With productName "Gold" and money "6", this reads "购买Gold 6元".
        payInfo.setText("购买" + mInfoArgs.productName + " " + mInfoArgs.money + "元");
        sureButton = root.findViewById(R.id.koopay_sure_btn);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureButton.setBackgroundResource(R.drawable.koopay_sure_run);
                setEnableBtns(false);
                mListener.selectYes();
            }
        });
        // Back-press, outside touch and close() all pass through here, so cancel can follow
        // selectYes.
        mDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mListener.cancel();
            }
        });
        // Android requires window features to be requested before content is set, so this order
        // must stay.
        mDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDlg.setContentView(root);
    }

    public void setEnableBtns(boolean enable) {
        sureButton.setClickable(enable);
    }

    public interface SelectListener {
        void cancel();

        void selectYes();
    }
}
