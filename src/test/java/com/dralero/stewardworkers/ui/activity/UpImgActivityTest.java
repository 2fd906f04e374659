/*
 * Checks the photo upload screen end to end. It is opened from an in-progress order's upload slot,
 * a picked image is committed, the stub server stores its path on the order, and after the result
 * is passed back the detail screen shows the photo as a URL on the service host. The second test
 * checks that committing with no image is refused with a toast, and that an upload the server
 * turns down leaves the screen open.
 */
package com.dralero.stewardworkers.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.bean.NotOrderDetailBean;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpImgActivityTest extends AppTestCase {

    @Before
    public void logIn() {
        login("13800000001");
    }

    @Test
    public void uploadedPhotosShowOnTheOrder() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderRoutineDetailActivity detail = open(OrderRoutineDetailActivity.class,
                new Intent(app, OrderRoutineDetailActivity.class).putExtra("out_trade_no", "R3"));
        RecyclerView pics = detail.findViewById(R.id.my_recycler_pics);
        // Row 0 is the upload slot because R3 has no photos, and the intent it starts carries the
        // order id and type the upload screen needs.
        row(pics, 0).performClick();
        Intent up = shadowOf(detail).getNextStartedActivityForResult().intent;

        UpImgActivity a = open(UpImgActivity.class, up);
        a.findViewById(R.id.tvAdd).performClick();
        // pickImage supplies an image for the picker that tvAdd opened, after which llPics has two
        // children.
        pickImage(a);
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.llPics)).getChildCount());
        a.findViewById(R.id.btnCommit).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, server.state.order("R3").spic.size());
        // The server stores the photo as a relative path under /uploads/.
        assertTrue(server.state.order("R3").spic.get(0).startsWith("/uploads/"));

        // Passing RESULT_OK back with no data makes the detail reload, and its first photo is then
        // the stored path on the service host.
        shadowOf(detail).receiveResult(up, Activity.RESULT_OK, null);
        settle();
        NotOrderDetailBean.SpicBean shown = (NotOrderDetailBean.SpicBean) ((BaseQuickAdapter) pics.getAdapter()).getItem(0);
        assertTrue(shown.getImage().startsWith("https://api.service.example/uploads/"));
    }

    @Test
    public void emptyOrRefusedUploadStays() throws IOException {
        // The upload screen is opened directly with the same extras the detail screen passes.
        Intent intent = new Intent(app, UpImgActivity.class).putExtra("id", "R2").putExtra("type", "1");
        UpImgActivity a = open(UpImgActivity.class, intent);
        a.findViewById(R.id.btnCommit).performClick();
        assertEquals("请添加施工图片", toast());
        // R2 is not yet handled, so the server takes no photos for it.
        a.findViewById(R.id.tvAdd).performClick();
        pickImage(a);
        a.findViewById(R.id.btnCommit).performClick();
        settle();
        // The server accepted no photo for R2, so the screen stays open and the order's photo list
        // stays empty.
        assertFalse(a.isFinishing());
        assertTrue(server.state.order("R2").spic.isEmpty());
    }
}
