/*
 * Draws a string around a circle, one character at a time, rotating the canvas about the view
 * centre for each. The constructor reads text, colour, two sizes, two radii, a slot count and bold
 * from XML attributes. setmText later picks the normal or small size and radius by text length,
 * then resizes the slots to the text. onDraw spreads the characters symmetrically around the top.
 */
package com.bribedex.open.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.bribedex.open.R;

public class MyCircleTextView extends View {
	private Paint paint;
	private String mText;
	private int mTextColor;
	private int mTextSize;
	private int angle = 0;
	/**
	 * This is the number of equal angular slots the full circle is divided into.
	 */
	private int maxLenght = 16;
	private int lenght = 16;
	private int oneAngle;
	private boolean isBlod = false;
	private Context context;
	/**
	 * Used as the text baseline y measured from the top of the view, not as a distance from the
	 * centre.
	 */
	private int radius;
	private int normalTextSize;
	private int smallTextSize;
	private int normalRdius;
	private int smallRadius;
	private int paddingBottom;
	private int paddingRight;
	private int paddingTop;
	private int paddingLeft;

	public MyCircleTextView(Context context) {
		this(context, null);
	}

	public MyCircleTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyCircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		TypedArray tya = context.obtainStyledAttributes(attrs, R.styleable.MyCircleTextView, defStyleAttr, 0);

		mText = tya.getString(R.styleable.MyCircleTextView_text);
		mTextColor = tya.getColor(R.styleable.MyCircleTextView_textColor, Color.RED);
		// getDimension returns pixels, so the fallback of 50 means 50px.
		normalTextSize = (int) tya.getDimension(R.styleable.MyCircleTextView_textSize, 50);
		smallTextSize = (int) tya.getDimension(R.styleable.MyCircleTextView_smallTextSize, 50);
		// The normal radius defaults to the normal text size when the attribute is absent.
		normalRdius = (int) tya.getDimension(R.styleable.MyCircleTextView_normalRadius, normalTextSize);
		smallRadius = (int) tya.getDimension(R.styleable.MyCircleTextView_smallRadius, smallRadius);
		lenght = tya.getInteger(R.styleable.MyCircleTextView_length, 16);
		isBlod = tya.getBoolean(R.styleable.MyCircleTextView_isBold, false);
		tya.recycle();
		Log.e("normalTextSize--1", normalTextSize + "");
		Log.e("smallTextSize--1", smallTextSize + "");

		mTextSize = normalTextSize;
		radius = normalRdius;
		// Until setmText is called, the XML length sets the slot count. It must be at least 1,
		// because onDraw divides by it.
		maxLenght = lenght;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paddingLeft = getPaddingLeft();
		paddingTop = getPaddingTop();
		paddingRight = getPaddingRight();
		paddingBottom = getPaddingBottom();
		int halfPaddingLeft = paddingLeft / 2;
		paint = new Paint();
		paint.setColor(mTextColor);
		paint.setTextSize(mTextSize);
		paint.setFakeBoldText(isBlod);

		if (!TextUtils.isEmpty(mText)) {
			char[] chars = mText.toCharArray();
			// This is integer division, so for example 16 slots give 22 degrees instead of 22.5.
			oneAngle = 360 / maxLenght;
			//让文字以顶部为中心左右对称排列
			angle = -(chars.length / 2 * oneAngle);
			// Worked example: 10 characters with 16 slots give an angle of -(5*22) = -110. The
			// characters then sit at -110, -88 and so on up to 88 degrees, each drawn 21px left of
			// centre at y = radius before rotation.
			for (int i = 0; i < chars.length; i++) {
				canvas.save();
				canvas.rotate(360 / maxLenght * i + angle, getWidth() / 2, getHeight() / 2);
				canvas.drawText(chars[i] + "", getWidth() / 2 - 21, radius, paint);
				canvas.restore();
			}
		}
	}

	/**
	 * 设置环形排列的文字
	 *
	 * @param mText
	 */
	public void setmText(String mText) {
		//在文字长度的基础上额外预留6个字符的角度
		maxLenght = mText.length() + 6;
		// Text longer than 14 characters switches to the small text size and radius so it fits the
		// ring. The text must be non-null, since its length is read first.
		if (mText.length()>14){
			mTextSize = smallTextSize;
			radius = smallRadius;
		}else {
			mTextSize = normalTextSize;
			radius = normalRdius;
		}
		Log.e("mTextSize",mTextSize+"");
		Log.e("radius",radius+"");

		this.mText = mText;
		// Requests a redraw so onDraw recomputes the angles for the new text.
		invalidate();
	}
}
