/*
 * Keeps one OneClickUtil per string key and passes each check call to the one with that key. A new
 * one is created and stored the first time a key is seen, and entries are only ever added.
 */
package com.bribedex.open.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

//点击防抖动多个点击的工具
public class AntiShake {
	private List<OneClickUtil> utils = new ArrayList<>();

	public boolean check(Object tag) {
		String methodName;
		// A null tag falls back to the name of the method two frames up the current stack trace.
		// Any other tag is keyed by its toString().
		if (null == tag) {
			//如果调用者没有传递tag，则默认使用方法名作为tag
			methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		} else {
			//如果调用者传递了tag
			methodName = tag.toString();
		}
		// This is a linear search. Keys stay unique because a new util is added only after no
		// existing one matched.
		for (OneClickUtil util : utils) {
			//遍历已有的OneClickUtil
			//如果tag值相同
			if (util.getMethodName().equals(methodName)){
				//那么就返回该OneClickUtil的check判定方法
				return util.check();
			}
		}
		//如果遍历之后仍然没有找到tag值相同的OneClickUtil则新建一个util
		OneClickUtil util = new OneClickUtil(methodName);
		utils.add(util);
		return util.check();
	}

	public boolean check() {
		return check(null);
	}
}
