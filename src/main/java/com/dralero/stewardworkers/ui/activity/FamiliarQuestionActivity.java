/*
 * Shows the list of common questions and, on a tap, that question's answer. initView sets up the
 * toolbar, builds a one-line list of titles and asks ApiUtils.questionList for the items. A row
 * tap passes the item's id to showDetail, which makes a second request and shows the title and
 * HTML content in a dialog. Each request shows the loading view first and hides it in the
 * callback's onFinish.
 */
package com.dralero.stewardworkers.ui.activity;

import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.QuestionBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.adapter.AdapterInit;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

/**
 * 常见问题: the question titles; a tapped question shows its answer.
 */
public class FamiliarQuestionActivity extends BasicActivity {
    /**
     * Held as a field so the click lambda can read the tapped row's item by position from the
     * current data.
     */
    private BaseQuickAdapter<QuestionBean, BaseViewHolder> adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_familiar_question;
    }

    @Override
    protected void initView() {
        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText("常见问题");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The row layout is the platform's one-line item, and the bind lambda puts the title into
        // its text1 view.
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView, android.R.layout.simple_list_item_1, new LinearLayoutManager(mContext),
                (helper, item) -> helper.setText(android.R.id.text1, item.getTitle()),
                (baseQuickAdapter, view, position) -> showDetail(adapter.getData().get(position).getId()));
        showLoading();
        ApiUtils.questionList(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String msg) {
                adapter.setNewData(GsonUtils.parseJsonList(result, QuestionBean.class).getData());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void showDetail(String id) {
        showLoading();
        // The list row carries only the title, so the content is fetched by id on each tap.
        ApiUtils.questionDetail(id, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String msg) {
                QuestionBean bean = GsonUtils.parseJsonObj(result, QuestionBean.class).getData();
                // The dialog's button has no listener, so pressing it only closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle(bean.getTitle())
                        .setMessage(Html.fromHtml(bean.getContent()))
                        .setPositiveButton("知道了", null)
                        .show();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
