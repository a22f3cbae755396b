/*
 * Builds notice-related UI from server calls made with the Context given at construction.
 * newGetNoticeToView loads notice counts for a card and adds a summary line to a LinearLayout.
 * notifyStateByView posts a state change and then greys out the given row so that it reads as
 * handled.
 */
package com.bribedex.open.presenter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import baseModule.utils.HttpUtils;

import com.bribedex.open.R;
import com.bribedex.open.bean.ExtraLine;
import com.bribedex.open.bean.NoticeMsg;
import com.bribedex.open.view.AddMsgView;
import com.example.baselibrary.base.Interface.PublicCallBack;

import java.util.HashMap;
import java.util.Map;

public class ServerPersenter {

    private Context mContext;

    public ServerPersenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Requests index 1 with a page size of 10 and uses only the total and unread counts from the
     * body. With a total of zero or less nothing is added, and the layout is left unchanged.
     */
    public void newGetNoticeToView(int requestCode, final int type, final String cardNum, final LinearLayout ll){
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("cardNum", cardNum);
        map.put("index", 1);
        map.put("page", 10);
        HttpUtils<Object> httpUtils = new HttpUtils<>(mContext);
        httpUtils.setClass(NoticeMsg.class);
        httpUtils.postJson(requestCode, "searchNotice/searchNoticeInfo", map, false, "", new PublicCallBack<Object>() {
            @Override
            public void onSuccess(int requestID, Object response) {
                NoticeMsg noticeMsg = (NoticeMsg) response;
                NoticeMsg.Result result = noticeMsg.getBody();
                if (result.getTotal() <= 0) {
                    return;
                }
                // content is HTML. For example, a total of 5 with 2 unread gives "总数：
                // 5&nbsp;&nbsp;&nbsp;<font color='red'>未读： 2</font>". With 0 unread, only the
                // total part remains.
                String content = "总数： " + result.getTotal()+"&nbsp;&nbsp;&nbsp;";
                if (result.getUnRead() > 0) {
                    content += "<font color='red'>"+"未读： "+result.getUnRead()+"</font>";
                }
                // The ExtraLine pairs the label with the HTML summary and the
                // NoticeMsgListActivity class name. type and cardNum are passed on to addTopExtra
                // along with it.
                ExtraLine line = new ExtraLine("消息", content, "com.bribedex.open.activity.NoticeMsgListActivity");
                AddMsgView.addTopExtra(mContext, ll, line, type, cardNum);

            }

            @Override
            public void onFail(int errorNo, String msg) {
            }
        });
    }


   /**
    * The caller's url and map define the change, and the response body is ignored. view may be
    * null to skip the visual update. Otherwise the view must contain txt_zy and txt_title, because
    * both are styled without null checks.
    */
   public void notifyStateByView(int requestCode, String url, Map<String, Object> map, final View view){
        HttpUtils<Object> httpUtils = new HttpUtils<>(mContext);
        httpUtils.setClass(null);
        httpUtils.postJson(requestCode, url, map, false, "", new PublicCallBack<Object>() {
            @Override
            public void onSuccess(int requestID, Object response) {
                if(view != null){
                    TextView txt_zy = view.findViewById(R.id.txt_zy);
                    TextView txt_title = view.findViewById(R.id.txt_title);
                    txt_title.setBackgroundResource(R.drawable.point_grey);
                    txt_zy.setTextColor(mContext.getResources().getColor(R.color.lightestgray));
                    // Clearing the click listener keeps a row that is already handled from sending
                    // the request again.
                    view.setOnClickListener(null);
                }
            }

            @Override
            public void onFail(int errorNo, String msg) {

            }
        });
    }
}
