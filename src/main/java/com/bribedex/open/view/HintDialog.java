/*
 * Shows a single-button message dialog whose text comes from the constructor and can be changed
 * later with setContent. showEdt swaps the message for a password field, and getEdt then reads
 * what was typed. The view is built in the constructor, so the setters need no extra setup; the
 * button callback is responsible for dismissing.
 */
package com.bribedex.open.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;

public class HintDialog extends Dialog {

	private TextView rightBtn;
	private TextView result;
	private Context context;
	private EditText password;
	private ImageView logo;
	private MyApplication app;
	private String tv_hint;

	public HintDialog(@NonNull Context context,String tv_hint) {
		// Uses the ShareDialog style rather than the default dialog theme.
		super(context, R.style.ShareDialog);
		this.context = context;
		this.tv_hint = tv_hint;
		initView();
	}

	private void initView() {
		app = MyApplication.getApp();
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
		setContentView(view);

		result = (TextView) view.findViewById(R.id.result_text);
		rightBtn = (TextView) view.findViewById(R.id.result_home);
		password = (EditText) view.findViewById(R.id.password);

		// The hint passed in is shown at once; a null hint leaves the field empty.
		result.setText(tv_hint);
	}

	public void setContent(String text) {
		result.setText(text);
	}

	/**
	 * Sets both the label and the listener on the single button.
	 */
	public void setRightClick(String text, final ClickLister rightClick) {
		rightBtn.setText(text);
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rightClick.OnClick();
			}
		});
	}

	/**
	 * Hides the message and shows the password field in the same place, so setContent has no
	 * visible effect after this.
	 */
	public void showEdt(){
		result.setVisibility(View.GONE);
		password.setVisibility(View.VISIBLE);
	}
	/**
	 * Returns the current text, which is an empty string if nothing was typed.
	 */
	public String getEdt(){
		return password.getText().toString();
	}

	public interface ClickLister {
		void OnClick();
	}
}
