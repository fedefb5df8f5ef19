/*
 * Public fields, read directly by PayBase.Start for the map key and by the adapters for the price
 * they report.
 */
package koomarket.core.pay;

/**
 * One billing point: the id that the game asks for and its price in yuan. Each pay adapter
 * extends it with the fields its SDK needs.
 */
public class PayInfoArgs {
	public String pointid;
	public String money;

	public PayInfoArgs(String pointid, String money) {
		this.pointid = pointid;
		this.money = money;
	}
}
