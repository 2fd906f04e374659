/*
 * Binds a store's avatar, name, phone and distance into a row. The distance label is registered
 * for child clicks.
 */
package com.dralero.stewardworkers.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.bean.MainTowFragmrntBean;
import com.dralero.stewardworkers.utils.ViewUtils;

public class MainTwoAdapter extends BaseQuickAdapter<MainTowFragmrntBean.DataBean, BaseViewHolder> {
    public MainTwoAdapter() {
      super(R.layout.item_fragment_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainTowFragmrntBean.DataBean item) {
        ImageView iv = helper.getView(R.id.ivAvatar);
        ViewUtils.loadImage(mContext,item.getStoreimg(),iv);
        helper.setText(R.id.tvTitle,item.getStorename());
        helper.setText(R.id.tvTel,item.getStoretel());
        // The km value is shown as given, e.g. 2.5 gives "距您2.5km".
        helper.setText(R.id.tvDist,String.format("距您%skm",item.getKm()));
        // A tap on the distance goes to the adapter's child-click listener with this row's
        // position.
        helper.addOnClickListener(R.id.tvDist);
    }
}
