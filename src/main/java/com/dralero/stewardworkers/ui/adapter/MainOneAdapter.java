/*
 * Binds each item to a row: picture, name, subtitle, quantity, price and distance. A tap on the
 * distance is passed to the NaviListener given at construction. A tap on the adopt button is left
 * to the adapter's child-click listener.
 */
package com.dralero.stewardworkers.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.bean.MainOneFragmrntBean;
import com.dralero.stewardworkers.utils.ViewUtils;

public class MainOneAdapter extends BaseQuickAdapter<MainOneFragmrntBean, BaseViewHolder>{
    /**
     * Must be non-null, because each distance tap calls it directly.
     */
    private NaviListener listener;

    public MainOneAdapter(NaviListener listener) {
        super(R.layout.item_main_one);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MainOneFragmrntBean item) {
        final ImageView iv = helper.getView(R.id.ivPic);
        ViewUtils.loadImage(mContext,item.getImage(),iv);
        helper.setText(R.id.tvContentTitle,item.getName());
        // Rows are recycled, so an empty subtitle is written as "" to clear the text left by the
        // previous item.
        if (!TextUtils.isEmpty(item.getSname())){
            helper.setText(R.id.tvSname,item.getSname());
        } else {
            helper.setText(R.id.tvSname,"");
        }
        // A non-zero count shows as "x" plus the count; a zero count clears tvSum.
        if (item.getSum() != 0){
            helper.setText(R.id.tvSum,String.format("x%s",item.getSum()));
        } else {
            helper.setText(R.id.tvSum,"");
        }
        helper.setText(R.id.tvFeiyong,String.format("￥%s",item.getPrice()));
        // Up to 999 the distance shows in metres, e.g. 800 gives "800m". Above that it is divided
        // by 1000 and given "km", e.g. 2000 gives "2km".
        helper.setText(R.id.tvDist,
                String.format("距离雇主：%s",item.getDistance() > 999 ? String.format("%s%s",item.getDistance() / 1000,"km") : String.format("%s%s",item.getDistance(),"m")));
        // The lambda is set again on every bind, so it always refers to the item now in this row.
        helper.getView(R.id.tvDist).setOnClickListener(view -> listener.onNaviClick(item));
        // Routes btnAdopt taps to the adapter's child-click listener rather than NaviListener.
        helper.addOnClickListener(R.id.btnAdopt);
    }

    public interface NaviListener{
        void onNaviClick(MainOneFragmrntBean item);
    }
}
