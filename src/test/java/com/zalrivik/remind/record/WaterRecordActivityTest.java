/*
 * Checks the record list screen, its per-row state control and the gold dialogs. The list shows
 * the repository's 16 items. A helper maps an hour to its adapter position, scrolls to it and lets
 * the looper bind it so its holder can be read. Taps on a row's state control sign only missed or
 * current hours. The state view swaps in a button or an image for each state, and the gold dialog
 * hands a doubled amount to a second dialog.
 */
package com.zalrivik.remind.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DoubleGoldDialog;
import app.dialog.GoldDialog;
import app.water.remind.record.RecordRepository;
import app.water.remind.record.WaterRecordAdapter;

import com.panda.drink.R;
import com.zalrivik.remind.TestState;
import com.zalrivik.remind.view.RecordStateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WaterRecordActivityTest {

    private RecordRepository repository;

    @Before
    public void setUp() {
        TestState.reset();
        repository = RecordRepository.RepositoryHolder.instance;
    }

    /** The row of an hour: a header sits before 6 and another before 12. */
    private static WaterRecordAdapter.RecordViewHolder row(RecyclerView list, int hour) {
        // Hour 8 gives 8 - 6 + 1 = 3, hour 12 gives 12 - 6 + 2 = 8, and hour 19 gives 15.
        int position = hour - 6 + (hour < 12 ? 1 : 2);
        list.scrollToPosition(position);
        // Binding after a scroll happens on the main looper; without idling, the holder for an
        // off-screen row can be null.
        ShadowLooper.idleMainLooper();
        return (WaterRecordAdapter.RecordViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void signingAMissedHourFromTheList() {
        WaterRecordActivity activity = Robolectric.setupActivity(WaterRecordActivity.class);
        assertEquals(activity.getString(R.string.drink_record), activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_water_record);
        assertEquals(16, list.getAdapter().getItemCount());
        // The header at position 0 is on screen without scrolling, and header rows hide the hour
        // layout.
        WaterRecordAdapter.RecordViewHolder header = (WaterRecordAdapter.RecordViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("上午", header.timeText.getText().toString());
        assertEquals(View.GONE, header.itemLayout.getVisibility());
        assertEquals("08:00 - 08:59", row(list, 8).recordText.getText().toString());

        // Tapping missed hour 8 signs it. The row is fetched again to see it rebound with the
        // signed image.
        row(list, 8).stateView.performClick();
        assertEquals(1, repository.getStateForHour(8));
        assertTrue(row(list, 8).stateView.getChildAt(0) instanceof AppCompatImageView);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoldDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The toolbar's home item closes the screen.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyMissedAndCurrentHoursSign() {
        // Hour 8 is already signed and hour 19 is still ahead, so taps on both store nothing and
        // open no dialog.
        repository.saveRecord(8);
        RecyclerView list = Robolectric.setupActivity(WaterRecordActivity.class).findViewById(R.id.recycler_water_record);
        row(list, 8).stateView.performClick();
        row(list, 19).stateView.performClick();
        assertEquals(1, repository.recordBox.count());
        assertNull(ShadowDialog.getLatestDialog());

        int hour = TestState.hour();
        // The current hour, in state 2, does sign, which makes two records.
        row(list, hour).stateView.performClick();
        assertEquals(1, repository.getStateForHour(hour));
        assertEquals(2, repository.recordBox.count());
    }

    @Test
    public void eachStateShowsItsControl() {
        RecordStateView view = new RecordStateView(Robolectric.setupActivity(WaterRecordActivity.class));
        // Each row holds a state, then its expected text, background and left compound drawable.
        int[][] expected = {
                {-1, R.string.punch, R.drawable.bg_bt_no_active, R.drawable.ic_gold_dark},
                {0, R.string.replenishment_card, R.drawable.bg_bt_drink_home, R.drawable.ic_gold_light},
                {2, R.string.punch, R.drawable.bg_bt_drink_home, R.drawable.ic_gold_light}};
        for (int[] state : expected) {
            view.setState(state[0]);
            assertEquals(1, view.getChildCount());
            TextView button = (TextView) view.getChildAt(0);
            assertEquals(view.getContext().getString(state[1]), button.getText().toString());
            assertEquals(state[2], shadowOf(button.getBackground()).getCreatedFromResId());
            assertEquals(state[3], shadowOf(button.getCompoundDrawables()[0]).getCreatedFromResId());
        }
        // The signed state replaces the button with a single image.
        view.setState(1);
        assertEquals(1, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof AppCompatImageView);
    }

    @Test
    public void theGoldDialogDoublesTheAmountItShowed() {
        GoldDialog dialog = new GoldDialog(Robolectric.setupActivity(WaterRecordActivity.class));
        dialog.show();
        // The shown amount lies between 10 and 99.
        int amount = Integer.parseInt(dialog.messageText.getText().toString());
        assertTrue(amount >= 10 && amount <= 99);
        // The double button closes this dialog and opens a DoubleGoldDialog showing twice the
        // amount, with its own double button hidden.
        dialog.doubleButton.performClick();
        assertFalse(dialog.isShowing());

        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof DoubleGoldDialog);
        DoubleGoldDialog doubled = (DoubleGoldDialog) latest;
        assertTrue(doubled.isShowing());
        assertEquals(dialog.getContext().getString(R.string.gold_double_title), doubled.titleText.getText().toString());
        assertEquals(String.valueOf(amount * 2), doubled.messageText.getText().toString());
        assertEquals(View.INVISIBLE, doubled.doubleButton.getVisibility());
        // The close image dismisses the second dialog.
        doubled.findViewById(R.id.image_dialog_close).performClick();
        assertFalse(doubled.isShowing());
    }
}
