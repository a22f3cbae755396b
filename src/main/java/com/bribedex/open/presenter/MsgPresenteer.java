/*
 * Posts a message-state change to a URL supplied by the caller. On success it asks the
 * NoticeMsgListActivity to refresh the item at position; failures are silent.
 */
package com.bribedex.open.presenter;

import android.content.Context;

import baseModule.utils.HttpUtils;

import com.bribedex.open.activity.NoticeMsgListActivity;
import com.example.baselibrary.base.Interface.PublicCallBack;

import java.util.Map;

public class MsgPresenteer {

    /**
     * mContext must be a NoticeMsgListActivity because the success callback casts it. The response
     * body is not parsed.
     */
    public static void notifyMsgState(final Context mContext, int requestCode, String url, Map<String, Object> map, final int position){
        HttpUtils<Object> httpUtils = new HttpUtils<>(mContext);
        httpUtils.setClass(null);
        httpUtils.postJson(requestCode, url, map, true, "", new PublicCallBack<Object>() {
            @Override
            public void onSuccess(int requestID, Object response) {
                ((NoticeMsgListActivity)mContext).notifyUpdate(position);
            }

            @Override
            public void onFail(int errorNo, String msg) {

            }
        });
    }
}
