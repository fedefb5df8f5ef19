/*
 * The adapters pass their sdkName as PaySDK and the point's money.
 */
package koomarket.core.pay;

/**
 * Receives the result of a payment: Result is 1 for success and 0 for failure.
 */
public interface PayCallBackListener {
	Boolean HandlePayResult(String PaySDK, String money, int Result, String Exts);
}
