/*
 * Binds a product row with its picture, name, price and stock. Each row also holds a nested
 * vertical list showing the product's gui entries, one line per entry.
 */
package com.dralero.stewardworkers.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.bean.ShopBean;
import com.dralero.stewardworkers.utils.ViewUtils;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopBean.DataBean, BaseViewHolder> {
    public ShopAdapter() {
        super(R.layout.item_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DataBean item) {
        ImageView iv = helper.getView(R.id.ivPic);
        ViewUtils.loadImage(mContext, item.getImage(), iv);
        helper.setText(R.id.tvTitle, item.getName());
        List<ShopBean.DataBean.GuiBean> gui = item.getGui();
        RecyclerView myRecycler = helper.getView(R.id.my_recycler);
        // A new layout manager and inner adapter are made on every bind, so a recycled row shows
        // only the current item's gui entries.
        myRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<ShopBean.DataBean.GuiBean, BaseViewHolder> adapter = new BaseQuickAdapter<ShopBean.DataBean.GuiBean, BaseViewHolder>(R.layout.item_shop_gui, gui) {
            @Override
            protected void convert(BaseViewHolder helper, ShopBean.DataBean.GuiBean item) {
                // Each entry shows as "name：aname", joined by a full-width colon.
                helper.setText(R.id.tvTag, String.format("%s：%s", item.getName(), item.getAname()));
            }
        };
        myRecycler.setAdapter(adapter);
        helper.setText(R.id.tvMoney, String.format("￥%s", item.getPrice()));
        // The stock value follows the label, e.g. 12 gives "库存 12".
        helper.setText(R.id.tvNumb, String.format("库存 %s", item.getStock()));
    }
}
