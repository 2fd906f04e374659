/*
 * Tests drive the withdrawal screen, opened with the balance in the "money" extra, from amount
 * entry and choice of method to the pay password dialog. Results are checked on the stub server's
 * withdrawal list and worker record and on the screens started. submit types an amount and presses
 * confirm, and payPassword presses keypad rows inside the dialog. The @Before hook logs in one
 * worker, whom withoutPayPasswordOffersSetting replaces with another. The server begins with two
 * withdrawals, so a new one lands at index 2.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;

import org.junit.Before;
import org.junit.Test;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawal with its account binding (CardNumbActivity) and pay password keypad (PayPwdDialog). */
public class TixianActivityTest extends AppTestCase {

    @Before
    public void logIn() {
        login("13800000001");
    }

    private TixianActivity tixian(String money) {
        // The "money" extra is the balance the amount is checked against, as the "余额不足" toast for
        // 100.01 against 100.00 shows.
        return open(TixianActivity.class, new Intent(app, TixianActivity.class).putExtra("money", money));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void submit(TixianActivity a, String money) {
        type(a, R.id.editMoney, money);
        tap(a, R.id.btnComfig);
    }

    /** Types the digits on the dialog's keypad: keys 1-9 first, then a blank, 0 and backspace. */
    private static void payPassword(TixianActivity a, String digits) {
        // Digits '1' to '9' map to rows 0 to 8 through c - '1', and '0' maps to row 10 because row
        // 9 is the blank key; "106" presses rows 0, 10 and 5.
        RecyclerView keys = (RecyclerView) dialogView(a, R.id.recyclerViewKeybord);
        for (char c : digits.toCharArray()) {
            row(keys, c == '0' ? 10 : c - '1').performClick();
        }
        // The loop only clicks, and settle then runs the work those clicks queued, such as the
        // server call.
        settle();
    }

    @Test
    public void withdrawsToAlipayWithPayPassword() {
        TixianActivity a = tixian("100.00");
        // The stub worker already has an Alipay account, so that label shows it as saved.
        assertEquals("账号已保存，可修改", ((TextView) a.findViewById(R.id.tv_zfb)).getText().toString());
        ((RadioButton) a.findViewById(R.id.rbtnZfb)).setChecked(true);
        submit(a, "50");
        // A wrong password leaves the screen open and adds no withdrawal, so the list still holds
        // two.
        payPassword(a, "111111");
        assertFalse(a.isFinishing());
        assertEquals(2, server.state.withdrawals.size());

        // Pressing confirm again reopens the dialog; the correct password records a type "2"
        // withdrawal of "50.00" and finishes.
        tap(a, R.id.btnComfig);
        payPassword(a, "666666");
        assertTrue(a.isFinishing());
        State.Withdrawal w = server.state.withdrawals.get(2);
        assertEquals("2", w.type);
        assertEquals("50.00", w.money);
        AssetActivity asset = open(AssetActivity.class);
        assertEquals("50.00", ((TextView) asset.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void checksAmountMethodAndAccount() {
        TixianActivity a = tixian("100.00");
        // The checks run in order: empty amount, amount over the balance, no method chosen, and
        // bank card chosen without a saved card.
        tap(a, R.id.btnComfig);
        assertEquals("请输入提现金额", toast());
        submit(a, "100.01");
        assertEquals("余额不足", toast());
        submit(a, "50");
        assertEquals("请选择提现方式", toast());
        ((RadioButton) a.findViewById(R.id.rbtnYhk)).setChecked(true);
        submit(a, "50");
        assertEquals("请先设置银行卡信息", toast());
        // None of these failures opens the password dialog.
        assertNull(dialogView(a, R.id.recyclerViewKeybord));
    }

    @Test
    public void unparseableAmountShowsToast() {
        TixianActivity a = tixian("100.00");
        ((RadioButton) a.findViewById(R.id.rbtnZfb)).setChecked(true);
        // "." cannot be parsed as an amount, so only the parse toast appears.
        submit(a, ".");
        assertEquals("输入金额不正确！！！", toast());
        assertNull(dialogView(a, R.id.recyclerViewKeybord));
    }

    @Test
    public void wechatAfterAlipayAsksForMethod() {
        TixianActivity a = tixian("100.00");
        ((RadioButton) a.findViewById(R.id.rbtnZfb)).setChecked(true);
        ((RadioButton) a.findViewById(R.id.rbtnWx)).setChecked(true);
        // With WeChat checked after Alipay, the screen reports that no method was chosen and opens
        // no dialog.
        submit(a, "50");
        assertEquals("请选择提现方式", toast());
        assertNull(dialogView(a, R.id.recyclerViewKeybord));
    }

    @Test
    public void bindsBankCardAndAlipay() {
        TixianActivity a = tixian("100.00");
        tap(a, R.id.tv_yhk);
        Intent bind = shadowOf(a).getNextStartedActivityForResult().intent;
        CardNumbActivity card = open(CardNumbActivity.class, bind);
        // A 13-digit card number is refused, while the 16-digit number below is accepted and saved
        // with the bank and holder.
        type(card, R.id.editCardNumb, "6222000000001");
        tap(card, R.id.btnComfig);
        assertEquals("请输入银行卡账号！！", toast());
        type(card, R.id.editCardNumb, "6222000000000001");
        type(card, R.id.editKhh, "工商银行");
        type(card, R.id.editRealName, "张伟");
        tap(card, R.id.btnComfig);
        State.Worker me = server.state.worker("13800000001");
        assertEquals("6222000000000001", me.banknum);
        assertEquals("工商银行", me.bankname);
        assertEquals("张伟", me.bankperson);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        // The card screen's result is delivered back by hand with receiveResult, and the bank
        // label then shows the saved text.
        shadowOf(a).receiveResult(bind, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        assertEquals("账号已保存，可修改", ((TextView) a.findViewById(R.id.tv_yhk)).getText().toString());

        // Alipay: the form opens with the saved name and account; the account is the second field.
        tap(a, R.id.tv_zfb);
        card = open(CardNumbActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
        assertEquals("张伟", ((EditText) card.findViewById(R.id.editCardNumb)).getText().toString());
        type(card, R.id.editKhh, "new@example.com");
        tap(card, R.id.btnComfig);
        // Saving the Alipay form updates zfbnum and keeps the name in zfbname.
        assertEquals("new@example.com", me.zfbnum);
        assertEquals("张伟", me.zfbname);
        assertTrue(card.isFinishing());
    }

    @Test
    public void withoutPayPasswordOffersSetting() {
        // This worker has no pay password, so the dialog shows the panel that leads to setting
        // one.
        login("13800000003");
        TixianActivity a = tixian("100.00");
        ((RadioButton) a.findViewById(R.id.rbtnYhk)).setChecked(true);
        submit(a, "50");
        assertEquals(View.VISIBLE, dialogView(a, R.id.layoutGosetting).getVisibility());
        dialogView(a, R.id.btnGoSetting).performClick();
        settle();
        Intent setting = shadowOf(app).getNextStartedActivity();
        assertEquals(PwdSettingActivity.class.getName(), setting.getComponent().getClassName());
        // The setting button opens PwdSettingActivity in withdrawal password mode, and no
        // withdrawal is recorded.
        assertEquals("提现密码", setting.getStringExtra("title"));
        assertEquals(2, server.state.withdrawals.size());
    }

    @Test
    public void notesShowServerText() {
        TixianActivity a = tixian("100.00");
        tap(a, R.id.tvTxsm);
        Intent notes = shadowOf(app).getNextStartedActivity();
        WebViewActivity web = open(WebViewActivity.class, notes);
        assertEquals("提现说明", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        // The notes screen loads the server's cashNotes text unchanged into its WebView.
        assertEquals(server.state.cashNotes, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }
}
