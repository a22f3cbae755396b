/*
 * Password login screen. ButterKnife binds the password box, the login text and the visibility
 * button. onActivityCreated reads goHome and attaches two click handlers. The login handler checks
 * that the password is non-empty and 8–16 characters long before calling LoginPresenter.gureLogin
 * with mode 1. The visibility handler counts taps and switches the input type between plain and
 * masked. onDestroyView releases the bindings.
 */
package com.bribedex.open.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bribedex.open.R;
import com.bribedex.open.presenter.LoginPresenter;
import com.bribedex.open.utils.ToastUtil;

/**
 * 普通登录
 */

public class LoginNormalFrag extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.gurelock_login)
    TextView login;
    @BindView(R.id.gurelock_psw)
    EditText psw;
    @BindView(R.id.password_transform)
    Button   switchButton;

    /**
     * Number of visibility taps so far; an odd count means the password is shown.
     */
    private int     count;
    /**
     * Read from the arguments; defaults to false.
     */
    private boolean goHome;

    public static LoginNormalFrag newInstance(boolean goHome) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goHome", goHome);
        LoginNormalFrag fg = new LoginNormalFrag();
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            goHome = arguments.getBoolean("goHome", false);
        }

        //密码登录
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read on each tap, so it always checks the current text.
                String pasw = psw.getText().toString();
                if (TextUtils.isEmpty(pasw)) {
                    ToastUtil.show("请输入密码");
                    return;
                }
                // The length limits are inclusive: 7 characters is rejected, 8 and 16 pass, 17 is
                // rejected.
                if (pasw.length() < 8 || pasw.length() > 16) {
                    ToastUtil.show("请输入8-16位的密码");
                    return;
                }
                // Mode 1 with no result view, unlike the gesture screen, which passes mode 0 and
                // its TextView.
                LoginPresenter.gureLogin(getActivity(), 1, pasw, null, goHome);
            }
        });
        //密码明文显示
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap gives count 1, so the password is shown; second tap gives count 2, so
                // it is masked again.
                count++;
                if (count % 2 != 0) {
                    v.setBackgroundResource(R.mipmap.open_mingwen);
                    psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Moves the caret back to the end of the text after the input type change.
                    psw.setSelection(psw.length());

                } else {
                    v.setBackgroundResource(R.mipmap.close_mingwen);
                    psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    psw.setSelection(psw.length());

                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fram_login_normal, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the click listeners set in onActivityCreated must not run after
        // this.
        unbinder.unbind();
    }

}
