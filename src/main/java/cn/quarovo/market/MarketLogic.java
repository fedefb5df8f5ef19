/*
 * Sends in-game purchase requests to a payment SDK and reports each result to the UI and to
 * analytics. init must run first, with the activity. It starts the channel and data services,
 * picks a carrier adapter from the ISP string, and always starts an Alipay adapter, with both
 * adapters sharing one callback. A request goes from marketLogic through a Handler message to pay.
 * pay stores the stripped point id and sends it to Alipay or to the carrier adapter. The callback
 * records the money and the SDK name, then payCallback tells the activity and uploads a JSON
 * record. Because the callback reads the stored pointid, only one purchase should be in flight at
 * a time.
 */
package cn.quarovo.market;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.quarovo.android.NumberDialog;
import cn.quarovo.ui.KooUiActivity;

import com.quarovo.pay.AliPayAdapter;
import com.quarovo.pay.MobilePayAdapter;
import com.quarovo.pay.TelecomPayAdapter;
import com.quarovo.pay.UnicomPayAdapter;

import lorvirex.export.LorviRexAdapter;

import kooframework.core.KooSysInfo;

import koomarket.core.KooDataAdapter;
import koomarket.core.pay.PayBase;
import koomarket.core.pay.PayCallBackListener;
import koomarket.export.ChannelExport;

import midalio.export.MidaLioAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketLogic {

	private static final int MSG_PAYCHID = 100;


	/**
	 * Lazily created singleton. The static mHandler also reaches the instance through getInstance,
	 * so every field below is shared process-wide.
	 */
	private static MarketLogic marketLogic;
	public static NumberDialog mNumberDialog = null;

	private KooUiActivity activity;

	public static MarketLogic getInstance() {
		if (marketLogic == null) {
			marketLogic = new MarketLogic();
		}
		return marketLogic;
	}

	/**
	 * Throws ClassCastException unless the context is a KooUiActivity. Any ISP string other than
	 * "ChinaUnicom" or "ChinaTelecom", including null, falls through to the mobile adapter.
	 */
	public void init(Context sAppContext) {
		activity = (KooUiActivity) sAppContext;
		koodataUP();
		mMNO = KooSysInfo.getISP(activity);
		extendAdapter = new LorviRexAdapter(activity, true,false);
		if ("ChinaUnicom".equals(mMNO)) {
			payBase = new UnicomPayAdapter();
			payBase.Start(activity, InfoArgs.ltInfoArgs, callback);
		} else if ("ChinaTelecom".equals(mMNO)) {
			payBase = new TelecomPayAdapter();
			payBase.Start(activity, InfoArgs.dxInfoArgs, callback);
		} else {
			payBase = new MobilePayAdapter(false);
			payBase.Start(activity, InfoArgs.ydInfoArgs, callback);
		}
		aliPayBase = new AliPayAdapter();
		aliPayBase.Start(activity, InfoArgs.aliInfoArgs, callback);
	}

	private void koodataUP() {
		ChannelExport.SharedChannelExport().Start(activity, null);
		MidaLioAdapter.SharedMidaLioAdapter().Start(activity,
				KooSysInfo.GetMetaDataString(activity, "TD_APP_ID"),
				KooSysInfo.GetChannelID(activity, "TD_CHANNEL_ID"));
		KooDataAdapter.SharedKooDataAdapter().Start(activity,
				KooSysInfo.GetGameID(activity, "GAME_ID"),
				KooSysInfo.GameVersion(activity),
				KooSysInfo.GetChannelID(activity, "TD_CHANNEL_ID"),
				KooSysInfo.getIMEI(activity), KooSysInfo.getIMSI(activity));
		KooDataAdapter.SharedKooDataAdapter().onLogin("-1", "other", "sp");

	}

	public void marketLogic(String pointid) {

		// A null or empty point reports a failure at once, with an empty id. Points "98" and "80"
		// return with no callback at all, so the activity hears nothing back for them.
		if (pointid!= null &&!"".equals(pointid)) {
			if(pointid.equals("98")||pointid.equals("80")){
				return;
			}
			Message msg = mHandler.obtainMessage();
			msg.what = MSG_PAYCHID;
			msg.obj = pointid;
			mHandler.sendMessage(msg);
		}else{
			payCallback("",0,null);
		}
	}

	/**
	 * This Handler is built with no explicit Looper, so it binds to the Looper of the thread that
	 * first loads MarketLogic. Loading the class on a thread without a Looper throws.
	 */
	public static final Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PAYCHID:// 发起支付
				String point = (String) msg.obj;
				MarketLogic.getInstance().pay(point);

				break;

			default:
				break;
			}

		}

	};
	
	PayBase payBase = null;
	PayBase aliPayBase = null;
	LorviRexAdapter extendAdapter = null;
	private String mMoney = "0";
	private String mMNO;
	private String sdkName = "-1";
	private String sdkMethod = "sms";
	String pointid;

	public void pay(String point) {
		// For "4003#x", index is 4 and the id becomes "4003". With no "#", index is -1 and the
		// whole string is kept. A leading "#" also keeps the whole string.
		int index = point.indexOf("#");
		
		if (index > 0) {
			pointid = point.substring(0, index);
		} else {
			pointid = point;
		}
		// When true, Alipay takes every purchase and the carrier adapter is bypassed.
		if (extendAdapter.isExceed2Alipay()) {
			aliPayBase.Pay(pointid);
		} else {
			if (payBase != null) {
				payBase.Pay(pointid);
			} else {
				payCallback(pointid,0,"支付失败");
			}
		}

	}

	final PayCallBackListener callback = new PayCallBackListener() {

		@Override
		public Boolean HandlePayResult(String PaySDK,String money,int Result,String Exts) {
			mMoney = money;
			sdkName = PaySDK;
			// Reports the pointid field last set by pay, not an id from the SDK, so a second pay
			// before this fires would mislabel the result.
			payCallback(pointid ,Result,Exts);
			return null;
		}
	};

	public void payCallback(String pointid, int payResult, String msg) {
		KooUiActivity.setBpid(pointid);
		// 0 means failure and 1 means success; success first saves mMoney locally. Any other code
		// updates no UI, but is still uploaded below.
		switch (payResult) {
		case 0:
			getInstance().activity.onFail(msg);
			break;
		case 1:
			extendAdapter.saveLocal(mMoney);
			getInstance().activity.onSuccess(msg);
			break;
		default:
			break;
		}

		payDataUp(pointid, payResult + "");

	}

	private void payDataUp(String pointid, String payResult) {

		JSONObject PayData = new JSONObject();
		try {
			PayData.put("payResult", payResult);
			PayData.put("pointInfo", pointid);
			PayData.put("price", mMoney);
			PayData.put("payUse", sdkName);
			PayData.put("payMethod", sdkMethod);
			KooDataAdapter.SharedKooDataAdapter().onPay(PayData.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void onPause() {
		ChannelExport.SharedChannelExport().onPause(activity);
		if (payBase != null) {
			payBase.onPause();
		}
	}

	public void onResume() {
		ChannelExport.SharedChannelExport().onResume(activity);
		if (payBase != null) {
			payBase.onResume();
		}
	}

	public void onDestroy() {
		ChannelExport.SharedChannelExport().onDestroy();
		if (payBase != null) {
			payBase.onDestroy();
		}

	}

	/*
	 * 调用渠道内接口
	 * @module : 调用渠道中的模块名
	 * @function : 调用模块中的函数名
	 * @args : 参数
	 * @callback : 回调接口
	 */
	public String Operator(String module, String function, String args, String callback) {
		return ChannelExport.SharedChannelExport().RequestChannel(module,function,args,callback);
	}

}
