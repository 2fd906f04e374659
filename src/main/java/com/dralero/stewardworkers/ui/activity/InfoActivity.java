/*
 * Shows the signed-in worker's profile and lets them change their avatar and nickname. initView
 * fills the title, nickname, avatar, ID and join time from cached strings. onResume then reloads
 * the avatar and nickname from UserInfo, so values changed elsewhere appear when the screen
 * returns. Tapping the avatar opens the picture picker, and its result reaches onActivityResult.
 * That method previews the image, uploads the file and passes the returned image reference to a
 * second request that sets the head image. Tapping linout2 opens EditActivity to edit the
 * nickname.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.model.Response;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.UpImgBean;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.location.AMapUtil;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.GlideEngine;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.glide.GlideUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

import java.io.File;

public class InfoActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Starts from the application context rather than an activity, so Android requires
     * FLAG_ACTIVITY_NEW_TASK; this lets code outside an activity open the screen.
     */
    public static void intentInfo() {
        Intent intent = new Intent(MyApplication.getApplication(), InfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTitle.setText("个人资料");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());
        String nickname = ACacheHelper.getString("nickname");
        String headimg = ACacheHelper.getString("headimg");
        String addtime = ACacheHelper.getString("addtime");
        String staffid = ACacheHelper.getString("staffid");
        tvNick.setText(nickname);
        ViewUtils.loadImage(mContext, headimg, ivAvatar);
        tvID.setText(staffid);
        // addtime is cached in seconds and convertToTime takes milliseconds, so it is scaled by
        // 1000: a cached "60" becomes 60000.
        tvTime.setText(AMapUtil.convertToTime(Long.parseLong(addtime) * 1000));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_info;
    }

    @OnClick({R.id.ivAvatar, R.id.linout2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar:
                // Picks one image, cropped to a square (100:100 aspect ratio) and compressed;
                // maxSelectNum(1) caps the MULTIPLE mode at one item. The result arrives in
                // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(InfoActivity.this).openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1).isEnableCrop(true).isDragFrame(false).withAspectRatio(100, 100)
                        .selectionMode(PictureConfig.MULTIPLE).compress(true).minimumCompressSize(100).forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.linout2:
                // The current nickname from UserInfo prefills the editor; onResume rereads the
                // nickname from UserInfo when this screen returns.
                EditActivity.newIntentForResult(InfoActivity.this, "修改昵称", "给自己起一个好听的名字吧~", UserInfo.getInstance().getNick());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request is handled, and only when data came back.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && null != data) {
            // With compress(true) and one selection, item 0's compressed file is the one previewed
            // and uploaded.
            String compressPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
            GlideUtils.setBackgroudCircle(ivAvatar, compressPath);
            showLoading();
            // Runs two requests in sequence: the file upload returns a JSON body whose data is
            // parsed as UpImgBean, and that bean's image value is then sent by upLoadHeadImg.
            ApiUtils.upLoadImage(new File(compressPath), new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String data, String msg) {
                    UpImgBean bean = GsonUtils.parseJsonObj(data, UpImgBean.class).getData();
                    ApiUtils.upLoadHeadImg(bean.getImage(), new AbsPostJsonStringCb() {
                        @Override
                        public void onSuccess(String data, String msg) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }

                @Override
                public void onFinish() {
                    // Hides the indicator shown before upLoadImage; it does not wait for the
                    // upLoadHeadImg request started in onSuccess.
                    hideLoading();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only while the views are bound, and replaces initView's cached values with
        // UserInfo's.
        if (ivAvatar != null) {
            ViewUtils.loadImage(mContext, UserInfo.getInstance().getHeadImg(), ivAvatar);
            tvNick.setText(UserInfo.getInstance().getNick());
        }
    }
}
