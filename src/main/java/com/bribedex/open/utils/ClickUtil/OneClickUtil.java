package com.bribedex.open.utils.ClickUtil;

/**
 * One tag's click interval for AntiShake: a click passes only when CLICK_DELAY_TIME ms have gone
 * by since the last click that passed.
 */
public class OneClickUtil {
	private static final int CLICK_DELAY_TIME = 1000;
	private String methodName;
	private long lastClickTime = 0;

	public OneClickUtil(String methodName) {
		this.methodName = methodName;
	}

	public String getMethodName() {
		return methodName;
	}

	/**
	 * True when this click comes too soon after the last one and is to be ignored.
	 */
	public boolean check() {
		long currentTime = System.currentTimeMillis();
		if (currentTime - lastClickTime > CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			return false;
		}
		return true;
	}
}
