/*
 * Lists the notices for one card number and type. BaseListActivity drives the list through
 * getListData, parseArray and convertItem. There are three ways to change state, all on the
 * searchNotice/readNotice endpoint through the shared objMap. Tapping one unread row goes through
 * MsgPresenteer with id 1000 and that row's position. The title's right text marks all notices
 * read, as request 1009 with state 2. The clear view sends request 1010 with state 0 and then
 * reloads page 1. Results arrive in updateUIOpt or errorOpt. hasClearDate blocks a second clear
 * until some notice has been marked read again.
 */
package com.bribedex.open.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import baseModule.activity.BaseListActivity;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.bean.NoticeMsg;
import com.bribedex.open.presenter.MsgPresenteer;
import com.bribedex.open.utils.ToastUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.base.ViewHolder;

import java.util.List;

public class NoticeMsgListActivity extends BaseListActivity<NoticeMsg.Result.Notice> {
    private MyApplication app;
    private String cardNum;
    /**
     * 判断是否已经清除过已读信息
     **/
    private boolean hasClearDate = true;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so cardNum and type are already set if the
        // base class requests the first page during its own onCreate. If "type" is missing it
        // defaults to 1.
        cardNum = getIntent().getStringExtra("cardNum");
        type = getIntent().getIntExtra("type", 1);
        super.onCreate(savedInstanceState);
        app = MyApplication.getApp();
        title.setTitle("消息列表");
        title.setLeftImg(R.mipmap.img_left);
        title.ssetRightTxtColor(R.color.txt_black);
        title.setRightTxtAndClick("全部已读", new ClickListner() {
            @Override
            public void onClick() {
                // An empty list sends nothing and shows no message.
                if (mdatas.size() <= 0) {
                    return;
                }
                // Every listed notice is checked; only when all have STATE 2 is nothing sent.
                boolean allRead = true;
                for (NoticeMsg.Result.Notice notice : mdatas) allRead &= notice.getSTATE() == 2;
                if (allRead) {
                    ToastUtil.show("全部信息已标记已读");
                    return;
                }
                // objMap is shared by the all-read, clear and single-row requests, so it is
                // emptied first to stop keys from the last request leaking in.
                objMap.clear();
                objMap.put("noticeId", "all");
                objMap.put("cardNum", cardNum);
                objMap.put("type", type);
                objMap.put("state", 2);
                // The response is not parsed into a bean. The 1009 branch of updateUIOpt does not
                // read the object.
                httpUtil2.setClass(null);
                httpUtil2.postJson(1009, "searchNotice/readNotice", objMap, true, getResources().getString(R.string.txt_loading), NoticeMsgListActivity.this);
            }
        });
        title.setLeftClick(new ClickListner() {
            @Override
            public void onClick() {
                finis();
            }
        });
        clear.setVisibility(View.VISIBLE);
        clear.setOnClickListener(this);

        ImageView waterMark = findViewById(R.id.water_mark);
        waterMark.setVisibility(View.VISIBLE);
        WaterMarkUtile.Watermark(mContext, waterMark);
    }

    /**
     * The view id is not checked, so any view that has this activity as its click listener starts
     * a clear. In this class only the clear view is registered.
     */
    @Override
    public void clickEven(View v) {
        super.clickEven(v);
        if (mdatas == null || mdatas.size() <= 0) {
            ToastUtil.show("没有可以删除的数据呢...");
            return;
        }
        // After one successful clear, pressing clear again only shows a toast. This lasts until a
        // notice is marked read through notifyUpdate or the all-read request.
        if (hasClearDate) {
            objMap.clear();
            objMap.put("noticeId", "all");
            objMap.put("cardNum", cardNum);
            objMap.put("type", type);
            objMap.put("state", 0);
            httpUtil2.setClass(null);
            httpUtil2.postJson(1010, "searchNotice/readNotice", objMap, true, getResources().getString(R.string.txt_loading), NoticeMsgListActivity.this);
        } else {
            ToastUtil.show("您已清空已读");
        }

    }


    @Override
    protected void convertItem(ViewHolder holder, final NoticeMsg.Result.Notice notice, final int position) {
        // The row shows a 1-based number. Position 0 is shown as "1", position 4 as "5".
        TextView msg_index = holder.getView(R.id.msg_index);
        TextView msg_detail = holder.getView(R.id.msg_detail);
        LinearLayout msg_lay = holder.getView(R.id.msg_lay);
        msg_index.setText((position + 1) + "");
        msg_detail.setText(notice.getCONTENT());
        // STATE 2 is treated as read and drawn grey. Any other value, including 0, is drawn red.
        if (notice.getSTATE() == 2) {
            msg_index.setBackgroundResource(R.drawable.point_grey);
            msg_detail.setTextColor(getResources().getColor(R.color.lightgray));
        } else {
            msg_index.setBackgroundResource(R.drawable.point_red);
            msg_detail.setTextColor(getResources().getColor(R.color.bg_red));
        }
        msg_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read rows ignore taps. An unread row passes its position along, so the matching
                // notifyUpdate(position) can update that row alone.
                if (notice.getSTATE() != 2) {
                    objMap.clear();
                    objMap.put("noticeId", notice.getID());
                    objMap.put("cardNum", cardNum);
                    objMap.put("type", type);
                    objMap.put("state", 2);
                    MsgPresenteer.notifyMsgState(mContext, 1000, "searchNotice/readNotice", objMap, position);
                }
            }
        });
    }

    @Override
    protected void getListData(int page) {
        // The page argument is not used, so every call asks for the same list. map keeps its other
        // entries, and only these two keys are overwritten.
        map.put("type", type);
        map.put("cardNum", cardNum);
        httpUtil.setClass(NoticeMsg.class);
        httpUtil.postJson(2001, "searchNotice/searchNoticeInfo", map, false, getResources().getString(R.string.txt_loading), this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.item_msg;
    }

    @Override
    protected RecyclerView.LayoutManager setLayoutManager(RecyclerView recyclerView) {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected List<NoticeMsg.Result.Notice> parseArray(Object object) {
        // The list comes from body.notice_info of the NoticeMsg parsed for request 2001.
        return ((NoticeMsg) object).getBody().getNotice_info();
    }


    @Override
    protected void errorOpt(int requestId, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void updateUIOpt(int requestId, Object object) {
        // isUpdate is set for every request id, including ids this method does not otherwise
        // handle.
        isUpdate = true;
        // Mark-all-read updates the local items instead of reloading. It then replaces the
        // right-text handler, so for the rest of this activity's life further taps only show a
        // toast.
        if (1009 == requestId) {
            hasClearDate = true;
            for (NoticeMsg.Result.Notice notice : mdatas) {
                notice.setSTATE(2);
            }
            updateData(mdatas);
            title.setRightTxtClick(new ClickListner() {
                @Override
                public void onClick() {
                    ToastUtil.show("您已标记过全部已读");
                }
            });
        } else if (1010 == requestId) {
            // A clear reloads page 1 from the server, because the cleared read notices should drop
            // out of the list.
            getData(1);
            hasClearDate = false;
            ToastUtil.show("清空成功");
        }
    }

    /**
     * Sets one row to read and redraws only that row. The position must be a valid index into
     * mdatas; for example, 2 updates the row shown as "3". It also allows clearing again.
     */
    public void notifyUpdate(int position) {
        isUpdate = true;
        mdatas.get(position).setSTATE(2);
        updateIndex(position, mdatas.get(position));
        hasClearDate = true;
    }
}
