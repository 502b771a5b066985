/*
 * Robolectric tests open StudyShareActivity with the extras the reading screen sends for a
 * selected text, then press its save button. An accepted selection finishes the card with
 * RESULT_OK and appears in the server's notes for book 1001. A refused one leaves the card open
 * with the save-failed toast.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zennora.reader.jinshu.lib_common.data.bean.reader.SelectTextBean;
import com.zennora.reader.jinshu.module_reader.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/** The excerpt card the reading screen opens for a selected text, with the extras its startStudyShare sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyShareActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private StudyShareActivity open(SelectTextBean selection) {
        // The ids go in as strings here, unlike the int extras of the review pages, and is_save is
        // true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyShareActivity.class)
                .putExtra("book_id", "1001")
                .putExtra("chapter_id", "100101")
                .putExtra("select_text", selection)
                .putExtra("book_name", "The Lantern Keeper")
                .putExtra("book_author_name", "Author")
                .putExtra("book_author_id", "7")
                .putExtra("is_save", true);
        // After setup, settle lets the card's start-up work run before the caller reads its views.
        StudyShareActivity activity = Robolectric.buildActivity(StudyShareActivity.class, intent).setup().get();
        ReaderPagesTest.settle();
        return activity;
    }

    @Test
    public void theSelectedTextIsSavedAsAReadingNote() throws Exception {
        StudyShareActivity card = open(new SelectTextBean(0, 5, "first"));
        // The card shows the selected text and the book name from the extras it was opened with.
        assertEquals("first", OnScreen.check(card.binding.tvSelectText).getText().toString());
        assertEquals("The Lantern Keeper", OnScreen.check(card.binding.tvBookName).getText().toString());

        OnScreen.check(card.findViewById(R.id.tv_study_save)).performClick();
        ApiServerRule.await(() -> card.isFinishing() ? Boolean.TRUE : null);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        // The positions 0 and 5 given to the SelectTextBean are expected back in the server's
        // notes as "0:5".
        String notes = server.get("v3/readsummary/mine?book_id=1001");
        assertTrue(notes, notes.contains("0:5"));
    }

    @Test
    public void aSelectionTheServerRefusesKeepsTheCardOpenToRetry() {
        // An empty text at positions 5 to 5 is one the server refuses.
        StudyShareActivity card = open(new SelectTextBean(5, 5, ""));
        card.findViewById(R.id.tv_study_save).performClick();
        // The poll ends when binding.tvSave reports enabled; only then are finishing and the
        // latest toast checked.
        ApiServerRule.await(() -> card.binding.tvSave.isEnabled() ? Boolean.TRUE : null);
        assertFalse(card.isFinishing());
        assertEquals(card.getString(R.string.reader_study_save_failed), ShadowToast.getTextOfLatestToast());
    }
}
