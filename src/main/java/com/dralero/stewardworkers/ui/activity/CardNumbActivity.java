/*
 * Lets the worker bind a payout account, either a bank card or an account of the INTENT_TITLE_ZFB
 * kind, chosen by the title extra. init reads that title and prefills the three inputs from the
 * tv1, tv2 and tv3 extras. initView then adapts the layout to the mode, and the confirm button
 * validates the inputs and sends the matching bind request. On success the screen returns
 * RESULT_OK with its launching intent and closes.
 */
package com.dralero.stewardworkers.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;

public class CardNumbActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editCardNumb)
    EditText editCardNumb;
    @BindView(R.id.editKhh)
    EditText editKhh;
    @BindView(R.id.editRealName)
    EditText editRealName;
    @BindView(R.id.btnComfig)
    Button btnComfig;
    @BindView(R.id.linout3)
    LinearLayout linout3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.viewLines)
    View viewLines;

    /**
     * Mode selector read from the INTENT_TITLE extra. It is also shown as the toolbar title, and
     * the two constants below are the only values the code tests for.
     */
    private String title;
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_TITLE_ZFB = "支付宝账号";
    public static final String INTENT_TITLE_CARD = "银行卡号";

    @Override
    protected int getLayout() {
        return R.layout.activity_card_numb;
    }

    @Override
    protected void init() {
        // Defaults to an empty title when there are no extras or no title key, so the equals calls
        // in those cases do not meet null.
        title = getIntent().getExtras() != null ? getIntent().getExtras().getString(INTENT_TITLE, "") : "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editCardNumb.setText(bundle.getString("tv1"));
            editKhh.setText(bundle.getString("tv2"));
            editRealName.setText(bundle.getString("tv3"));
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(title);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The ZFB mode reuses the first two rows: the third row and its divider are hidden, and
        // the first two rows get new labels and hints. The first field takes free text because it
        // holds a name.
        if (title.equals(INTENT_TITLE_ZFB)) {
            linout3.setVisibility(View.GONE);
            viewLines.setVisibility(View.GONE);
            tv1.setText("真实姓名");
            tv2.setText("支付帐号");
            editCardNumb.setHint("请填写真实姓名");
            editKhh.setHint("请填写支付宝账号");
            editCardNumb.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            // Every other title, including an empty one, keeps the card layout with a numeric
            // first field.
            editCardNumb.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    @OnClick(R.id.btnComfig)
    public void onViewClicked() {
        // Only the exact card title takes this branch. Any other title, not just the ZFB one,
        // falls through to the account binding below.
        if (INTENT_TITLE_CARD.equals(title)) {
            String cardNumb = editCardNumb.getText() == null ? "" : editCardNumb.getText().toString();
            // A card number needs at least 14 characters after trimming; a 13-digit entry is
            // rejected with a toast, while a 16-digit one passes. The fields are then checked in
            // order, and the first empty one stops the request.
            if (TextUtils.isEmpty(cardNumb.trim()) || cardNumb.trim().length() < 14) {
                toastShort("请输入银行卡账号！！");
                return;
            }
            String khh = editKhh.getText() == null ? "" : editKhh.getText().toString();
            if (TextUtils.isEmpty(khh.trim())) {
                toastShort("请输入开户行！！");
                return;
            }
            String realName = editRealName.getText() == null ? "" : editRealName.getText().toString();
            if (TextUtils.isEmpty(realName.trim())) {
                toastShort("请输入持卡人姓名！！");
                return;
            }
            ApiUtils.bandBank(cardNumb, khh, realName, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String data, String code) {
                    // The launching intent is returned as the result data, so the caller only
                    // learns that binding succeeded.
                    setResult(RESULT_OK, getIntent());
                    finish();
                }

                @Override
                public void onFinish() {

                }
            });

        } else {
            // In Alipay mode editCardNumb holds the real name and editKhh the account
            String realName = editCardNumb.getText() == null ? "" : editCardNumb.getText().toString();
            if (TextUtils.isEmpty(realName.trim())) {
                toastShort("请填写真实姓名！！");
                return;
            }
            String account = editKhh.getText() == null ? "" : editKhh.getText().toString();
            if (TextUtils.isEmpty(account.trim())) {
                toastShort("请填写支付宝账号！！");
                return;
            }
            ApiUtils.bandZfb(account, realName, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String data, String code) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }
}
