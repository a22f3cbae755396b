/*
 * Builds the face check's message dialog entirely in code. The Builder stores a title, a message,
 * a button text and a listener, and create() turns them into a vertical white layout with rounded
 * corners and three centred TextViews. create() returns the dialog without showing it.
 */
package lib.BaiduVerify.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.baselibrary.utils.DensityUtil;

/**
 * Message dialog of the face check: a title, a message and one button, built in code.
 */
public class DefaultDialog extends Dialog {

    public DefaultDialog(Context context) {
        super(context);
    }

    /**
     * The button's click handler reads negativeListener from this Builder when the button is
     * tapped, so calling setNegativeButton after create() changes what an existing dialog's button
     * does but not its text.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The button's text and its action; listener gets the dialog and
         * DialogInterface.BUTTON_NEGATIVE.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DefaultDialog create() {
            final DefaultDialog dialog = new DefaultDialog(context);
            // This must come before setContentView at the end of create(), because Android rejects
            // window features requested after the content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int padding = DensityUtil.dip2px(context, 16);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // The bottom padding is half the others, for example 16 becomes 8, leaving the space
            // under the button to the button's own padding.
            layout.setPadding(padding, padding, padding, padding / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(DensityUtil.dip2px(context, 8));
            layout.setBackground(background);

            TextView titleView = new TextView(context);
            // A null title or message leaves that TextView empty, but the TextView is still added.
            titleView.setText(title);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setGravity(Gravity.CENTER);
            layout.addView(titleView);

            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(0, padding, 0, padding);
            layout.addView(messageView);

            TextView button = new TextView(context);
            button.setText(negativeText);
            button.setTextColor(Color.parseColor("#3F51B5"));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, padding / 2, 0, padding / 2);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a listener is set, the dialog stays open unless the listener dismisses
                    // it; only the no-listener case closes it here.
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            layout.addView(button);

            dialog.setContentView(layout);
            // Clears the window's default background so that only the layout's rounded white shape
            // is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
    }
}
