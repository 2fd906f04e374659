/*
 * Drives the profile screen end to end. Profile fields are cached before launch and must appear in
 * the nickname, ID and join-time views. Tapping the avatar and picking an image must change the
 * stub server's worker record. The nickname row opens the editor, whose saved value reaches the
 * server and reappears on the profile screen after it resumes.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.location.AMapUtil;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoActivityTest extends AppTestCase {

    @Test
    public void showsCachedProfileAndChangesAvatarAndNickname() throws Exception {
        login("13800000001");
        // What MainFourFragment caches from personalData.
        ACacheHelper.putString("nickname", "张师傅");
        ACacheHelper.putString("headimg", "https://api.service.example/static/head1.png");
        ACacheHelper.putString("addtime", "1704067200");
        ACacheHelper.putString("staffid", "1001");
        // The controller is kept, not just the activity, so that this same screen can be paused
        // and resumed later to show the edited nickname.
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class).setup();
        InfoActivity activity = controller.get();
        settle();
        assertEquals("张师傅", text(activity, R.id.tvNick));
        assertEquals("1001", text(activity, R.id.tvID));
        // The cached join time is in seconds, while the expected text is formatted from
        // milliseconds, so 1704067200 becomes 1704067200000L here.
        assertEquals(AMapUtil.convertToTime(1704067200000L), text(activity, R.id.tvTime));

        activity.findViewById(R.id.ivAvatar).performClick();
        pickImage(activity);
        assertTrue(server.state.worker("13800000001").headimg.startsWith("/uploads/"));

        activity.findViewById(R.id.linout2).performClick();
        ShadowActivity sa = shadowOf(activity);
        // The editor is started for a result, so its intent is taken from the started-for-result
        // queue and then launched by hand with that same intent.
        Intent edit = sa.getNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        EditActivity editor = open(EditActivity.class, edit);
        EditText content = editor.findViewById(R.id.editContent);
        assertEquals("张师傅", content.getText().toString());
        // A single space counts as empty: saving is refused with the nickname prompt toast, and
        // the editor stays open.
        content.setText(" ");
        editor.findViewById(R.id.tvMenu).performClick();
        settle();
        assertEquals("请输入昵称", toast());
        content.setText("张大师傅");
        editor.findViewById(R.id.tvMenu).performClick();
        settle();
        assertTrue(editor.isFinishing());
        assertEquals("张大师傅", server.state.worker("13800000001").nickname);
        // The edited nickname is expected on the original profile screen only after this pause and
        // resume.
        controller.pause().resume();
        assertEquals("张大师傅", text(activity, R.id.tvNick));
    }
}
