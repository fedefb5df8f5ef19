package com.quarovo.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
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
        this.mContext = context;
        this.mListener = listener;
        this.mDlg = new Dialog(this.mContext, R.style.pay_dlg);
        this.mInfoArgs = infoArgs;
        initViews();
    }

    public void show() {
        this.mDlg.show();
    }

    public void close() {
        if (this.mDlg.isShowing()) {
            this.mDlg.dismiss();
        }
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService("layout_inflater");
        View root = inflater.inflate(R.layout.koopay_dlg, null);
        this.gameName = (TextView) root.findViewById(R.id.koopay_content_gamename);
        this.gameName.setText(KooSysInfo.GetGameName(this.mContext, "GAME_NAME"));
        this.payInfo = (TextView) root.findViewById(R.id.koopay_content_payinfo);
        this.payInfo.setText("购买" + this.mInfoArgs.productName + " " + this.mInfoArgs.money + "元");
        this.sureButton = (Button) root.findViewById(R.id.koopay_sure_btn);
        this.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AliPayDlg.this.sureButton.setBackgroundResource(R.drawable.koopay_sure_run);
                AliPayDlg.this.setEnableBtns(false);
                AliPayDlg.this.mListener.selectYes();
            }
        });
        this.mDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AliPayDlg.this.mListener.cancel();
            }
        });
        this.mDlg.requestWindowFeature(1);
        this.mDlg.setContentView(root);
    }

    public void setEnableBtns(boolean enable) {
        this.sureButton.setClickable(enable);
    }

    public interface SelectListener {
        void cancel();

        void selectYes();
    }
}
