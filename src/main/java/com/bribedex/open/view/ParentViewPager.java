/*
 * A ViewPager whose touch paging can be switched on and off, and which starts off. While
 * scrollable is false it neither intercepts nor handles touches, so children still get their
 * events. Page changes made from code are unaffected.
 */
package com.bribedex.open.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ParentViewPager extends ViewPager {

	private boolean scrollable =false;
	public ParentViewPager(@NonNull Context context) {
		super(context);
	}
	public ParentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollable(boolean scrollable){
		this.scrollable = scrollable;
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The short-circuit skips ViewPager's own interception entirely when scrolling is
		// disabled.
		return scrollable && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		//如果允许触摸则交给ViewPager处理，如果不允许触摸则返回false
		return scrollable && super.onTouchEvent(ev);
	}
}
