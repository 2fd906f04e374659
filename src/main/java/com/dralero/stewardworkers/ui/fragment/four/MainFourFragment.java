/*
 * Shows a profile tab: a header with avatar, nickname and ID, and a seven-row menu below it whose
 * rows open screens, fetch a service phone number or log out. initView places the title below the
 * status bar, builds the menu adapter and starts the refresh header animation. Profile data is
 * fetched by request whenever the fragment becomes visible, and the parsed bean goes to
 * getShopInfo, which also receives PersonalDataBean events while the fragment is resumed.
 * getShopInfo stores store_status, caches the profile fields and rebinds row 2, whose label and
 * click target depend on that status. Pulling the header down stretches the top image and fades
 * the title.
 */
package com.dralero.stewardworkers.ui.fragment.four;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicFragment;
import com.dralero.stewardworkers.bean.BaseBean;
import com.dralero.stewardworkers.bean.PersonalDataBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.activity.AssetActivity;
import com.dralero.stewardworkers.ui.activity.FamiliarQuestionActivity;
import com.dralero.stewardworkers.ui.activity.InfoActivity;
import com.dralero.stewardworkers.ui.activity.LeagueApplyActivity;
import com.dralero.stewardworkers.ui.activity.LeagueResultActivity;
import com.dralero.stewardworkers.ui.activity.LeagueSuccessActivity;
import com.dralero.stewardworkers.ui.activity.SettingActivity;
import com.dralero.stewardworkers.ui.adapter.AdapterInit;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.dialog.DialogUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;
import com.dralero.stewardworkers.utils.status.StatusUtils;
import com.dralero.stewardworkers.widget.UniversalItemDecoration;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFourFragment extends BasicFragment implements OnMultiPurposeListener {
    @BindView(R.id.ivTopBack)
    ImageView ivTopBack;
    @BindView(R.id.headerView)
    ClassicsHeader headerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.relTop)
    RelativeLayout relTop;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvJibie)
    TextView tvJibie;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvMygongju)
    TextView tvMygongju;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Height of relTop, measured after layout; onHeaderMoving adds the pull offset to it, and it
     * stays 0 until the posted runnable in initView has run.
     */
    private int ivBackHeight;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;


    /**
     * items and icons are parallel arrays: adapter position i shows items[i] with icons[i]. Both
     * hold seven entries, and the click switch handles positions 0 to 6 in the same order, so a
     * row added here also needs an icon and a case.
     */
    private String[] items = {"个人资料", "工费收入", "商家申请", "我的客服", "常见问题", "设置","退出登录"};
    private int[] icons = {R.mipmap.icon_info,R.mipmap.icon_gongfei,R.mipmap.icon_apply,R.mipmap.icon_mykefu,
            R.mipmap.icon_question,R.mipmap.icon_setting,R.mipmap.icon_exit};

    public static MainFourFragment newInstance() {
        return new MainFourFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main_four;
    }

    @Override
    public void initView() {
        // Posted so it runs after layout, when relTop has a real height; the top margin equal to
        // the status bar height keeps the title from sitting under the status bar.
        relTop.post(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            params.setMargins(0, StatusUtils.getStatusBarHeight(mContext), 0, 0);
            tvTitle.setLayoutParams(params);
            ivBackHeight = relTop.getHeight();
        });

        ivAvatar.setOnClickListener(onClickListener);

        initAdapter();

        // Only pull-down is used; autoRefresh just plays the header animation, since onRefresh
        // finishes at once and loads nothing.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(this);
        refreshLayout.autoRefresh();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, and then no request is sent; a
        // later visible hint sends it.
        if(isVisibleToUser && getActivity()!=null){
            //进行数据加载
            request();
        }
    }

    private void request() {
        ApiUtils.personalData(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String decode, String msg) {
                // The response is parsed into a BaseBean wrapper whose payload is cast to
                // PersonalDataBean before it is shown.
                BaseBean data = GsonUtils.parseJsonObj(decode, PersonalDataBean.class);
                PersonalDataBean bean= (PersonalDataBean) data.getData();
                getShopInfo(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * Called directly from request and by EventBus for any posted PersonalDataBean while
     * registered. store_status is assigned before notifyItemChanged(2), so the rebind of row 2
     * reads the new value.
     */
    @Subscribe
    public void getShopInfo(PersonalDataBean bean) {
        ViewUtils.loadImage(mContext,bean.getHeadimg(),ivAvatar);
        tvName.setText(bean.getNickname());
        tvJibie.setText(String.format("ID:%s",bean.getStaffid()));
        store_status = bean.getStore_status();
        ACacheHelper.putInt("store_status",bean.getStore_status());
        ACacheHelper.putString("nickname",bean.getNickname());
        ACacheHelper.putString("headimg",bean.getHeadimg());
        ACacheHelper.putString("addtime",bean.getAddtime());
        ACacheHelper.putString("staffid",bean.getStaffid());
        ACacheHelper.putString("tel",bean.getTel());
        adapter.notifyItemChanged(2);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registration follows onResume and onPause, so posted beans update the views only while
        // the fragment is in front; the isRegistered checks keep it from being registered or
        // unregistered twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    private void initAdapter() {
        // With HORIZONTAL orientation the seven spans are rows, so each of the seven items gets
        // its own row, stacked in one column.
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView,R.layout.item_three,
                new StaggeredGridLayoutManager(7,StaggeredGridLayoutManager.HORIZONTAL),
                (helper, item) -> {
                    // Row 2 gets a status suffix only for status 1 (the success text) or 2 (the
                    // failure text), wrapped by setTc and rendered through Html.fromHtml; any
                    // other status shows the plain label. Both branches set the same left icon
                    // from icons and the same right arrow.
                    if(helper.getAdapterPosition() == 2 && (store_status == 1 || store_status == 2)){
                        TextView tvItem = helper.getView(R.id.tvItem);
                        tvItem.setText(Html.fromHtml(item+(setTc(store_status == 1?" 审核成功":" 审核失败"))));
                        tvItem.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,icons[helper.getAdapterPosition()]),null,ContextCompat.getDrawable(mContext,R.mipmap.icon_intent),null);
                    }else {
                        TextView tvItem = helper.getView(R.id.tvItem);
                        tvItem.setText(item);
                        tvItem.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,icons[helper.getAdapterPosition()]),null,ContextCompat.getDrawable(mContext,R.mipmap.icon_intent),null);
                    }
                },
                (adapter, view, position) -> {
                    switch (position){
                        case 0:
                            InfoActivity.intentInfo();
                            break;
                        case 1:
                            AssetActivity.intentAsset();
                            break;
                        case 2:
                            // Status 4 opens the apply screen, 1 the success screen, and every
                            // other value, including 2 and the default 0 before any data arrives,
                            // the result screen.
                            if (store_status == 4) LeagueApplyActivity.intentAsset(null);
                           else if(store_status==1)
                               LeagueSuccessActivity.intentAsset();
                            else
                                LeagueResultActivity.intentAsset();

                            break;
                        case 3:
                            // The loading indicator is shown before the call and hidden in
                            // onFinish; the msg of a successful reply is taken as the phone number
                            // for the dialog.
                            showLoading();
                            ApiUtils.cusTel(new AbsPostJsonStringCb() {
                                @Override
                                public void onSuccess(String decode, String msg) {
                                    showServiceDialog(msg);
                                }

                                @Override
                                public void onFinish() {
                                    hideLoading();
                                }
                            });

                            break;
                        case 4:
                            startActivity(FamiliarQuestionActivity.class);
                            break;
                        case 5:
                            startActivity(SettingActivity.class);
                            break;
                        case 6:
                            logout();
                            break;
                    }
                },
                new UniversalItemDecoration() {
                    @Override
                    public Decoration getItemOffsets(int i) {
                        // Every row gets a divider colored colorF2F2F2, and every row except the
                        // first has top = 1, so a one-unit line sits between rows but not above
                        // the first.
                        ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                        if (i != 0) {
                            decoration.top = 1;
                        }
                        return decoration;
                    }
                });


        adapter.setNewData(Arrays.asList(items));
    }
    private void logout(){
            DialogUtils.loginAgain(getChildFragmentManager());
    }
    /**
     * Wraps text in a font color tag for Html.fromHtml, so "X" becomes <font
     * color=#f43022>X</font>.
     */
    private String setTc(String content){
        return String.format("<font color=#f43022>%s</font>",content);
    }
    final void showServiceDialog(final String tel) {
        // The dialog shows the number, btnCall passes it to ViewUtils.call, and ivDismiss closes
        // the dialog.
        DialogUtils.showDialog(false,getChildFragmentManager(), R.layout.dialog_call_service, 325, 180,
                (holder, dialog) -> {
                    holder.getView(R.id.ivDismiss).setOnClickListener(v -> dialog.dismiss());
                    holder.getView(R.id.btnCall).setOnClickListener(v -> ViewUtils.call(mContext, tel));
                    holder.setText(R.id.tvContent,String.format("客服电话：%s", tel));
                });
    }



    private View.OnClickListener onClickListener = v -> {

    };

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // The top image grows by the pull offset, and the title fades as alpha = 1 - offset /
        // (maxDragHeight / 10), clamped at 0. For example, with maxDragHeight 500 the divisor is
        // 50: offset 25 gives alpha 0.5, and offset 50 or more hides the title.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivTopBack.getLayoutParams();
        params.height = ivBackHeight + offset;
        ivTopBack.setLayoutParams(params);
        float dValue = maxDragHeight / 10f;
        float alpha = 1 - (offset / dValue);
        alpha = alpha < 0 ? 0 : alpha;
        tvTitle.setAlpha(alpha);
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh at once; profile data is loaded by request, not here.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    /**
     * Last store status from getShopInfo, 0 until the first response; read when row 2 is bound and
     * when it is clicked.
     */
    int store_status;
}
