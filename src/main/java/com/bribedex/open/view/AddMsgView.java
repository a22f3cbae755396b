/*
 * Inflates reminder rows into a caller-supplied LinearLayout. addZy appends one message row with a
 * read-state colour. addExtra appends a row per ExtraLine with dividers between them. addTopExtra
 * inserts one row at the top that opens NoticeMsgListActivity. Each call adds views and never
 * clears the parent, so calling twice duplicates rows.
 */
package com.bribedex.open.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribedex.open.R;
import com.bribedex.open.activity.NoticeMsgListActivity;
import com.bribedex.open.bean.ExtraLine;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.utils.ToastUtil;
import com.example.baselibrary.utils.DensityUtil;

import java.util.List;

/**
 * des:添加提醒项目内容
 */

public class AddMsgView {

	//添加站内信息
	public static void addZy(Context mContext, LinearLayout ll_parent, int type, String zy,int readState,
							 View.OnClickListener listener) {
		// Inflating with a null root drops the layout's root layout_ params, so the row gets the
		// parent's default LinearLayout params when added.
		View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.view_tixing, null);
		TextView tv_zy = (TextView) view.findViewById(R.id.txt_zy);
		TextView tv_title = (TextView) view.findViewById(R.id.txt_title);
		tv_title.setVisibility(View.VISIBLE);
		// The badge shows the numeric type, for example type 3 shows "3".
		tv_title.setText(String.valueOf(type));

		tv_zy.setText(zy);
		// Only readState 1 gets the red dot and red text; any other value, including 0, is drawn
		// grey.
		if (readState==1){
			tv_title.setBackgroundResource(R.drawable.point_red);
			tv_zy.setTextColor(mContext.getResources().getColor(R.color.bg_red));
		}else{
			tv_title.setBackgroundResource(R.drawable.point_grey);
			tv_zy.setTextColor(mContext.getResources().getColor(R.color.lightestgray));
		}
		view.setOnClickListener(listener);
		ll_parent.addView(view);
	}

	//添加额外提示信息
	public static void addExtra(final Context mContext, LinearLayout ll_parent,List<ExtraLine> list) {
		ll_parent.setBackgroundResource(R.drawable.shape_write);
		// A divider follows every row except the last, so 3 lines give 5 children: row, divider,
		// row, divider, row. An empty list adds nothing but still sets the background.
		for (int i = 0; i < list.size(); i++) {
			final ExtraLine extraLine = list.get(i);
			View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.view_extra_line, null);
			TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
			TextView txt_default = (TextView) view.findViewById(R.id.txt_default);
			txt_title.setText(extraLine.getTitle());
			// The detail is parsed as HTML, so tags in it render as styling rather than literal
			// text.
			txt_default.setText(Html.fromHtml(extraLine.getDetail()));
			// Rows added here only show a toast when tapped.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ToastUtil.show("系统开发中...");
				}
			});
			ll_parent.addView(view);

			//如果没有到最后一个，则添加分割线
			if (i<list.size()-1){
				//添加分割线
				View divider = new View(mContext);
				// Each divider is full width and 1dp high, inset 5dp on the left and right.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 1));//设置宽高
				int margin = DensityUtil.dip2px(mContext, 5);
				params.setMargins(margin, 0, margin, 0);
				divider.setLayoutParams(params);
				divider.setBackgroundResource(R.color.hint_gray);
				ll_parent.addView(divider);
			}
		}
	}

	//在顶部添加额外提示信息
	public static void addTopExtra(final Context mContext, LinearLayout ll_parent,final ExtraLine extraLine,
								   final int type,final String cardNum) {
		ll_parent.setBackgroundResource(R.drawable.shape_write);

		View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.view_extra_line, null);
		TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
		TextView txt_default = (TextView) view.findViewById(R.id.txt_default);
		txt_title.setText(extraLine.getTitle());
		txt_default.setText(Html.fromHtml(extraLine.getDetail()));
		// The tap opens the notice list with cardNum and type and expects a result under
		// Refresh_code. The cast requires mContext to be an Activity.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, NoticeMsgListActivity.class);
				intent.putExtra("cardNum",cardNum);
				intent.putExtra("type",type);
				((Activity) mContext).startActivityForResult(intent,ReqCodeGloble.Refresh_code);
			}
		});
		// Index 0 puts this row above anything already in the parent.
		ll_parent.addView(view,0);

		//如果下面还有其他内容，则添加分割线
		if (ll_parent.getChildCount()>1){
			//添加分割线
			View divider = new View(mContext);
			// Index 1 places the divider just below the new top row. If the parent was empty, the
			// count is 1 and no divider is added.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(mContext, 1));//设置宽高
			int margin = DensityUtil.dip2px(mContext, 5);
			params.setMargins(margin, 0, margin, 0);
			divider.setLayoutParams(params);
			divider.setBackgroundResource(R.color.hint_gray);
			ll_parent.addView(divider,1);
		}
	}
}
