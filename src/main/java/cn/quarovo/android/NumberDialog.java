package cn.quarovo.android;

/**
 * The game's number dialog; the market module only keeps a reference to one.
 */
public class NumberDialog {
}
