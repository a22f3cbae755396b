/*
 * Shows the electronic ID card and a refreshing QR code for the logged-in user. onCreate posts a
 * cardInfo/allInfo request with type 1. onSuccess then builds two card pages with their indicator
 * points, fills the status bar and starts the QR cycle, or shows a blocking dialog when the card
 * is not ready. Each QR bitmap stays valid until a Handler-posted runnable swaps in an "expired"
 * image; tapping the code cancels that runnable and draws a fresh one. Any resume after the first
 * one leaves for face liveness verification and closes this screen.
 */
package com.bribedex.open.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.bean.HomeBean;
import com.bribedex.open.bean.SFZBean;
import com.bribedex.open.fragment.SFZCardFrag;
import com.bribedex.open.fragment.SFZCardFrag2;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.presenter.ServerPersenter;
import com.bribedex.open.utils.ControlUtil;
import com.bribedex.open.utils.QRCodeUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.utils.encode.PlusCut;
import com.bribedex.open.view.HintDialog;
import com.bribedex.open.view.StateView;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.utils.LogUtil;
import com.example.baselibrary.widget.MyViewPager;
import com.example.baselibrary.widget.TitleControl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import lib.BaiduVerify.FaceLivenessExpActivity;

public class DZ_IdCardActivity extends BaseHttpActivity {
    @BindView(R.id.cardViewpager_title)
    TitleControl title;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.point1)
    ImageView point1;
    @BindView(R.id.point2)
    ImageView point2;
    @BindView(R.id.cardViewpager_state)
    StateView stateView;
    @BindView(R.id.cardViewpager_msg)
    LinearLayout msgLay;
    /**
     * The two lists are filled in step by onSuccess, and MyViewPager.initView receives them
     * together. Index i of the pages goes with index i of the points.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<ImageView> points = new ArrayList<>();
    /**
     * The first card entry from the response. It is null until onSuccess runs.
     */
    SFZBean.SFZCard card;
    @BindView(R.id.img_erweima)
    ImageView qr;


    private MyApplication app;
    /**
     * Set true in onCreate so that onResume can tell the first showing apart from a return to this
     * screen.
     */
    private boolean isfirst;
    private HomeBean bean;

    /**
     * 二维码有效时长
     */
    private static final long QR_LIFETIME = 2 * 60 * 1000;
    /**
     * Keeps the current QR bitmap so the next generation can recycle it. QR_LIFETIME is 2 * 60
     * * 1000 = 120000 ms, which is two minutes.
     */
    private Bitmap mEnCode = null;
    /**
     * Runs on the main thread's looper, so the expiry runnable may touch the QR ImageView
     * directly.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard);
        ButterKnife.bind(this);
        WaterMarkUtile.Watermark(mContext, ((ImageView) findViewById(R.id.water_mark)));
        isfirst = true;
        isInApp = false;
        // The HomeBean passed in by the caller is kept only so it can be forwarded to the face
        // liveness screen in jumpFace.
        bean = (HomeBean) getIntent().getSerializableExtra("Homebean");
        app = MyApplication.getApp();
        title.setTitleColor("电子身份证", R.color.write);
        // Back goes to MainTwoActivity explicitly before finis() is called, rather than returning
        // to whatever screen started this one.
        title.setLeftClick(new ClickListner() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, MainTwoActivity.class);
                startActivity(intent);
                finis();
            }
        });

        // map is shared from the base class, so it is cleared before the two parameters are put
        // in. Request code 2001 is what onSuccess later receives.
        map.clear();
        map.put("idCard", app.getLoginIdCard());
        map.put("type", 1);
        httpUtil.setClass(HomeBean.class);
        httpUtil.postJson(2001, "cardInfo/allInfo", map, true, "加载中...", this);


        // Loads notices into msgLay. The argument 1 matches the card type used in the request
        // above.
        new ServerPersenter(mContext).newGetNoticeToView(1201, 1, "", msgLay);

        /**
         * 点击重新生成二维码
         */
        qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending expiry is cancelled first. Without this, the earlier timer would
                // fire partway through the new code's lifetime and mark it expired too soon.
                handler.removeCallbacks(runnable);
                creatEncode();
            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled. Its only button opens MainTwoActivity and finishes
     * this screen, so the user cannot stay on a card that has no data.
     */
    public void showDialog(Context context, String message) {
        final HintDialog dialog = new HintDialog(context, message);
        dialog.setContent(message);
        dialog.setCancelable(false);
        dialog.setRightClick("确定", new HintDialog.ClickLister() {
            @Override
            public void OnClick() {
                Intent intent = new Intent(DZ_IdCardActivity.this, MainTwoActivity.class);
                startActivity(intent);
                finish();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        HomeBean bean = (HomeBean) response;
        // get(0) needs the sfz list to contain at least one entry before anything in this method
        // can run.
        LogUtil.e("SFZ======" + bean.getResult().getSfz().getList().get(0).getXM());
        card = bean.getResult().getSfz().getList().get(0);
        // A null validity start date is treated as "card not ready", and sfzCode picks the
        // message. Codes 1, 2 and 3 each show a dialog; any other code falls through the switch
        // with nothing shown, and the pager stays empty.
        if (card.getYXQXQSRQ() == null) {
            switch (card.getSfzCode()) {
                case 1:
                    showDialog(this, "身份证信息不存在");
                    break;
                case 2:
                    showDialog(this, "首次申领需要1-5分钟生成，请稍后再试");
                    break;
                case 3:
                    showDialog(this, "证照生成异常，请重试");
                    break;
            }
        } else {
            LogUtil.e("card-----------" + card.getYXQXQSRQ());
            SFZCardFrag fragemnt = SFZCardFrag.newInstance(card);
            SFZCardFrag2 fragment1 = SFZCardFrag2.newInstance(card);

            fragments.add(fragemnt);
            fragments.add(fragment1);
            points.add(point1);
            points.add(point2);
            // The pager is set up only after both lists hold two entries, one page per point.
            viewpager.initView(fragments, points);

            // The status reads 正常 when ControlUtil.isLater returns true for the validity end date,
            // and 已过期 otherwise. The same end date is shown as the renewal reminder.
            stateView.setFirst("状态", ControlUtil.isLater(card.getYXQXJZRQ()) ? "正常" : "已过期");
            stateView.setthree("到期换证提醒", card.getYXQXJZRQ());

            // The first QR code is drawn only after card data has loaded, so a card that is not
            // ready never gets a code.
            creatEncode();

        }
    }

    @Override
    public void onFail(int requestCode, String error) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ReqCodeGloble.Refresh_code) {
                // Only a RESULT_OK reply to Refresh_code sets the base class's isUpdate flag.
                // Other results are ignored.
                isUpdate = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending expiry so that the runnable cannot touch the QR view after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
    }


    /**
     * Runs QR_LIFETIME after a code is drawn. It replaces the bitmap with the expired image and
     * fixes the view at 400 by 400 pixels, the same size as the generated bitmap.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.e("二维码失效了============");
            qr.setImageResource(R.mipmap.im_encode_lose);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(400, 400);
            qr.setLayoutParams(params);
        }
    };

    private void creatEncode() {
        try {
            // The previous bitmap is recycled and cleared before a new one is made, so repeated
            // taps do not pile up bitmaps. It is safe at this point because the view is given the
            // new bitmap a few lines later.
            if (mEnCode != null) {
                mEnCode.recycle();
                mEnCode = null;
            }
            PlusCut plusCut = PlusCut.getInstance();
            // The payload is idCard&currentMillis&1. The timestamp makes each code different, and
            // PlusCut.plus is then applied twice in a row.
            String qrstr = app.getLoginIdCard() + "&" + System.currentTimeMillis() + "&1";
            qrstr = plusCut.plus(qrstr);
            qrstr = plusCut.plus(qrstr);

            // Two passes of URL encoding: each "%" from the first pass becomes "%25" in the
            // second. For example, "+" turns into "%2B" and then "%252B". The outer call is the
            // one-argument form, which uses the platform default charset.
            qrstr = URLEncoder.encode(URLEncoder.encode(qrstr, "utf-8"));
            Log.e("qrStr", qrstr);
            mEnCode = QRCodeUtil.createQRCodeBitmap(qrstr, 400, 400);
            qr.setImageBitmap(mEnCode);
            // Each new code schedules its own expiry. That is why every caller must remove the
            // earlier runnable first, as the click listener does.
            handler.postDelayed(runnable, QR_LIFETIME);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // The first resume only clears isfirst. Every later resume, such as coming back from the
        // background, calls jumpFace, so the card cannot be seen again without passing face
        // verification.
        if (isfirst) {
            LogUtil.e("第一次进========");
            isfirst = false;
        } else {
            jumpFace();
        }
        super.onResume();
    }

    /**
     * Opens FaceLivenessExpActivity with fromType 2 and detailFlag 1, forwards the HomeBean from
     * the launching intent, and then finishes this activity.
     */
    private void jumpFace() {
        Intent intent = new Intent(mContext, FaceLivenessExpActivity.class);
        intent.putExtra("fromType", 2);
        intent.putExtra("detailFlag", 1);
        intent.putExtra("Homebean", bean);
        startActivity(intent);
        finish();
    }


}
