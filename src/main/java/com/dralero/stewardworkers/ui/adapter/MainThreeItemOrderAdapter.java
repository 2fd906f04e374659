/*
 * Binds an order item to a row. The item's status string decides the action button's label, the
 * status text and whether the button row is hidden. It then fills in the subtitle, quantity, order
 * time, picture, name and cost, and registers the distance label and the action button for child
 * clicks.
 */
package com.dralero.stewardworkers.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.bean.MainThreeFragmrntBean;
import com.dralero.stewardworkers.utils.ViewUtils;

public class MainThreeItemOrderAdapter extends BaseQuickAdapter<MainThreeFragmrntBean.DataBean, BaseViewHolder> {
    public MainThreeItemOrderAdapter() {
      super(R.layout.item_three_item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainThreeFragmrntBean.DataBean item) {
        // The distance label is hidden on every row of this list.
        helper.setGone(R.id.tvDist,true);
        // Statuses 3, 4, 5 and 9 show the button row only when is_pic is non-zero. Statuses 2, 7
        // and 10 always hide it.
        switch (item.getStatus()) {
            case "2":
                helper.setText(R.id.btnAdopt,"处理");
                helper.setText(R.id.tv_order_type,"待处理");
                helper.setGone(R.id.ll_btn,true);
                break;
            case "3":
                helper.setText(R.id.btnAdopt,"施工图片");
                // is_pic 0 hides the button row, e.g. an in-progress order with no pictures shows
                // no button.
                helper.setGone(R.id.ll_btn,item.getIs_pic() == 0);
                helper.setText(R.id.tv_order_type,"进行中");
                break;
            case "4":
                helper.setText(R.id.btnAdopt,"施工图片");
                helper.setGone(R.id.ll_btn,item.getIs_pic() == 0);
                helper.setText(R.id.tv_order_type,"已完成");
                break;
            case "9":
                helper.setText(R.id.btnAdopt,"施工图片");
                helper.setGone(R.id.ll_btn,item.getIs_pic() == 0);
                helper.setText(R.id.tv_order_type,"已拒绝");
                break;
            case "5":
                helper.setText(R.id.btnAdopt,"施工图片");
                helper.setGone(R.id.ll_btn,item.getIs_pic() == 0);
                helper.setText(R.id.tv_order_type,"已评价");
                break;
            case "7":
            case "10":
                helper.setText(R.id.btnAdopt,"删除");
                helper.setText(R.id.tv_order_type,"用户已取消");
                helper.setGone(R.id.ll_btn,true);
                break;
        }
        // An empty Sname, like a zero count below, clears its label on a reused row.
        if (!TextUtils.isEmpty(item.getSname())){
            helper.setText(R.id.tvSname,item.getSname());
        } else {
            helper.setText(R.id.tvSname,"");
        }
        if (item.getSum() != 0){
            helper.setText(R.id.tvSum,String.format("x%s",item.getSum()));
        } else {
            helper.setText(R.id.tvSum,"");
        }
        // Uses addtime, or pretime when addtime is empty or null.
        helper.setText(R.id.tv_order_time,String.format("订单时间：%s",TextUtils.isEmpty(item.getAddtime())?item.getPretime() : item.getAddtime()));

        final ImageView iv = helper.getView(R.id.ivPic);
        ViewUtils.loadImage(mContext,item.getImage(),iv);
        helper.setText(R.id.tvContentTitle,item.getName());

        helper.setText(R.id.tvFeiyong,String.format("￥%s",item.getCost()));
        // Both views report to the adapter's child-click listener, which tells them apart by view
        // id.
        helper.addOnClickListener(R.id.tvDist,R.id.btnAdopt);
    }
}
