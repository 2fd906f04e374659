/*
 * Lists penalty records one page at a time in a pull-to-refresh list. The page field drives each
 * request: refresh resets it to 1 and replaces the adapter's data, while load-more increments it
 * and appends. Each response's last_page decides whether load-more stays enabled, and onFinish
 * stops both the refresh and load-more animations. initAdapter must run before the first getData,
 * because the callback writes into the adapter.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.CFBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.adapter.AdapterInit;
import com.dralero.stewardworkers.utils.gson.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CFListActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_cf_list;
    }

    /**
     * Uses the application context, which Android only allows together with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void intentCF() {
        Intent intent = new Intent(MyApplication.getApplication(), CFListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTitle.setText("惩罚记录");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so the request asks for the next page. A
                // failed request rolls it back in onError, so the next load-more asks again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        // The first load runs with page 1, so it replaces any list contents.
        getData();
    }

    /**
     * Current page, starting at 1, and the last page reported by the server. Both are rewritten by
     * the listener and the request callback.
     */
    int page = 1;
    int last_page = 1;

    private void getData() {
        ApiUtils.complaint(String.valueOf(page), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String code) {
                CFBean bean = GsonUtils.parseJsonObj(data, CFBean.class).getData();
                last_page = bean.getLast_page();
                // Load-more is on only while pages remain. With last_page 3, pages 1 and 2 enable
                // it and page 3 disables it; a last_page of 0 or 1 disables it on the first page.
                if (page < last_page) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                List<CFBean.DataBean> list = bean.getData();
                // Page 1 means a first load or a refresh, so the data replaces the old list; later
                // pages are appended in order.
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (page > 1) page--;
            }

            @Override
            public void onFinish() {
                // Both are called because this callback does not know which gesture started the
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private BaseQuickAdapter<CFBean.DataBean, BaseViewHolder> adapter;

    private void initAdapter() {
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_cf, new LinearLayoutManager(mContext),
                new AdapterInit.TAdapter<CFBean.DataBean>() {
                    @Override
                    public void convert(BaseViewHolder helper, CFBean.DataBean item) {
                        helper.setText(R.id.tvTitle, item.getContent());
                        helper.setText(R.id.tvTime, String.format("日期：%s", item.getAddtime()));
                        // Penalty amounts are shown with a leading minus; for example, price 20
                        // appears as -20.
                        helper.setText(R.id.tvMoney, String.format("-%s", item.getPrice()));
                    }
                }, new AdapterInit.Listener() {
                    // Item taps do nothing.
                    @Override
                    public void click(BaseQuickAdapter objectBaseQuickAdapter, View view, int position) {

                    }
                });
    }
}
