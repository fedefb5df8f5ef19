/*
 * Runs an Alipay purchase for one pay point and reports exactly one result to mPayCallBack. Pay
 * looks up the point's AliPayInfoArgs and shows an AliPayDlg. Confirming posts a form to mPayUrl,
 * and the returned order string goes to ali_Pay, which runs the Alipay PayTask on a worker thread.
 * The raw result comes back through mHandler to decodeResult, and then through aliPayCallback and
 * handler to the callback. payFlag, set by Pay and cleared by the first aliPayCallback, makes
 * later reports for the same purchase no-ops.
 */
package com.quarovo.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.ArrayList;
import java.util.List;

import kooframework.core.KooHttpAsyn;
import kooframework.core.KooSysInfo;

import koomarket.core.pay.PayBase;
import koomarket.core.pay.PayInfoArgs;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class AliPayAdapter extends PayBase {
    private static final String TAG = AliPayAdapter.class.getSimpleName();
    /**
     * Set only by Pay; handler closes it before reporting.
     */
    private AliPayDlg aliPayDlg;
    /**
     * Args of the current purchase; handler reads its money when reporting, so it must be set
     * before any callback.
     */
    private AliPayInfoArgs infoArgs;
    private String sdkName = "Alipay";
    /**
     * The server answers this POST with the order string handed to ali_Pay.
     */
    private final String mPayUrl = "http://pay.example/payback/servlet/RSATrade";
    /**
     * Runs on the thread that built the adapter. It closes the dialog before reporting, so the
     * dialog's dismiss triggers cancel() only after payFlag is already false, and that second
     * report is dropped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (aliPayDlg != null) {
                aliPayDlg.close();
            }
            Bundle data = msg.getData();
            int result = data.getInt("result");
            String str = data.getString("str");
            mPayCallBack.HandlePayResult(sdkName, infoArgs.money, result, str);
        }
    };
    private boolean payFlag = false;
    private KooHttpAsyn.HttpListener httpListener = new KooHttpAsyn.HttpListener() {
        @Override
        public void onSucess(String url, String result) {
            boolean flag = ali_Pay(result);
            if (!flag) {
                aliPayCallback(0, "系统繁忙！请稍后再试");
            }
        }

        @Override
        public void onFailed(String url, int httpCode, String type) {
            aliPayCallback(0, "支付失败");
        }
    };
    private boolean mbPaying = false;
    /**
     * Message code that mHandler uses to recognize results posted by the pay thread.
     */
    private final int ALIPAY_RESULT = 8;
    /**
     * Moves the PayTask result from the pay thread back to the constructing thread for decoding.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALIPAY_RESULT:
                    decodeResult((String) msg.obj);
                    return;
                default:
                    return;
            }
        }
    };

    @Override
    public Boolean Init() {
        return true;
    }

    /**
     * Only the first call after Pay does anything. It clears payFlag before posting, so a later
     * cancel, failure or duplicate result cannot report twice.
     */
    private void aliPayCallback(int statusCode, String result) {
        if (payFlag) {
            payFlag = false;
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putInt("result", statusCode);
            b.putString("str", result);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    @Override
    public Boolean Pay(String pointid) {
        // Armed before any check so the network-failure report below is delivered.
        payFlag = true;
        infoArgs = (AliPayInfoArgs) mPayArgsMap.get(pointid);
        if (infoArgs == null) {
            Log.e(TAG, " can't find PayInfoArgs by id :" + pointid);
        } else if (!KooSysInfo.isConnectingToInternet(mContext)) {
            aliPayCallback(0, "支付失败，网络未连接");
        } else {
            AliPayDlg.SelectListener selectListener = new AliPayDlg.SelectListener() {
                @Override
                public void selectYes() {
                    // The form fields are subject, body and total_fee, sent URL-encoded as UTF-8;
                    // the listener receives the server's reply.
                    KooHttpAsyn http = new KooHttpAsyn(mPayUrl, "POST", httpListener);
                    List<NameValuePair> params = new ArrayList<>();
                    params.add(new BasicNameValuePair("subject", infoArgs.productName));
                    params.add(new BasicNameValuePair("body", getBody(infoArgs.pointid)));
                    params.add(new BasicNameValuePair("total_fee", infoArgs.money));
                    try {
                        http.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                    } catch (Exception e) {
                        aliPayCallback(0, "支付失败");
                    }
                    http.start();
                }

                @Override
                public void cancel() {
                    aliPayCallback(0, "支付失败");
                }
            };
            aliPayDlg = new AliPayDlg(mContext, selectListener, infoArgs);
            aliPayDlg.show();
        }
        // Returns true on every path; the outcome arrives only through the callback.
        return true;
    }

    /**
     * mbPaying blocks a second PayTask while one is in flight. It is cleared on the pay thread
     * once pay returns.
     */
    private boolean ali_Pay(final String orderInfo) {
        if (mbPaying) {
            return false;
        }
        mbPaying = true;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The cast requires mContext to be an Activity. The call runs off the calling
                // thread, and the result string is posted back as ALIPAY_RESULT.
                PayTask alipay = new PayTask((Activity) mContext);
                String result = alipay.pay(orderInfo);
                mbPaying = false;
                Message msg = mHandler.obtainMessage();
                msg.what = ALIPAY_RESULT;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        return true;
    }

    // Parses "resultStatus={..};memo={..};result={..}" and reports success for status 9000 or 8000.
    private void decodeResult(String str) {
        try {
            // For "resultStatus={9000};memo={};result={...}", retStatus is "9000" and retMemo is
            // empty. A string without the expected markers ends up in the catch and is reported as
            // a failure.
            int expStartPos = str.indexOf("resultStatus={") + "resultStatus={".length();
            int expEndPos = str.indexOf("};memo={");
            String retStatus = str.substring(expStartPos, expEndPos);
            int memoStartPos = expEndPos + "};memo={".length();
            int memoEndPos = str.indexOf("};result={");
            String retMemo = str.substring(memoStartPos, memoEndPos);
            if ("9000".equals(retStatus) || "8000".equals(retStatus)) {
                aliPayCallback(1, "支付成功");
            } else {
                aliPayCallback(0, "支付失败");
                Log.e(TAG, "Alipay failed! Status:" + retStatus + " memo:" + retMemo);
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            aliPayCallback(0, "支付异常！请稍后再试");
        }
    }

    /**
     * Builds a comma-separated body framed by colons. The version loses every "v", then its first
     * dot when it is longer than 5 characters, then its remaining dots become zeros. So "v1.2.3"
     * becomes "1.2.3", then "10203", and "v1.10.2" becomes "1.10.2", then "110.2", then "11002".
     */
    private String getBody(String pointID) {
        String gameVersion = KooSysInfo.GetVersion(mContext);
        if (gameVersion != null && gameVersion.contains("v")) {
            gameVersion = gameVersion.replaceAll("v", "");
        }
        if (gameVersion != null && gameVersion.length() > 5) {
            gameVersion = gameVersion.replaceFirst("\\.", "");
        }
        String body = ":" + KooSysInfo.GetGameID(mContext, "GAME_ID") + ",1," + KooSysInfo.GetChannelID(mContext, "TD_CHANNEL_ID") + ",," + KooSysInfo.getIMEI(mContext) + "," + gameVersion.replaceAll("\\.", "0") + "," + pointID + ",:";
        return body;
    }

    public static class AliPayInfoArgs extends PayInfoArgs {
        protected String productName;

        public AliPayInfoArgs(String pointid, String money, String productName) {
            super(pointid, money);
            this.productName = productName;
        }
    }
}
