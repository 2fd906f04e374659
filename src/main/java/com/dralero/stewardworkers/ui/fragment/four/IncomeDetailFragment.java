/*
 * Shows a paged, pull-to-refresh list of records from ApiUtils.solOther, filtered by an integer
 * type passed in the fragment arguments. newInstance stores the type, onAttach reads it back, and
 * initView sets up the adapter and item spacing, wires the refresh layout, then starts loading
 * page 1. getData is the only request path and shares the page and last_page counters with both
 * gesture callbacks. The type also decides the status label and its color on every row.
 */
package com.dralero.stewardworkers.ui.fragment.four;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicFragment;
import com.dralero.stewardworkers.bean.IncomeDetailBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.adapter.AdapterInit;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;
import com.dralero.stewardworkers.widget.UniversalItemDecoration;
import com.lzy.okgo.model.Response;

import java.util.List;

public class IncomeDetailFragment extends BasicFragment {
    /**
     * Bundle key that links newInstance to onAttach; both must use the same string.
     */
    private static final String ARGUMENTS_TYPE = "type";

    /**
     * The type goes through the arguments Bundle so that it survives when the framework re-creates
     * the fragment with its empty constructor.
     */
    public static IncomeDetailFragment newInstance(int type) {
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENTS_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int type;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments, type stays 0, so rows take the non-1 label and color.
        if (getArguments() != null) {
            type = getArguments().getInt(ARGUMENTS_TYPE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.include_recyclerview;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<IncomeDetailBean.DataBean, BaseViewHolder> adapter;

    /**
     * page is the 1-based page last asked for; last_page holds the count from the latest
     * successful reply.
     */
    int page = 1;
    int last_page = 1;

    @Override
    public void initView() {
        initAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moving the counter first makes getData request the following page.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list instead of adding to it.
                page = 1;
                getData();
            }
        });
        // Initial load, made without waiting for a pull.
        getData();
    }

    private void getData() {
        // Page and type are sent as strings; the callbacks read page again when the reply comes
        // back.
        ApiUtils.solOther(String.valueOf(page), String.valueOf(type), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String res, String sign) {
                IncomeDetailBean bean = GsonUtils.parseJsonObj(res, IncomeDetailBean.class).getData();
                last_page = bean.getLast_page();
                // With last_page 4, load-more stays on for pages 1 to 3 and turns off once page 4
                // arrives.
                if (page < last_page) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                List<IncomeDetailBean.DataBean> data = bean.getData();
                // The first page resets the list; every later page is appended after the rows
                // already shown.
                if (page == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed load-more takes its page back, so the next pull asks for it again.
                if (page > 1) page--;
            }

            @Override
            public void onFinish() {
                // Closes both indicators, because the request itself does not know which gesture
                // started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initAdapter() {
        adapter = AdapterInit
                .<IncomeDetailBean.DataBean>initRecyclerAdapterT(recyclerView, R.layout.item_income_detail, new LinearLayoutManager(mContext), (holder, bean) -> {
                    holder.setText(R.id.tvContentTitle, bean.getName());
                    ViewUtils.loadImage(mContext, bean.getImage(), holder.getView(R.id.ivPic));
                    holder.setText(R.id.tvFeiyong, String.format("￥%s", bean.getCost()));
                    holder.setText(R.id.tv_order_time, String.format("完成日期：%s", bean.getAddtime()));
                    // The status text and color come from the fragment's type, not from the item:
                    // type 1 gives the first label in colorYellowFB5808, any other value the
                    // second label in colorPrimary.
                    holder.setText(R.id.tv_order_type, type == 1 ? "待入账" : "已入账");
                    holder.setTextColor(R.id.tv_order_type, getResources().getColor(type == 1 ? R.color.colorYellowFB5808 : R.color.colorPrimary));
                    holder.setGone(R.id.tvDist, false);
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Each position gets the same decoration, built anew on every call: a 10dp gap above the
        // item, converted to pixels and filled with colorF2F2F2.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.top = DensityUtil.dp2px(10);
                return decoration;
            }
        });
    }
}
