/*
 * Declares the point tables that MarketLogic.init hands to the payment adapters: the carrier table
 * chosen by the phone's ISP, plus the Alipay table, which is always started. Each table lists the
 * same 32 point ids from 4001 to 4037, in the same order, and skips 4008, 4018, 4019, 4028 and
 * 4029. MarketLogic.pay strips any "#" suffix from a point and passes the id to either the carrier
 * adapter or the Alipay adapter. A point that can be bought therefore needs a row in every table.
 */
package cn.quarovo.market;

import com.quarovo.pay.AliPayAdapter;
import com.quarovo.pay.MobilePayAdapter;
import com.quarovo.pay.TelecomPayAdapter;
import com.quarovo.pay.UnicomPayAdapter;

/**
 * The arrays are static and package-private, so they exist once per process and are read only when
 * MarketLogic.init calls Start. In the mobile and unicom tables, many ids share one third
 * argument: "006" for the plain gear rows and "007" for the four-unit rows. The telecom table does
 * the same with two codes. So a code is not a unique key, and lookups must go by the first
 * argument. In the mobile table, only id 4009 passes false as its last argument. When a row is
 * added or removed in one table, the matching row in the other tables must change too.
 */
public class InfoArgs {

	/*
	 * 支付宝支付计费点
	 * */
	static AliPayAdapter.AliPayInfoArgs[] aliInfoArgs = {
			new AliPayAdapter.AliPayInfoArgs("4001","2","5000瑰宝"),
			new AliPayAdapter.AliPayInfoArgs("4002","2","20玉璧"),
			new AliPayAdapter.AliPayInfoArgs("4003","2","兵格"),
			new AliPayAdapter.AliPayInfoArgs("4004","4","技能格"),
			new AliPayAdapter.AliPayInfoArgs("4005","2","五只烧鸡"),
			new AliPayAdapter.AliPayInfoArgs("4006","2","开启宝箱"),
			new AliPayAdapter.AliPayInfoArgs("4007","2","每日推荐"),
			new AliPayAdapter.AliPayInfoArgs("4009","6","等级上限"),
			new AliPayAdapter.AliPayInfoArgs("4010","2","双头铁矛"),
			new AliPayAdapter.AliPayInfoArgs("4011","2","亮银枪"),
			new AliPayAdapter.AliPayInfoArgs("4012","2","真.虎头湛金"),
			new AliPayAdapter.AliPayInfoArgs("4013","2","暗影绿沉枪"),
			new AliPayAdapter.AliPayInfoArgs("4014","2","霸王枪.屠龙"),
			new AliPayAdapter.AliPayInfoArgs("4015","2","丈八蛇矛"),
			new AliPayAdapter.AliPayInfoArgs("4016","4","青龙偃月"),
			new AliPayAdapter.AliPayInfoArgs("4017","4","方天画戟"),
			new AliPayAdapter.AliPayInfoArgs("4020","2","藤甲衣"),
			new AliPayAdapter.AliPayInfoArgs("4021","2","锁子甲"),
			new AliPayAdapter.AliPayInfoArgs("4022","2","乌金铠"),
			new AliPayAdapter.AliPayInfoArgs("4023","2","龙鳞铠"),
			new AliPayAdapter.AliPayInfoArgs("4024","2","玄武铠"),
			new AliPayAdapter.AliPayInfoArgs("4025","2","青魂铠"),
			new AliPayAdapter.AliPayInfoArgs("4026","4","兽面吞头"),
			new AliPayAdapter.AliPayInfoArgs("4027","4","玄冰铠"),
			new AliPayAdapter.AliPayInfoArgs("4030","2","贪婪"),
			new AliPayAdapter.AliPayInfoArgs("4031","2","七星"),
			new AliPayAdapter.AliPayInfoArgs("4032","2","暴怒"),
			new AliPayAdapter.AliPayInfoArgs("4033","2","专精"),
			new AliPayAdapter.AliPayInfoArgs("4034","2","凝神"),
			new AliPayAdapter.AliPayInfoArgs("4035","2","力量"),
			new AliPayAdapter.AliPayInfoArgs("4036","4","血祭"),
			new AliPayAdapter.AliPayInfoArgs("4037","4","名将戒指")
	};

	/*
	 * 移动支付计费点
	 * */
	static MobilePayAdapter.MobilePayInfoArgs[] ydInfoArgs = {
			new MobilePayAdapter.MobilePayInfoArgs("4001","2","010",true),
			new MobilePayAdapter.MobilePayInfoArgs("4002","2","009",true),
			new MobilePayAdapter.MobilePayInfoArgs("4003","2","003",true),
			new MobilePayAdapter.MobilePayInfoArgs("4004","4","004",true),
			new MobilePayAdapter.MobilePayInfoArgs("4005","2","002",true),
			new MobilePayAdapter.MobilePayInfoArgs("4006","2","008",true),
			new MobilePayAdapter.MobilePayInfoArgs("4007","2","005",true),
			new MobilePayAdapter.MobilePayInfoArgs("4009","6","011",false),
			new MobilePayAdapter.MobilePayInfoArgs("4010","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4011","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4012","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4013","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4014","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4015","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4016","4","007",true),
			new MobilePayAdapter.MobilePayInfoArgs("4017","4","007",true),
			new MobilePayAdapter.MobilePayInfoArgs("4020","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4021","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4022","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4023","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4024","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4025","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4026","4","007",true),
			new MobilePayAdapter.MobilePayInfoArgs("4027","4","007",true),			
			new MobilePayAdapter.MobilePayInfoArgs("4030","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4031","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4032","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4033","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4034","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4035","2","006",true),
			new MobilePayAdapter.MobilePayInfoArgs("4036","4","007",true),
			new MobilePayAdapter.MobilePayInfoArgs("4037","4","007",true)
	};

	/*
	 * 联通支付计费点
	 * */
	static UnicomPayAdapter.UnicomPayInfoArgs[] ltInfoArgs = {
			new UnicomPayAdapter.UnicomPayInfoArgs("4001","2","010"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4002","2","009"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4003","2","003"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4004","2","004"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4005","2","002"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4006","2","008"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4007","2","005"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4009","6","011"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4010","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4011","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4012","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4013","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4014","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4015","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4016","4","007"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4017","4","007"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4020","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4021","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4022","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4023","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4024","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4025","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4026","4","007"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4027","4","007"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4030","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4031","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4032","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4033","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4034","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4035","2","006"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4036","4","007"),
			new UnicomPayAdapter.UnicomPayInfoArgs("4037","4","007")
	};

	/*
	 * 电信支付计费点
	 * */
	static TelecomPayAdapter.TelecomPayInfoArgs[] dxInfoArgs = {
			new TelecomPayAdapter.TelecomPayInfoArgs("4001","2","124749","5000瑰宝"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4002","2","124748","20玉璧"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4003","2","124744","兵格"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4004","4","124745","技能格"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4005","2","124743","五只烧鸡"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4006","2","124747","开启宝箱"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4007","2","124746","每日推荐"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4009","6","124742","等级上限"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4010","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4011","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4012","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4013","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4014","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4015","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4016","4","124751","神装"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4017","4","124751","神装"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4020","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4021","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4022","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4023","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4024","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4025","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4026","4","124751","神装"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4027","4","124751","神装"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4030","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4031","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4032","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4033","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4034","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4035","2","124750","普通装备"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4036","4","124751","神装"),
			new TelecomPayAdapter.TelecomPayInfoArgs("4037","4","124751","神装")
	};

}
