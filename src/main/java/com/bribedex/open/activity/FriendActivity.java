/*
 * Shows the logged-in user's friend list, lets the user tick rows, and edits or deletes the ticked
 * friends. Ticking a row adds that friend to optFriends. The title's "编辑" action opens
 * SelectDialog with the handler, and the dialog sends back message 1 to edit the first ticked
 * friend in AddFriendActivity or message 2 to delete every ticked friend. An edit result replaces
 * the row at the index stored when the friend was ticked, and a server reply removes the ticked
 * friends from the list. When Back is pressed, the activity returns whether any edit came back.
 */
package com.bribedex.open.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import baseModule.activity.BaseListActivity;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.bean.FriendResult;
import com.bribedex.open.bean.FriendResult.Friend;
import com.bribedex.open.globle.UrlGloble;
import com.bribedex.open.utils.ToastUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.SelectDialog;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.base.ViewHolder;
import com.example.baselibrary.utils.Glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendActivity extends BaseListActivity<Friend> {
    /**
     * Holds the ticked friends in the order they were ticked; the edit path only uses the first
     * one.
     */
    private List<Friend> optFriends = new ArrayList<>();
    private SelectDialog mPop;
    private int optIndex;
    /**
     * Set to true once AddFriendActivity returns an edited friend, and sent to the caller when
     * Back is pressed.
     */
    boolean isUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = MyApplication.getApp();

        title.setTitle("好友列表");
        title.setRightTxtAndClick("编辑", new ClickListner() {
            @Override
            public void onClick() {
                // The dialog gets a different flag for exactly one ticked friend than for several;
                // with none ticked, only a toast asks the user to choose.
                if (optFriends.size() == 1) {
                    mPop = new SelectDialog(mContext, handler, false);
                    mPop.show(baselay);

                }else if (optFriends.size()>0){
                    mPop = new SelectDialog(mContext, handler, true);
                    mPop.show(baselay);
                }else {
                    ToastUtil.show("请选择亲友");
                }
            }
        });

        WaterMarkUtile.Watermark(mContext, (android.widget.ImageView) findViewById(R.id.water_mark));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_friends;
    }

    @Override
    protected void convertItem(ViewHolder holder, final Friend item, final int position) {
        CheckBox box = holder.getView(R.id.itemfriend_check);
        // A recycled row shows this friend's own selection.
        box.setOnCheckedChangeListener(null);
        box.setChecked(optFriends.contains(item));
        // When a friend is ticked, the listener stores the row position in that friend, so that an
        // edit result can be written back to the same row.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    item.setIndex(position);
                    optFriends.add(item);
                }else {
                    // Removing relies on the friend's equals, the same test that contains uses
                    // above.
                    if (optFriends.size()>0)
                    optFriends.remove(item);
                }
            }
        });
        holder.setText(R.id.itemfriend_name, item.getReltname());
        ImageView view = holder.getView(R.id.itemfriend_header);
        GlideUtils.loadImgCircleNoMery(mContext, item.getImagePath(), view);
    }

    /**
     * what 1 means edit and what 2 means delete; the edit case reads optFriends.get(0), so at
     * least one friend must be ticked.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Intent intent = new Intent(mContext, AddFriendActivity.class);
                    intent.putExtra("isupdate", true);
                    intent.putExtra("friend",optFriends.get(0));
                    startActivityForResult(intent, 201);

                    break;
                case 2:
                    String reltCardIds="";
                    // Each id goes in front of the ones already built, with a comma after it. For
                    // ticked ids A then B: "A," and then "B,A,", so the result is reversed and
                    // ends with a comma.
                    for (int i = 0; i < optFriends.size(); i++){
                        reltCardIds = optFriends.get(i).getReltCardId()+","+reltCardIds;
                    }
                    // map is shared by every request, so it is cleared first to keep keys from an
                    // earlier request out of this one.
                    map.clear();
                    map.put("idCard", app.getLoginIdCard());
                    map.put("reltCardId", reltCardIds);
                    httpUtil.setClass(FriendResult.class);
                    httpUtil.postJson(202, UrlGloble.DelFriendUrl,map,true,"正在删除，请稍后...",FriendActivity.this);
                    break;
            }
        }
    };

    @Override
    protected void getListData(int page) {
        map.clear();
        map.put("idCard",app.getLoginIdCard());
        map.put("message", "false");
        httpUtil.setClass(FriendResult.class);
        // This is request 2001; it reuses the shared map and http helper that the delete request
        // also uses.
        httpUtil.postJson(2001, UrlGloble.GetFriendList, map,true,"正在添加，请稍后...",this);
    }

    @Override
    protected RecyclerView.LayoutManager setLayoutManager(RecyclerView recyclerView) {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected List<Friend> parseArray(Object content) {
        return ((FriendResult)content).getResult();
    }

    @Override
    protected void errorOpt(int what, String msg) {

    }

    @Override
    protected void updateUIOpt(int what, Object content) {
        // The request id is ignored here: every reply drops the ticked friends from mdatas,
        // refreshes the list and clears the selection.
        mdatas.removeAll(optFriends);
        update();
        optFriends.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data.getSerializableExtra("friend")!=null){
            isUpdate = true;
            Friend friend = (Friend) data.getSerializableExtra("friend");
            // The index comes from the first ticked friend, which is the friend that message 1
            // sent to AddFriendActivity.
            updateIndex(optFriends.get(0).getIndex(), friend);
            optFriends.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before the default Back handling finishes the activity, so the
            // caller receives isUpdate.
            Intent intent = new Intent();
            intent.putExtra("isUpdate", isUpdate);
            setResult(Activity.RESULT_OK, intent);
        }

        return super.onKeyDown(keyCode, event);
    }
}
