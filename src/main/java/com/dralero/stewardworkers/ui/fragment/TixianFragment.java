/*
 * Shows a paged, pull-to-refresh list of records fetched through ApiUtils.txSolOther, with the
 * query narrowed by an integer flag from the fragment arguments. newInstance stores the flag,
 * onAttach reads it back, and initView builds the adapter, wires the refresh layout and starts the
 * first request. Every request goes through getData, which shares the page and last_page counters
 * with the refresh and load-more callbacks.
 */
package com.dralero.stewardworkers.ui.fragment;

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
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicFragment;
import com.dralero.stewardworkers.bean.TixianBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.adapter.AdapterInit;
import com.dralero.stewardworkers.utils.gson.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TixianFragment extends BasicFragment {
    /**
     * Bundle key that newInstance and onAttach must both use, or the flag is lost when the
     * fragment is rebuilt.
     */
    private static final String FLAG_DISPOSE = "dispose";

    /**
     * Passes flag through the arguments Bundle rather than a constructor, because the framework
     * re-creates fragments with the empty constructor and restores only their arguments.
     */
    public static TixianFragment newInstance(int flag) {
        TixianFragment fragment = new TixianFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_DISPOSE, flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int flag;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments, flag keeps its default 0, and getData then sends "0".
        if (getArguments() != null) {
            flag = getArguments().getInt(FLAG_DISPOSE);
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

    private BaseQuickAdapter<TixianBean.DataBean, BaseViewHolder> adapter;

    /**
     * page is the 1-based page last requested; last_page is the page count from the most recent
     * successful response.
     */
    int page = 1;
    int last_page = 1;

    @Override
    public void initView() {
        initAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request so getData asks for the next page.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes onSuccess replace the list
                // instead of appending.
                page = 1;
                getData();
            }
        });
        // First load at page 1, made before any user gesture.
        getData();
    }

    private void getData() {
        // The handlers below read page when the reply arrives, not when the call was made.
        ApiUtils.txSolOther(String.valueOf(page), String.valueOf(flag), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String res, String sign) {
                TixianBean bean = GsonUtils.parseJsonObj(res, TixianBean.class).getData();
                last_page = bean.getLast_page();
                // Load-more stays enabled only while pages remain: with last_page 3, page 2
                // enables it and page 3 disables it.
                if (page < last_page) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                List<TixianBean.DataBean> data = bean.getData();
                // Page 1 replaces whatever the adapter held; later pages are appended in the order
                // their replies arrive.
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
                // Both indicators are closed because getData does not record whether a refresh or
                // a load-more started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initAdapter() {
        adapter = AdapterInit
                .<TixianBean.DataBean>initRecyclerAdapterT(recyclerView, R.layout.item_tixian, new LinearLayoutManager(mContext), (helper, item) -> {
                    // The title comes from the string type code, and only "1", "2" and "3" set it.
                    // Type "3" also puts the item's getYh() value in parentheses. Any other code
                    // leaves tvTitle as it was.
                    switch (item.getType()) {
                        case "1":
                            helper.setText(R.id.tvTitle, "提现到微信");
                            break;
                        case "2":
                            helper.setText(R.id.tvTitle, "提现到支付宝");
                            break;
                        case "3":
                            helper.setText(R.id.tvTitle, String.format("提现到银行卡(%s)", item.getYh()));
                            break;
                    }
                    helper.setText(R.id.tvTime, String.format("提现日期：%s", item.getAddtime()));
                    // The amount is always shown with a leading minus sign added in front of
                    // getMoney().
                    helper.setText(R.id.tvMoney, String.format("-%s", item.getMoney()));
                }, (adapter, view, positon) -> {

                });
    }
}
