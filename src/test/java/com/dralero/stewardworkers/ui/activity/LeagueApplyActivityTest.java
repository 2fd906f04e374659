/*
 * Tests the shop-joining application form and its result screens against the applications stored
 * on the stub server. The form is validated field by field in a fixed order. A full submit
 * finishes the form and starts the review-result screen. That screen shows a pending, refused or
 * approved state depending on the logged-in worker's stored application. Refusal offers a
 * prefilled reapply, and approval forwards to a success screen with merchant credentials.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;

import org.junit.Test;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LeagueApplyActivityTest extends AppTestCase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks submit, settles, and expects the given toast, so each call shows which required field
     * the form checks next.
     */
    private static void commitShows(Activity a, String message) {
        a.findViewById(R.id.btnCommit).performClick();
        settle();
        assertEquals(message, toast());
    }

    /**
     * Takes the next intent started on the application context. Robolectric removes it from the
     * queue, so a later call sees the one after it.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appliesWithThreePhotosAndShowsReview() throws Exception {
        login("13800000001");
        LeagueApplyActivity activity = open(LeagueApplyActivity.class);
        // Validation runs in this order: name, phone, license photo, ID front, ID back, then
        // description. Each prompt appears only once the fields before it are filled.
        commitShows(activity, "请输入真实姓名");
        type(activity, R.id.editRealName, "张伟");
        commitShows(activity, "请输入联系方式");
        type(activity, R.id.editTel, "13800000001");
        commitShows(activity, "请上传营业执照");
        activity.findViewById(R.id.ivUpdata).performClick();
        pickImage(activity);
        commitShows(activity, "请上传身份证正面");
        activity.findViewById(R.id.ivZheng).performClick();
        pickImage(activity);
        commitShows(activity, "请上传身份证反面");
        activity.findViewById(R.id.ivFan).performClick();
        pickImage(activity);
        commitShows(activity, "请输入店铺描述");
        type(activity, R.id.editBottom, "家电配件");
        activity.findViewById(R.id.btnCommit).performClick();
        settle();
        assertTrue(activity.isFinishing());
        Intent result = nextStarted();
        assertEquals(LeagueResultActivity.class.getName(), result.getComponent().getClassName());
        State.StoreApply store = server.state.worker("13800000001").store;
        // The stored application has status "0", which the result screen later shows as the
        // pending label with the reapply button hidden.
        assertEquals("0|张伟|13800000001|家电配件", String.join("|", store.status, store.name, store.tel, store.descri));
        // Each of the three image fields holds a path under /uploads/, showing that the picked
        // images were uploaded before the form was saved.
        assertTrue(store.license.startsWith("/uploads/") && store.posimg.startsWith("/uploads/") && store.consimg.startsWith("/uploads/"));

        LeagueResultActivity page = open(LeagueResultActivity.class, result);
        assertEquals("审核中", text(page, R.id.tv_type));
        assertEquals("申请人姓名：张伟", text(page, R.id.tvName));
        assertEquals("家电配件", text(page, R.id.editBottom));
        assertEquals(View.GONE, page.findViewById(R.id.btnAgain).getVisibility());
    }

    @Test
    public void refusedShowsReasonAndReappliesPrefilled() {
        // This worker's seeded application was refused with a reason. The reapply button finishes
        // the result screen and opens the form filled from the old application.
        login("13800000004");
        LeagueResultActivity page = open(LeagueResultActivity.class);
        assertEquals("审核失败", text(page, R.id.tv_type));
        assertEquals("营业执照不清晰", text(page, R.id.tvReason));
        page.findViewById(R.id.btnAgain).performClick();
        assertTrue(page.isFinishing());

        LeagueApplyActivity form = open(LeagueApplyActivity.class, nextStarted());
        assertEquals("钱进", text(form, R.id.editRealName));
        assertEquals("保洁店", text(form, R.id.editBottom));
        type(form, R.id.editBottom, "家庭保洁店");
        form.findViewById(R.id.btnCommit).performClick();
        settle();
        State.StoreApply store = server.state.worker("13800000004").store;
        assertEquals("0|家庭保洁店", store.status + "|" + store.descri);
        // Only the description was changed, so the resubmitted application keeps the three seeded
        // image paths and returns to status "0".
        assertEquals("/static/l4.png|/static/p4a.png|/static/p4b.png", String.join("|", store.license, store.posimg, store.consimg));
    }

    @Test
    public void approvedShowsMerchantAccount() {
        // An approved applicant does not stay on the result screen: it finishes at once and
        // forwards to the success screen, which shows the account and password on two lines.
        login("13800000003");
        LeagueResultActivity page = open(LeagueResultActivity.class);
        assertTrue(page.isFinishing());
        LeagueSuccessActivity success = open(LeagueSuccessActivity.class, nextStarted());
        assertEquals("商家账号：13800000003\n商家密码：880003", text(success, R.id.tvAccount));

        // For worker 13800000002, opening the success screen directly makes it finish immediately.
        login("13800000002");
        assertTrue(open(LeagueSuccessActivity.class).isFinishing());
    }
}
