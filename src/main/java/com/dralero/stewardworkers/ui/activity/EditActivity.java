/*
 * A screen, started for a result, that edits one text value. newIntentForResult passes title, hint
 * and current text as extras, and initView fills the toolbar and the edit box from them. save
 * trims the input and sends it with ApiUtils.changeNickName; on success it caches the name,
 * returns it and closes. Only the success callback closes the screen.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

/**
 * Edits the nickname. A saved name is cached under "nickname" and handed back as the extra "text".
 */
public class EditActivity extends BasicActivity {
    /**
     * The caller's onActivityResult must match this code to read the returned "text" extra.
     */
    public static final int REQUEST_EDIT = 102;
    private EditText editContent;

    public static void newIntentForResult(Activity activity, String title, String hint, String text) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("text", text);
        activity.startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initView() {
        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        // The toolbar's menu text serves as the save button. The back arrow finishes without
        // setResult, so the caller receives RESULT_CANCELED.
        TextView tvMenu = findViewById(R.id.tvMenu);
        tvMenu.setText("保存");
        tvMenu.setOnClickListener(v -> save());
        editContent = findViewById(R.id.editContent);
        editContent.setHint(getIntent().getStringExtra("hint"));
        editContent.setText(getIntent().getStringExtra("text"));
    }

    private void save() {
        // The trimmed value is what gets sent, cached and returned, so leading and trailing spaces
        // are dropped everywhere.
        String text = editContent.getText().toString().trim();
        // Empty or all-space input stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(text)) {
            toastShort("请输入昵称");
            return;
        }
        showLoading();
        ApiUtils.changeNickName(text, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String msg) {
                // The cache is written before finish, so screens that read "nickname" afterwards
                // see the new name.
                ACacheHelper.putString("nickname", text);
                setResult(RESULT_OK, new Intent().putExtra("text", text));
                finish();
            }

            @Override
            public void onFinish() {
                // The loading dialog is hidden here rather than in onSuccess, so it also closes
                // when the request does not succeed.
                hideLoading();
            }
        });
    }
}
