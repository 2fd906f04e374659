/*
 * Shows a list of skills fetched from the server and lets the user pick exactly one, then returns
 * the pick to the caller. initView wires the toolbar and the refresh layout and builds the adapter
 * through initAdapter, which then starts the server request in initData. Tapping a row moves the
 * selected flag to that item. The submit menu reads the selected item through getServiceBean and
 * returns its name and id as activity result extras.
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
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.BaseBean;
import com.dralero.stewardworkers.bean.SkillBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.adapter.AdapterInit;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:
 * 选择技能
 */
public class SkillActivity extends BasicActivity implements OnRefreshLoadMoreListener {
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
    /**
     * The list is handed to the adapter at creation, and initData refills it in place.
     */
    List<SkillBean> beanList = new ArrayList<>();
    private BaseQuickAdapter<SkillBean, BaseViewHolder> adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_skill;
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择服务类型");
        tvMenu.setText("提交");
        tvMenu.setTextColor(getResources().getColor(R.color.colorPrimary));
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());
        initAdapter();
        // Auto load-more is disabled, and onLoadMore just ends at once, so the list never pages.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh only plays the refresh animation, which onRefresh ends at once; the data
        // itself comes from initData, called inside initAdapter.
        refreshLayout.autoRefresh();

        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns null when nothing is selected, which includes the case where the server
                // list has not arrived yet.
                SkillBean skillBean = getServiceBean();
                if (skillBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("title", skillBean.getName());
                    // The numeric id is sent as a String extra, so the receiving screen must read
                    // "id" with getStringExtra.
                    intent.putExtra("id", String.valueOf(skillBean.getId()));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toastShort("请选择");
                }
            }
        });
    }

    /**
     * Scans the adapter's data in order and returns the first item whose selected flag is set. The
     * local beanList hides the field of the same name.
     */
    private SkillBean getServiceBean() {
        SkillBean bean = null;
        List<SkillBean> beanList = adapter.getData();
        for (int ii = 0;
             ii < beanList.size();
             ii++) {
            if (beanList.get(ii).isSelected()) {
                bean = beanList.get(ii);
                bean.getService();
                break;
            }
        }
        return bean;
    }

    private void initAdapter() {
        // The bind callback mirrors each item's selected flag onto its text view. The click
        // callback sets the flag only on the tapped position and clears it on every other row,
        // then redraws all rows. For example, tapping position 2 of 4 leaves only item 2 selected.
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_skill_item, new LinearLayoutManager(mContext), beanList, (helper, item) -> {
            helper.getView(R.id.tv).setSelected(item.isSelected());
            helper.setText(R.id.tv, item.getName());
        }, (adapter, view, position) -> {
            List<SkillBean> beans = adapter.getData();
            for (int ii = 0;
                 ii < beans.size();
                 ii++) {
                beans.get(ii).setSelected(position == ii);
            }
            adapter.notifyDataSetChanged();
        });
        // Runs after the adapter is assigned, because onSuccess calls
        // adapter.notifyDataSetChanged.
        initData();
    }

    private void initData() {
        ApiUtils.skill(new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String json, String msg) {
                BaseBean<List<SkillBean>> bean = GsonUtils.parseJsonList(json, SkillBean.class);
                List<SkillBean> list = bean.getData();
                // Clearing first means a repeated response replaces the rows instead of appending
                // duplicates.
                beanList.clear();
                beanList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }
}
