/*
 * Checks the home water screen and the record repository behind it under Robolectric. Each test
 * first clears the shared preferences and records through TestState, whose time zone puts the
 * local clock in early afternoon, inside the tracked span of hours 6 to 19. The activity tests
 * build Main2Activity and let the main looper run so its fragment is attached. They then drive the
 * fragment's views and read the results back from the repository singleton. The last three tests
 * call the repository directly.
 */
package app.water.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.dialog.GoldDialog;
import app.prefs.UserPrefs;
import app.water.remind.record.RecordRepository;
import app.water.remind.record.item.HeaderRecord;
import app.water.remind.record.item.HourRecord;
import app.water.remind.record.item.RecordItem;

import com.panda.drink.R;
import com.zalrivik.remind.Main2Activity;
import com.zalrivik.remind.TestState;
import com.zalrivik.remind.record.WaterRecordActivity;
import com.zalrivik.remind.setting.SettingActivity;
import com.zalrivik.remind.view.WaterProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaterFragmentTest {

    private RecordRepository repository;

    @Before
    public void setUp() {
        TestState.reset();
        // With user_init set, Main2Activity keeps the home page instead of finishing and opening
        // the profile screen, as the first-run case in UserInfoActivityTest shows.
        UserPrefs.Holder.INSTANCE.preferences.edit().putBoolean("user_init", true).commit();
        repository = RecordRepository.RepositoryHolder.instance;
    }

    private static WaterFragment home(Main2Activity activity) {
        // Runs the queued main-thread work so the fragment added under tag "f1" is committed
        // before the lookup; otherwise the lookup can come back null.
        ShadowLooper.idleMainLooper();
        return (WaterFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /**
     * Clicks the view with the given id and returns the class name of the activity that the click
     * started; it throws if nothing was started.
     */
    private static String startedBy(Main2Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signingTheCurrentHourStoresItAndRedrawsTheHome() {
        int hour = TestState.hour();
        WaterFragment fragment = home(Robolectric.setupActivity(Main2Activity.class));
        // 14 counts the tracked hours 6 through 19. With nothing signed, every past hour is lost,
        // so at 13 o'clock the loss text reads 13 - 6 = 7.
        assertEquals("14", fragment.totalText.getText().toString());
        assertEquals(String.valueOf(hour - 6), fragment.loseText.getText().toString());
        assertEquals(0, fragment.waterProgress.progress);

        // Signing the current hour gives it state 1, stores one record, turns the button inactive
        // and shows the gold dialog.
        fragment.moneyButton.performClick();
        assertEquals(1, repository.getStateForHour(hour));
        assertEquals(1, repository.recordBox.count());
        assertEquals(R.drawable.bg_bt_no_active,
                shadowOf(fragment.moneyButton.getBackground()).getCreatedFromResId());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoldDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // One of the 14 hours is signed now: the listener redrew the bottle.
        assertEquals(7, fragment.waterProgress.progress);

        ShadowDialog.getLatestDialog().dismiss();
        // A second tap on the signed hour stores nothing. The latest dialog is still the dismissed
        // one, so no new dialog was opened.
        fragment.moneyButton.performClick();
        assertEquals(1, repository.recordBox.count());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theBottleShowsTheSignedShareOnceLaidOutAndItsWaveMoves() {
        // Two signed hours give progress 14, twice the 7 that one hour gave above. The water level
        // is the view height minus 14 progress steps, which needs the view laid out. A positive
        // offset shows that the wave animation has advanced.
        repository.saveRecord(8);
        repository.saveRecord(9);
        WaterProgressView bottle = home(Robolectric.setupActivity(Main2Activity.class)).waterProgress;
        assertEquals(14, bottle.progress);
        assertEquals(bottle.getHeight() - 14 * bottle.mWaveHelper.progressStep, bottle.mWaveHelper.waterLevel);
        assertTrue(bottle.mWaveHelper.offset > 0);
    }

    @Test
    public void resumingOnASignedHourShowsTheButtonInactive() {
        repository.saveRecord(TestState.hour());
        WaterFragment fragment = home(Robolectric.setupActivity(Main2Activity.class));
        assertEquals(R.drawable.bg_bt_no_active,
                shadowOf(fragment.moneyButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theListenerGoesWithTheView() {
        // Built through a controller so the test can later drive the lifecycle through to destroy.
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        home(controller.get());
        // The fragment's repository listener is stored under the key "WaterFragment" while its
        // view lives, and the entry is gone once the activity is destroyed.
        assertTrue(repository.listeners.containsKey("WaterFragment"));
        controller.pause().stop().destroy();
        assertFalse(repository.listeners.containsKey("WaterFragment"));
    }

    @Test
    public void theImagesAndTheReplenishmentButtonOpenTheirScreens() {
        Main2Activity activity = Robolectric.setupActivity(Main2Activity.class);
        home(activity);
        // The record image and the replenishment card both open the record list, and the settings
        // image opens SettingActivity.
        assertEquals(WaterRecordActivity.class.getName(), startedBy(activity, R.id.image_water_record));
        assertEquals(WaterRecordActivity.class.getName(), startedBy(activity, R.id.bt_replenishment_card));
        assertEquals(SettingActivity.class.getName(), startedBy(activity, R.id.image_setting));
    }

    @Test
    public void hourStatesFollowTheClockAndTheRecords() {
        // States read -1 for a future hour, 2 for the current unsigned hour, 0 for a missed hour
        // and 1 for a signed hour.
        int hour = TestState.hour();
        assertEquals(-1, repository.getStateForHour(hour + 1));
        assertEquals(2, repository.getStateForHour(hour));
        assertEquals(0, repository.getStateForHour(hour - 1));
        repository.saveRecord(hour - 1);
        assertEquals(1, repository.getStateForHour(hour - 1));
    }

    @Test
    public void signingAnHourTwiceKeepsOneRecord() {
        // Saving the same hour twice keeps the first record and its id. The stored time key ends
        // in the zero-padded hour, "08".
        repository.saveRecord(8);
        long first = repository.recordBox.getAll().get(0).id;
        repository.saveRecord(8);
        assertEquals(1, repository.recordBox.count());
        assertEquals(first, repository.recordBox.getAll().get(0).id);
        assertTrue(repository.recordBox.getAll().get(0).time.endsWith("08"));
    }

    @Test
    public void hourItemsRunFromSixToNineteenWithTwoHeaders() {
        // 16 items are 14 hour rows plus two headers, one before hour 6 and one before hour 12.
        // Hour 6 sits at position 1, hour 12 at 8 and hour 19 at 15.
        List<RecordItem> items = repository.getHourItems();
        assertEquals(16, items.size());
        assertEquals("上午", ((HeaderRecord) items.get(0)).title);
        assertEquals(6, ((HourRecord) items.get(1)).hour);
        assertEquals("下午", ((HeaderRecord) items.get(7)).title);
        assertEquals(12, ((HourRecord) items.get(8)).hour);
        assertEquals("19:00 - 19:59", ((HourRecord) items.get(15)).label);
    }
}
