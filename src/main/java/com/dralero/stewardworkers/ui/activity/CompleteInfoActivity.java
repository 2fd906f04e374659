/*
 * Lets a worker fill in or correct a profile for review: name, phone, front and back ID photos,
 * district, street address and service skill. Fields may be prefilled from a ComplteDetailBean
 * passed in the intent, and the earlier uploaded image ids are then reused for any photo not
 * retaken. On submit, commit() validates the fields, uploads any newly taken photos first, merges
 * the returned ids into the request map and then posts the review request. On success it stores
 * review state "3" and opens ComplteDetailActivity.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.BaseBean;
import com.dralero.stewardworkers.bean.CityJsonBean;
import com.dralero.stewardworkers.bean.ComplteDetailBean;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.ImageUtil;
import com.dralero.stewardworkers.utils.MyCityPicker;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.glide.GlideUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompleteInfoActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Skill id sent as "skill". It comes from the intent bean or from SkillActivity's result, and
     * an empty value blocks submission.
     */
    String id = "";
    /**
     * Server ids of already uploaded ID photos, front and back. They are used when the matching
     * local file is null.
     */
    String filePathId1;
    String filePathId2;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editRealName)
    EditText editRealName;
    @BindView(R.id.editTel)
    EditText editTel;
    @BindView(R.id.ivZheng)
    ImageView ivZheng;
    @BindView(R.id.ivFan)
    ImageView ivFan;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.layoutBottom)
    ConstraintLayout layoutBottom;
    /**
     * Photos picked in this session. A non-null file takes priority over the matching id and
     * causes an upload in commit().
     */
    File file1, file2;
    /**
     * -1 means no district has been chosen yet, and commit() refuses to submit while it holds that
     * value.
     */
    int districtId = -1;

    @Override
    protected void initView() {
        tvTitle.setText("完善信息");
        setSupportActionBar(toolBar);
        // The navigation icon goes to toLogin() rather than simply closing the screen.
        toolBar.setNavigationOnClickListener(view -> {
            toLogin();
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ComplteDetailBean serializable = (ComplteDetailBean) bundle.getSerializable("baseBean");
            if (serializable != null) {
                ViewUtils.loadImage(mContext, serializable.getUpimg(), ivZheng);
                ViewUtils.loadImage(mContext, serializable.getDownimg(), ivFan);
                // String.format writes the text "null" for a null argument, so a missing bean
                // value shows up as that word in the field.
                editRealName.setText(String.format("%s", serializable.getName()));
                editTel.setText(String.format("%s", serializable.getTel()));
                tvProvince.setText(String.format("%s", serializable.getArea()));
                etAddress.setText(String.format("%s", serializable.getAddress()));
                districtId = serializable.getArea_id();
                id=serializable.getSkills();
                tvFwlx.setText(serializable.getSkill());
                filePathId1 = serializable.getUpimgs();
                filePathId2 = serializable.getDownimgs();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_complete_info;
    }

    @BindView(R.id.tv_fwlx)
    TextView tvFwlx;

    @OnClick({R.id.btnCommit, R.id.ivZheng, R.id.ivFan, R.id.tvProvince, R.id.tv_fwlx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCommit:
                commit();
                break;
            case R.id.ivZheng:
                // The callback receives the picked file. It is shown at once and kept in file1,
                // but it is not uploaded until commit().
                ImageUtil.getPhoto(this, file -> {
                    GlideUtils.setBackgroud(ivZheng, file.getPath());
                    file1 = file;
                });
                break;
            case R.id.ivFan:
                ImageUtil.getPhoto(this, file -> {
                    GlideUtils.setBackgroud(ivFan, file.getPath());
                    file2 = file;
                });
                break;
            case R.id.tvProvince:
                ViewUtils.closeKeyboard(mContext);
                MyCityPicker myCityPicker = new MyCityPicker();
                myCityPicker.initData(this);
                myCityPicker.setListener(new MyCityPicker.OnCityPickerClickListener() {
                    @Override
                    public void onSelect(CityJsonBean cityJsonBean, CityJsonBean.CityBean cityBean, CityJsonBean.CityBean.AreaBean areaBean) {
                        // The shown text joins the province, city and area names, but only the
                        // area id is kept for submission.
                        tvProvince.setText(String.format("%s%s%s", cityJsonBean.getPickerViewText(), cityBean.getPickerViewText(), areaBean.getPickerViewText()));
                        districtId = areaBean.getId();
                    }
                });
                myCityPicker.show(3);
                break;
            case R.id.tv_fwlx:
                // Uses request code 66. onActivityResult() reads the chosen skill's title and id
                // back.
                startActivityForResult(SkillActivity.class, 66);
                break;
        }
    }

    private void commit() {
        String realName = editRealName.getText().toString();
        String tel = editTel.getText().toString();
        String address = etAddress.getText().toString();
        // Checks run in a fixed order and stop at the first failure, so the user sees one toast
        // per attempt. A photo passes if either a new file or a prior upload id exists.
        if (TextUtils.isEmpty(realName)) {
            toastShort("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            toastShort("请输入联系方式");
            return;
        }
        if (file1 == null&&TextUtils.isEmpty(filePathId1)) {
            toastShort("请上传身份证正面");
            return;
        }
        if (file2 == null&&TextUtils.isEmpty(filePathId2)) {
            toastShort("请上传身份证反面");
            return;
        }
        if (districtId == -1) {
            toastShort("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            toastShort("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            toastShort("请选择服务类型");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("name", editRealName.getText().toString());//真实名称
        map.put("tel", tel);//联系方式
        map.put("area", String.valueOf(districtId));//服务区域
        map.put("address", etAddress.getText().toString());//详细地址
        map.put("skill", id);//技能类型
        // With no new photo, the prefilled ids are sent directly and no upload happens. The checks
        // above have already returned if either id was empty without a file.
        if (file1==null&&file2==null){
            map.put("upimg",filePathId1);//身份证正面
            map.put("downimg", filePathId2);//身份证反面
            ApiUtils.shenHe(map, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String s, String s1) {
                    UserInfo.getInstance().saveShenhe("3");
                    startActivity(ComplteDetailActivity.class,true);
                }

                @Override
                public void onFinish() {

                }
            });
        }else {
            // Files are added front first, then back, so the response order matches: with both
            // present, data[0] is the front id and data[1] the back id.
            List<File> files = new ArrayList<>();
            if (file1 != null)
                files.add(file1);
            if (file2 != null)
                files.add(file2);
            ApiUtils.upLoadImagesArray("file", files, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String s, String s1) {
                    BaseBean<List<String>> stringBaseBean = GsonUtils.parseJsonList(s, String.class);
                    if (files.size() == 2) {
                        filePathId1 = stringBaseBean.getData().get(0);
                        filePathId2 = stringBaseBean.getData().get(1);
                    } else {
                        if (file1 != null) {
                            filePathId1 = stringBaseBean.getData().get(0);
                        } else if (file2 != null)
                            filePathId2 = stringBaseBean.getData().get(0);
                    }
                    // The map built before the upload is completed here, inside the upload
                    // callback, so the review request goes out only after the upload succeeds.
                    map.put("upimg", filePathId1);//身份证正面
                    map.put("downimg", filePathId2);//身份证反面
                    ApiUtils.shenHe(map, new AbsPostJsonStringCb() {
                        @Override
                        public void onSuccess(String s, String s1) {
                            UserInfo.getInstance().saveShenhe("3");
                            startActivity(ComplteDetailActivity.class,true);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (data.getExtras() != null) {
                String title = data.getExtras().getString("title");
                id = data.getExtras().getString("id");
                tvFwlx.setText(title);
            }
        }
    }
}
