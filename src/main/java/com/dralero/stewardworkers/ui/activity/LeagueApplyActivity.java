/*
 * Collects a franchise application and posts it: real name, phone, a description and three
 * uploaded images (business license, ID card front and ID card back). Each image view opens a
 * single-photo picker, and the chosen file is uploaded at once. The image id the server returns is
 * kept in a field, so commit sends ids rather than files. The form can be prefilled from a
 * LeagueResultBean that LeagueResultActivity passes in when a rejected application is retried. A
 * successful commit opens LeagueResultActivity and closes this screen.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.BaseBean;
import com.dralero.stewardworkers.bean.LeagueResultBean;
import com.dralero.stewardworkers.bean.UpImgBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.ImageUtil;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.glide.GlideUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LeagueApplyActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editRealName)
    EditText editRealName;
    @BindView(R.id.editTel)
    EditText editTel;
    @BindView(R.id.ivUpdata)
    ImageView ivUpdata;
    @BindView(R.id.ivZheng)
    ImageView ivZheng;
    @BindView(R.id.ivFan)
    ImageView ivFan;
    @BindView(R.id.editBottom)
    EditText editBottom;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    // uploaded image ids: ID card front, ID card back, business license
    String filePathId1;
    String filePathId2;
    String filePathId3;
    /**
     * Starts this screen from the application context, so FLAG_ACTIVITY_NEW_TASK is required,
     * because Android will not start an activity from a non-activity context without it. bean may
     * be null for a fresh application. It travels as a Serializable extra under "resultBean", the
     * key initView reads.
     */
    public static void intentAsset(LeagueResultBean bean) {
        Intent intent =new Intent(MyApplication.getApplication(),LeagueApplyActivity.class);
        intent.putExtra("resultBean",bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTitle.setText("申请加盟");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        Intent intent = getIntent();
        // A null bean means a fresh application: every field stays empty and the three ids stay
        // null until uploads succeed.
        LeagueResultBean bean = (LeagueResultBean) intent.getSerializableExtra("resultBean");
        if (bean!=null){
            editRealName.setText(bean.getName());
            editTel.setText(bean.getTel());
            // The previews load from getLicense, getPosimg and getConsimg, but the ids that commit
            // sends come from the separate getPosimgs, getConsimgs and getLicenses values, so a
            // retried application can pass validation without new uploads.
            ViewUtils.loadImage(mContext,bean.getLicense(),ivUpdata);
            ViewUtils.loadImage(mContext,bean.getPosimg(),ivZheng);
            ViewUtils.loadImage(mContext,bean.getConsimg(),ivFan);
            filePathId1=bean.getPosimgs();
            filePathId2=bean.getConsimgs();
            filePathId3=bean.getLicenses();
            editBottom.setText(bean.getDescri());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_league;
    }

    /**
     * The three image cases differ only in which view they preview and which id they fill: ivZheng
     * fills filePathId1 (sent as posimg), ivFan fills filePathId2 (consimg) and ivUpdata fills
     * filePathId3 (license).
     */
    @OnClick({R.id.ivUpdata, R.id.ivZheng, R.id.ivFan, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivUpdata:
                ImageUtil.getPhoto(this, new ImageUtil.OnSingleSelectedCallBack() {
                    @Override
                    public void onSelected(File file) {
                        // Loading is shown before the upload and hidden in onFinish, which runs
                        // after either onSuccess or onError.
                        showLoading();
                        ApiUtils.upLoadImage(file, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String result, String msg) {
                                // The response parses into a BaseBean whose data is an UpImgBean,
                                // and its image id replaces any earlier or prefilled id. The
                                // preview shows the local file, not a downloaded copy. If the
                                // upload fails, the field keeps its previous value.
                                BaseBean baseBean = GsonUtils.parseJsonObj(result,UpImgBean.class);
                                filePathId3=((UpImgBean)baseBean.getData()).getImage();
                                GlideUtils.setBackgroud(ivUpdata,file.getPath());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                            }

                            @Override
                            public void onFinish() {
                                hideLoading();
                            }
                        });

                    }
                });
                break;
            case R.id.ivZheng:
                ImageUtil.getPhoto(this, new ImageUtil.OnSingleSelectedCallBack() {
                    @Override
                    public void onSelected(File file) {
                        showLoading();
                        ApiUtils.upLoadImage(file, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String result, String msg) {
                                BaseBean baseBean = GsonUtils.parseJsonObj(result,UpImgBean.class);
                                // Same flow as the license upload, but the id lands in
                                // filePathId1.
                                filePathId1=((UpImgBean)baseBean.getData()).getImage();
                                GlideUtils.setBackgroud(ivZheng,file.getPath());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                            }

                            @Override
                            public void onFinish() {
                                hideLoading();
                            }
                        });

                    }
                });
                break;
            case R.id.ivFan:
                ImageUtil.getPhoto(this, new ImageUtil.OnSingleSelectedCallBack() {
                    @Override
                    public void onSelected(File file) {
                        showLoading();
                        ApiUtils.upLoadImage(file, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String result, String msg) {
                                BaseBean baseBean = GsonUtils.parseJsonObj(result,UpImgBean.class);
                                // Same flow again, filling filePathId2 for the ID card back.
                                filePathId2=((UpImgBean)baseBean.getData()).getImage();
                                GlideUtils.setBackgroud(ivFan,file.getPath());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                            }

                            @Override
                            public void onFinish() {
                                hideLoading();
                            }
                        });
                    }
                });
                break;
            case R.id.btnCommit:
                commit();
                break;
        }
    }

    /**
     * Checks run in a fixed order (name, phone, license, ID front, ID back, description) and stop
     * at the first empty value with a toast, so the user sees one prompt at a time. For example, a
     * filled name with an empty phone only prompts for the phone and sends nothing. Text is not
     * trimmed, so a value made only of spaces passes.
     */
    private void commit() {
        String realName = editRealName.getText().toString();
        String tel = editTel.getText().toString();
        String bottom = editBottom.getText().toString();
        if (TextUtils.isEmpty(realName)){
            toastShort("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(tel)){
            toastShort("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(filePathId3)){
            toastShort("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(filePathId1)){
            toastShort("请上传身份证正面");
            return;
        }
        if (TextUtils.isEmpty(filePathId2)){
            toastShort("请上传身份证反面");
            return;
        }
        if (TextUtils.isEmpty(bottom)){
            toastShort("请输入店铺描述");
            return;
        }
        showLoading();
        // The ids go out under posimg, consimg and license, the same names LeagueResultBean uses
        // when the application is read back.
        Map<String,String> map = new HashMap<>();
        map.put("name",realName);
        map.put("tel",tel);
        map.put("descri",bottom);
        map.put("posimg",filePathId1);
        map.put("consimg",filePathId2);
        map.put("license",filePathId3);
        // On success the result screen opens and this one finishes, so Back does not return to the
        // filled form. Loading is hidden in onFinish whatever the outcome.
        ApiUtils.storeApply(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String msg) {
                LeagueResultActivity.intentAsset();
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
