/*
 * Gesture-pattern login screen. ButterKnife binds the result text and the lock view in
 * onCreateView. onActivityCreated reads goHome and registers this fragment for the lock's three
 * listener types. When the first pattern is complete, onFirstInputComplete either hands the
 * pattern to LoginPresenter.gureLogin with mode 0, or shows a red error if fewer than 4 points
 * were linked. onDestroyView releases the bindings.
 */
package com.bribedex.open.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bribedex.open.R;
import com.bribedex.open.presenter.LoginPresenter;
import com.syd.oden.gesturelock.view.GestureLockViewGroup;
import com.syd.oden.gesturelock.view.listener.GestureEventListener;
import com.syd.oden.gesturelock.view.listener.GesturePasswordSettingListener;
import com.syd.oden.gesturelock.view.listener.GestureUnmatchedExceedListener;

/**
 * 手势登录
 */

public class LoginGureFrag extends Fragment implements GestureEventListener, GesturePasswordSettingListener, GestureUnmatchedExceedListener {

    /**
     * Returned by ButterKnife.bind; it must be unbound exactly once per created view.
     */
    Unbinder unbinder;
    @BindView(R.id.gesture_result)
    TextView gureResult;
    @BindView(R.id.gesturelock)
    GestureLockViewGroup gureLock;

    /**
     * Read from the arguments and passed unchanged to LoginPresenter.gureLogin.
     */
    private boolean goHome;

    public static LoginGureFrag newInstance(boolean goHome) {
        Bundle bundle = new Bundle();
        // The boolean is boxed to a Boolean when stored, and Bundle.getBoolean reads it back under
        // the same key.
        bundle.putSerializable("goHome", goHome);
        LoginGureFrag fg = new LoginGureFrag();
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If no value was stored, this stays false.
            goHome = arguments.getBoolean("goHome", false);
        }

        gureLock.setGestureEventListener(this);//绘制过程事件监听
        gureLock.setGesturePasswordSettingListener(this);//设置密码监听
        // Sets the unmatched-attempt limit to 3 with this fragment as the listener;
        // onUnmatchedExceedBoundary below is the callback it reaches.
        gureLock.setGestureUnmatchedExceedListener(3, this);//不匹配超过3次
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fram_login_gure, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * These four callbacks are required by the listener interfaces and take no action here.
     */
    @Override
    public void onGestureEvent(boolean matched) {
    }

    @Override
    public void onUnmatchedExceedBoundary() {
    }


    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail() {
    }

    @Override
    public boolean onFirstInputComplete(int len) {
        // len is the number of linked points: 3 shows the error below, and 4 or more sends the
        // pattern string with mode 0, the result view and goHome to the presenter.
        if (len >= 4) {
            //至少4个点方可登录
            LoginPresenter.gureLogin(getActivity(), 0, gureLock.getChooseString(), gureResult, goHome);
        } else {
            //设置过少
            gureResult.setTextColor(Color.RED);
            gureResult.setText("最少连接4个点，请重新输入!");
        }
        return false;
    }


}
