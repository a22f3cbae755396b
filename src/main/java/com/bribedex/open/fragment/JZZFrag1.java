/*
 * Shows a fixed layout with no data. It reads no arguments and sets no views, so the screen is
 * whatever the layout itself defines.
 */
package com.bribedex.open.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bribedex.open.R;

/**
 * 居住证次要信息
 */

public class JZZFrag1 extends Fragment {
    /**
     * No Bundle is attached, because this fragment reads nothing from its arguments.
     */
    public static JZZFrag1 newInstance() {
        return new JZZFrag1();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent view.
        return inflater.inflate(R.layout.fram_jzz1, null);
    }
}
