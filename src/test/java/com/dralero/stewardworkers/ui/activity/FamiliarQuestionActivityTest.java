/*
 * Checks the frequently-asked-question screen for a signed-in worker: the list holds two entries,
 * and tapping the second row opens a dialog whose message begins with that question's answer.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FamiliarQuestionActivityTest extends AppTestCase {

    @Test
    public void listsQuestionsAndShowsTheTappedAnswer() {
        login("13800000001");
        FamiliarQuestionActivity activity = open(FamiliarQuestionActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second row, and its title is read from the platform's simple-list text
        // view, so each row must keep the android.R.id.text1 id.
        TextView second = (TextView) row(list, 1).findViewById(android.R.id.text1);
        assertEquals("如何提现？", second.getText().toString());
        row(list, 1).performClick();
        settle();
        // The answer is read from the platform message view of the latest dialog. Only a prefix is
        // compared, so a longer answer still passes, and the full text becomes the failure
        // message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String answer = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(answer, answer.startsWith("在工费收入页点击提现"));
    }
}
