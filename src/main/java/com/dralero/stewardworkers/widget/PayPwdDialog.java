/*
 * Dialog for entering a six-digit payment password on a custom numeric keypad, with setShowBottom
 * enabled. If the user has no password set, it only offers a way to open the password settings
 * screen; otherwise it builds a six-slot masked display grid and a 3x4 keypad grid. Keypad taps
 * flow into pwdNumb, which edits the shared StringBuilder and mirrors it into the display adapter.
 * The sixth digit dismisses the dialog and passes the full string to the PayForListener. The
 * keypad panel slides in and out through animations whose end toggles its visibility.
 */
package com.dralero.stewardworkers.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.ui.activity.PwdSettingActivity;
import com.dralero.stewardworkers.utils.dialog.dialogfragment.BaseDialog;
import com.dralero.stewardworkers.utils.dialog.dialogfragment.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PayPwdDialog extends BaseDialog {

    /**
     * Receives the entered password once six digits are typed; it may stay null, in which case the
     * input goes nowhere after dismissal.
     */
    private PayForListener listener;
    private RecyclerView recyclerViewKeybord, recyclerView;
    /**
     * Backing list of the display grid: six entries, an empty string for an unfilled slot and the
     * digit otherwise.
     */
    private List<String> pwdList;
    /**
     * Digits typed so far, at most six; it is created only when a password is already set, so
     * keypad and slot code runs only in that branch.
     */
    private StringBuilder pwdNumb;
    private BaseQuickAdapter<String, BaseViewHolder> pwdAdapter;
    private BaseQuickAdapter<Integer, BaseViewHolder> keyBordAdapter;
    private LinearLayout myKeybord;

    /**
     * Stores isFull in the arguments bundle and enables setShowBottom before returning; attach a
     * listener afterwards with the chainable setPayforListener.
     */
    public static PayPwdDialog newInstance(boolean isFull) {
        PayPwdDialog payForDialog = new PayPwdDialog();
        Bundle args = new Bundle();
        args.putBoolean("isFull",isFull);
        payForDialog.setArguments(args);
        payForDialog.setShowBottom(true);
        return payForDialog;
    }

    public PayPwdDialog setPayforListener(PayForListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_pay_password;
    }

    /**
     * Picks one of two layouts from the password-set flag; views, adapters and pwdNumb are
     * initialized only in the password-set branch, and pwdNumb must exist before any keypad tap
     * arrives.
     */
    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        myKeybord = holder.getView(R.id.myKeybord);
        if (UserInfo.getInstance().isPayPwdSetting()) {//是否设置密码
            holder.getView(R.id.layoutGosetting).setVisibility(View.GONE);
            holder.getView(R.id.layoutPayPwd).setVisibility(View.VISIBLE);
            myKeybord.setVisibility(View.VISIBLE);
            holder.getView(R.id.ivClose).setOnClickListener(view -> dialog.dismiss());
            holder.getView(R.id.tvForgetPayPwd).setOnClickListener(onClickListener);
            // The collapse arrow acts only while the keypad is shown, and then slides it out.
            holder.getView(R.id.ivXiala).setOnClickListener(view -> {
                if (myKeybord.getVisibility() == View.VISIBLE) {
                    showKeybordDialog();
                }

            });
            recyclerViewKeybord = holder.getView(R.id.recyclerViewKeybord);
            recyclerView = holder.getView(R.id.recyclerView);

            pwdNumb = new StringBuilder();
            initRecyclerView();
            initRecyclerViewKeyBord();
        } else {
            holder.getView(R.id.layoutGosetting).setVisibility(View.VISIBLE);
            holder.getView(R.id.layoutPayPwd).setVisibility(View.GONE);
            myKeybord.setVisibility(View.GONE);
            holder.getView(R.id.ivDismiss).setOnClickListener((v) -> dialog.dismiss());
            holder.getView(R.id.btnGoSetting).setOnClickListener(onClickListener);
        }
    }

    /**
     * Shared by the forget-password link and the go-setting button: opens the password settings
     * screen with a fixed title string, then closes this dialog.
     */
    private View.OnClickListener onClickListener = v -> {
        PwdSettingActivity.intentPwdSetting("提现密码");
        dismiss();
    };

    /**
     * Builds the six-slot display as a one-row grid of six columns; a filled slot shows a dot
     * instead of its digit.
     */
    private void initRecyclerView() {
        pwdList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            pwdList.add("");
        }
        pwdAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyclerview_onlytext, pwdList) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                TextView view = holder.getView(R.id.tv);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.height = DensityUtil.dp2px(50);
                if (!TextUtils.isEmpty(item)) {
                    view.setText("●");
                } else {
                    view.setText("");
                }

            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        recyclerView.setAdapter(pwdAdapter);
        // Every cell gets a 1dp right, top and bottom offset, and only the first cell also gets a
        // left one, so neighbouring cells don't double the gap between them.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                if (position == 0) {
                    decoration.left = DensityUtil.dp2px(1);
                }
                decoration.right = DensityUtil.dp2px(1);
                decoration.top = DensityUtil.dp2px(1);
                decoration.bottom = DensityUtil.dp2px(1);
                return decoration;
            }
        });
        // Tapping any slot brings the keypad back if it was slid away.
        pwdAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (View.GONE == myKeybord.getVisibility()) {
                showKeybordDialog();
            }
        });
    }

    /**
     * Keypad data, read row by row in a 3-column grid: indexes 0 to 8 hold 1 to 9, index 9 holds
     * 10 (a blank cell), index 10 holds 0 and index 11 holds 12 (backspace); the values 10 and 12
     * are sentinels recognized in convert.
     */
    private void initRecyclerViewKeyBord() {
        List<Integer> keybordList = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (i == 10)
                keybordList.add(0);
            else
                keybordList.add(i + 1);

        }
        keyBordAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_recyclerview_keybordpwd, keybordList) {

            @Override
            protected void convert(BaseViewHolder holder, Integer item) {
                TextView view = holder.getView(R.id.tv);
                // The drawable is reset on every bind because RecyclerView reuses holders, and a
                // reused holder could otherwise keep the backspace icon from an earlier bind.
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                RelativeLayout rel = holder.getView(R.id.rel);
                // Sentinel 10 is drawn as a blank grey cell and 12 as a grey cell with the
                // backspace icon; every other value shows its digit.
                if (item == 10) {
                    view.setText("");
                    rel.setBackgroundResource(R.color.colorCDCDCD);
                } else if (item == 12) {
                    view.setText("");
                    rel.setBackgroundResource(R.color.colorCDCDCD);
                    view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_huitui, 0, 0, 0);
                } else {
                    view.setText(String.valueOf(item));
                }
            }
        };
        recyclerViewKeybord.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewKeybord.setAdapter(keyBordAdapter);
        recyclerViewKeybord.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorCDCDCD);
                if ((position + 1) != 0)
                    decoration.right = DensityUtil.dp2px(1);
                // Only the first three rows get a bottom divider and only the top row gets a top
                // one, so the last row has no bottom edge.
                if (position < 9)
                    decoration.bottom = DensityUtil.dp2px(1);
                if (position < 3)
                    decoration.top = DensityUtil.dp2px(1);
                return decoration;
            }
        });
        // Dispatches by position as well as value: pwdNumb uses the position to spot the blank and
        // backspace cells and the item value as the digit.
        keyBordAdapter.setOnItemClickListener((adapter, view, position) -> pwdNumb(position, keyBordAdapter.getItem(position)));
    }

    /**
     * Trace: with "12" entered, tapping position 10 appends 0 to give "120" and fills slots 0 to
     * 2; tapping position 11 then deletes back to "12" and clears slots 2 to 5.
     */
    private void pwdNumb(int position, int item) {
        // Position 9 is the blank cell and does nothing.
        if (9 == position)
            return;
        if (11 == position) {
            // Backspace on empty input is ignored, so deleteCharAt never gets index -1.
            if (this.pwdNumb.length() == 0)
                return;
            this.pwdNumb.deleteCharAt(this.pwdNumb.length() - 1);
            // Rewrites all six slots so that the slot just emptied is cleared too.
            for (int i = 0; i < 6; i++) {
                if (this.pwdNumb.length() > i)
                    pwdAdapter.setData(i, String.valueOf(this.pwdNumb.charAt(i)));
                else
                    pwdAdapter.setData(i, "");
            }
        } else {
            // Digits beyond the sixth are dropped.
            if (this.pwdNumb.length() >= 6)
                return;
            this.pwdNumb.append(item);
            // Only filled slots are rewritten; the remaining ones are already empty.
            for (int i = 0; i < this.pwdNumb.length(); i++) {
                pwdAdapter.setData(i, String.valueOf(this.pwdNumb.charAt(i)));
            }
            // Dismisses first and then notifies, so the listener runs after dismiss is called and
            // receives the full six-digit string.
            if (this.pwdNumb.length() == 6) {
                dismiss();
                if (listener != null)
                    listener.payFor(this.pwdNumb.toString());
            }
        }
    }

    /**
     * Chooses slide-in when the keypad is GONE and slide-out otherwise; the actual visibility
     * change happens later, in pingyi.
     */
    private void showKeybordDialog() {
        if (View.GONE == myKeybord.getVisibility()) {
            pingyi(myKeybord, R.anim.pushwindow_bottom_in);
        } else {
            pingyi(myKeybord, R.anim.pushwindow_bottom_out);
        }
    }

    /**
     * Plays the animation on the view and flips its visibility between GONE and VISIBLE when the
     * animation ends; a second call before then still sees the old visibility and picks the same
     * direction.
     */
    private void pingyi(View view, int anim) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), anim);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (View.GONE == view.getVisibility()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Callback for the completed password, called with exactly six digit characters.
     */
    public interface PayForListener {
        void payFor(String pwd);
    }
}
