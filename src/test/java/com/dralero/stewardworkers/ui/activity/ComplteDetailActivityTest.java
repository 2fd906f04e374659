/*
 * Opens ComplteDetailActivity for three workers whose review states are seeded on the test server:
 * under review, refused and approved. Under review shows the submitted profile with both buttons
 * hidden. Refused shows the reason, and its resubmit button opens CompleteInfoActivity filled from
 * the stored profile. Approved updates the locally stored review state, and its next button leads
 * to MainActivity.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

import org.junit.Test;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComplteDetailActivityTest extends AppTestCase {

    @Test
    public void underReviewShowsSubmittedProfile() {
        login("13800000006");
        ComplteDetailActivity activity = open(ComplteDetailActivity.class);
        assertEquals("审核中", text(activity, R.id.tvState));
        assertEquals("真实姓名：孙丽", text(activity, R.id.tvRealName));
        assertEquals("服务区域：河南省郑州市二七区", text(activity, R.id.tvAddress));
        assertEquals("服务类型：保洁", text(activity, R.id.tvSkill));
        // While under review, neither resubmit nor next is offered.
        assertEquals(View.GONE, activity.findViewById(R.id.btnReCommit).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.next).getVisibility());
    }

    @Test
    public void refusedShowsReasonAndResubmitsPrefilledForm() {
        login("13800000007");
        ComplteDetailActivity activity = open(ComplteDetailActivity.class);
        assertEquals("审核失败", text(activity, R.id.tvState));
        assertEquals("失败原因：身份证照片模糊", text(activity, R.id.tvReason));
        activity.findViewById(R.id.btnReCommit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());

        // The form is opened with the intent the detail screen built, so it receives whatever
        // extras that screen put in it.
        CompleteInfoActivity form = open(CompleteInfoActivity.class, next);
        assertEquals("周军", text(form, R.id.editRealName));
        assertEquals("河南省郑州市中原区", text(form, R.id.tvProvince));
        assertEquals("管道疏通", text(form, R.id.tv_fwlx));
        ((EditText) form.findViewById(R.id.et_address)).setText("建设路8号");
        form.findViewById(R.id.btnCommit).performClick();
        settle();
        assertEquals(ComplteDetailActivity.class.getName(), started(form));
        State.Worker w = server.state.worker("13800000007");
        // Review state goes back to 3, area and skill keep their prefilled codes, and the stored
        // photo paths are sent again rather than new uploads.
        assertEquals("3|建设路8号|410102|2", String.join("|", w.shenhe, w.address, w.area, w.skill));
        assertEquals("/static/id7a.png|/static/id7b.png", w.upimg + "|" + w.downimg);
    }

    @Test
    public void approvedStoresStateAndGoesToMain() {
        login("13800000001");
        // Starting from a local 3 shows that loading the approved state overwrites it with 1.
        UserInfo.getInstance().saveShenhe("3");
        ComplteDetailActivity activity = open(ComplteDetailActivity.class);
        assertEquals("审核成功", text(activity, R.id.tvState));
        assertEquals("1", UserInfo.getInstance().getShenhe());
        activity.findViewById(R.id.next).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        // Approval sets isOne to true, so MainActivity shows its rule dialog once.
        assertTrue(ACacheHelper.getBoolean("isOne", false));
    }
}
