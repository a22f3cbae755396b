/*
 * Fetches an image path for an ID card and an image type from head/picture and shows it in the
 * given ImageView through GlideUtils. A failure only shows the server message as a toast.
 */
package com.bribedex.open.presenter;

import android.content.Context;
import android.widget.ImageView;

import baseModule.utils.HttpUtils;

import com.bribedex.open.bean.GetResult;
import com.bribedex.open.utils.ToastUtil;
import com.example.baselibrary.base.Interface.PublicCallBack;
import com.example.baselibrary.utils.Glide.GlideUtils;

import java.util.HashMap;

public class LoadImgPresenter {

    private Context mContext;

    public LoadImgPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * type is sent as a string, while other presenters put ints. The response is cast to
     * GetResult, which matches the setClass call, and its path is passed unchanged to
     * loadCardNoMery.
     */
    public void getImgUrl(int type, final ImageView imgView, String cardId){
        HttpUtils<Object> httpUtils = new HttpUtils<>(mContext);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("idCard", cardId);
        hashMap.put("type", String.valueOf(type));
        httpUtils.setClass(GetResult.class);
        httpUtils.postJson(1011, "head/picture", hashMap, false, "", new PublicCallBack<Object>() {
            @Override
            public void onSuccess(int requestID, Object response) {
                GetResult getResult = (GetResult) response;
                GlideUtils.loadCardNoMery(mContext, getResult.getPath(), imgView);
            }

            @Override
            public void onFail(int errorNo, String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
