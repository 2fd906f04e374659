/*
 * Checks that the skill picker lists three skills, refuses to confirm with nothing chosen, keeps a
 * single selection when a second row is tapped, and returns the chosen skill's title and id in a
 * RESULT_OK intent.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SkillActivityTest extends AppTestCase {

    @Test
    public void returnsTheOneSelectedSkill() {
        login("13800000005");
        SkillActivity activity = open(SkillActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        // Confirming with no selection shows a toast and leaves the screen open.
        activity.findViewById(R.id.tvMenu).performClick();
        settle();
        assertEquals("请选择", toast());
        assertFalse(activity.isFinishing());

        row(list, 0).performClick();
        settle();
        row(list, 1).performClick();
        settle();
        // Selection is single: tapping row 1 clears row 0.
        assertFalse(row(list, 0).findViewById(R.id.tv).isSelected());
        assertTrue(row(list, 1).findViewById(R.id.tv).isSelected());
        activity.findViewById(R.id.tvMenu).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Row 1 is returned with id "2", so the id comes from the skill's data, not its position.
        assertEquals("管道疏通", result.getStringExtra("title"));
        assertEquals("2", result.getStringExtra("id"));
    }
}
