/*
 * Fills CompleteInfoActivity step by step, pressing commit after each step and checking that the
 * toast names the next missing field in order: name, contact, both ID photos, area, address and
 * service type. The area comes from the picker dialog's three spinners and the service type from
 * SkillActivity's result. The final commit starts ComplteDetailActivity, and the test server then
 * holds the submitted profile with review state 3 and two distinct uploaded photo paths.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.info.UserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompleteInfoActivityTest extends AppTestCase {

    /**
     * Collects spinners depth first, so the list follows their layout order: province, city, then
     * district.
     */
    private static void spinners(View v, List<Spinner> out) {
        if (v instanceof Spinner) out.add((Spinner) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) spinners(((ViewGroup) v).getChildAt(i), out);
    }

    /** Picks province, city and district by position in MyCityPicker's dialog and confirms. */
    private static void pickArea(Activity activity, int province, int city, int area) {
        activity.findViewById(R.id.tvProvince).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<Spinner> s = new ArrayList<>();
        spinners(dialog.getWindow().getDecorView(), s);
        int[] pos = {province, city, area};
        // Settling after each selection lets the dialog react before the next spinner is set.
        for (int i = 0; i < 3; i++) {
            s.get(i).setSelection(pos[i]);
            settle();
        }
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Each commit that fails shows one toast naming the first field still missing.
     */
    private static void commitShows(Activity a, String message) {
        a.findViewById(R.id.btnCommit).performClick();
        settle();
        assertEquals(message, toast());
    }

    @Test
    public void submitsProfileWithPhotosForReview() throws Exception {
        login("13800000005");
        CompleteInfoActivity activity = open(CompleteInfoActivity.class);
        ShadowActivity sa = shadowOf(activity);
        commitShows(activity, "请输入真实姓名");
        type(activity, R.id.editRealName, "马力");
        commitShows(activity, "请输入联系方式");
        type(activity, R.id.editTel, "13900000099");
        commitShows(activity, "请上传身份证正面");
        activity.findViewById(R.id.ivZheng).performClick();
        pickImage(activity);
        commitShows(activity, "请上传身份证反面");
        activity.findViewById(R.id.ivFan).performClick();
        pickImage(activity);
        commitShows(activity, "请选择省市区");
        // Positions 0, 0, 3 give the joined names shown below and the area code 410105 the server
        // receives.
        pickArea(activity, 0, 0, 3);
        assertEquals("河南省郑州市金水区", ((TextView) activity.findViewById(R.id.tvProvince)).getText().toString());
        commitShows(activity, "请输入详细地址");
        type(activity, R.id.et_address, "花园路1号");
        commitShows(activity, "请选择服务类型");

        activity.findViewById(R.id.tv_fwlx).performClick();
        Intent skill = sa.getNextStartedActivityForResult().intent;
        assertEquals(SkillActivity.class.getName(), skill.getComponent().getClassName());
        // The result carries the title shown on the form and the id 3 that later arrives as
        // w.skill.
        sa.receiveResult(skill, Activity.RESULT_OK, new Intent().putExtra("title", "保洁").putExtra("id", "3"));
        assertEquals("保洁", ((TextView) activity.findViewById(R.id.tv_fwlx)).getText().toString());
        // Clears the recorded starts so started() below sees only the start made by the final
        // commit.
        sa.clearNextStartedActivities();
        settle();

        activity.findViewById(R.id.btnCommit).performClick();
        settle();
        assertEquals(ComplteDetailActivity.class.getName(), started(activity));
        assertEquals("3", UserInfo.getInstance().getShenhe());
        State.Worker w = server.state.worker("13800000005");
        assertEquals("3", w.shenhe);
        assertEquals("马力|13900000099|410105|花园路1号|3", String.join("|", w.name, w.contact, w.area, w.address, w.skill));
        // Each photo is uploaded on its own, so both paths fall under /uploads/ and differ.
        assertTrue(w.upimg.startsWith("/uploads/") && w.downimg.startsWith("/uploads/") && !w.upimg.equals(w.downimg));
    }
}
