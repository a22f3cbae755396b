/*
 * Binds ExpireTimeBean.ResultBean.XszBean items to rows of the item_expire_time layout, one row
 * per list element, through BaseQuickAdapter's convert callback.
 */
package com.bribedex.open.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.open.R;
import com.bribedex.open.bean.ExpireTimeBean;

import java.util.List;

public class ExpireTimeAdapter extends BaseQuickAdapter<ExpireTimeBean.ResultBean.XszBean, BaseViewHolder> {
    public ExpireTimeAdapter(@Nullable List<ExpireTimeBean.ResultBean.XszBean> data) {
        super(R.layout.item_expire_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpireTimeBean.ResultBean.XszBean item) {
        helper.setText(R.id.tv_expire_time, item.getDQSJ());
        // String concatenation turns a null HPHM into the visible text "null:".
        helper.setText(R.id.tv_card, item.getHPHM() + ":");
    }
}
