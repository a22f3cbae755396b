/*
 * Shows the terms-and-privacy prompt as a dialog whose message is built from styled spans with one
 * tappable link that opens AgreementActivity. The constructor inflates the layout and builds the
 * text, so the two setters can be called right after construction. Neither button closes the
 * dialog itself, so the callbacks must dismiss it.
 */
package com.bribedex.open.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bribedex.open.R;
import com.bribedex.open.activity.AgreementActivity;

/**
 * The dialog uses the default theme, unlike HintDialog and ResultDialog, which pass
 * R.style.ShareDialog.
 */
public class AgreementDialog extends Dialog {

	TextView resultExit;
	TextView resultAgree;
	TextView resultText;
	/**
	 * Kept to start AgreementActivity from the span click.
	 */
	private Context context;

	public AgreementDialog(@NonNull Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.agreement_dialog, null);
		setContentView(view);

		resultText = (TextView) view.findViewById(R.id.result_text);
		resultExit = (TextView) view.findViewById(R.id.result_exit);
		resultAgree = (TextView) view.findViewById(R.id.result_agree);

		// In SpanUtils each setForegroundColor or setClickSpan styles the segment appended just
		// before it. The result is grey intro text, a blue clickable title, then grey closing
		// text.
		SpanUtils.with(resultText)
				.append("\t\t\t欢迎使用电子证件系统，在您使用期间需要连接数据网络或者WLAN，" +
						"产生的流量费用请咨询当地运营商。电子证件系统App所采集的信息用于为您提供优质的服务体验，保障您的个人信息，请在使用前仔细阅读")
				.setForegroundColor(ContextCompat.getColor(context, R.color.lightgray))
				.append("《用户协议和隐私政策》")
				.setClickSpan(new ClickableSpan() {
					@Override
					public void onClick(@NonNull View widget) {
						// Started from the dialog's context without a result, so the dialog stays
						// open underneath.
						Intent intent = new Intent(context, AgreementActivity.class);
						context.startActivity(intent);
					}
				})
				.setForegroundColor(ContextCompat.getColor(context, R.color.blue))
				.append("条款，同意后开启我们的服务。\n" +
						"\t\t\t在使用电子证件系统期间，我们会申请获取您的系统权限 。 在使用过程中，我们还会获取您的个人信息等。\n" +
						"\t\t\t为方便您的查阅，可在登录App后在我的-个人中心-用户协议和隐私政策-隐私权政策条款中查看完整版用户协议和隐私政策内容。")
				.setForegroundColor(ContextCompat.getColor(context, R.color.lightgray))
				.create();


	}

	/**
	 * Only attaches the listener to the exit view; its label stays as set in the layout.
	 */
	public void setLeftClick(String text, final ClickLister leftClick) {
		resultExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				leftClick.OnClick();
			}
		});
	}
	/**
	 * Same as setLeftClick, but for the agree view.
	 */
	public void setRightClick(String text, final ClickLister rightClick) {
		resultAgree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rightClick.OnClick();
			}
		});
	}

	/**
	 * This is the callback shape used by both buttons.
	 */
	public interface ClickLister {
		void OnClick();
	}
}
