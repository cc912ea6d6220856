/*
 * Checks the profile screen, which stores gender, unit and weight in the UserPrefs preferences.
 * Opened from the home gate on first run, it hides its toolbar. After a valid save it sets
 * user_init and starts Main2Activity. Opened with is_home false, it shows the toolbar and only
 * finishes on save. Each test begins with cleared preferences, and the helpers open the screen,
 * read a view's background resource, and type a weight then press save.
 */
package com.zalrivik.remind.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.prefs.UserPrefs;
import app.water.fragment.WaterFragment;

import com.panda.drink.R;
import com.zalrivik.remind.Main2Activity;
import com.zalrivik.remind.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestState.reset();
        prefs = UserPrefs.Holder.INSTANCE.preferences;
    }

    /**
     * Opens the profile screen with the given is_home extra.
     */
    private static UserInfoActivity open(boolean fromHome) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("is_home", fromHome);
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    private static int background(UserInfoActivity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Types the weight into the input, then taps save.
     */
    private static void save(UserInfoActivity activity, String weight) {
        activity.weightInput.setText(weight);
        activity.findViewById(R.id.bt_user_info_save).performClick();
    }

    @Test
    public void firstRunAsksForTheProfileThenShowsHome() {
        // Without user_init, the home activity finishes at once and starts UserInfoActivity.
        Main2Activity gate = Robolectric.setupActivity(Main2Activity.class);
        assertTrue(gate.isFinishing());
        Intent intent = shadowOf(gate).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        assertEquals(View.GONE, info.findViewById(R.id.toolbar_user_info).getVisibility());
        // Choosing boy and the pound unit is stored as gender 0 and measure 1, and the unit label
        // turns to lb.
        info.findViewById(R.id.text_gender_boy).performClick();
        info.findViewById(R.id.text_measure_ib).performClick();
        assertEquals(R.drawable.bg_round_right_15_select, background(info, R.id.text_gender_boy));
        assertEquals(R.drawable.bg_round_left_15_noselect, background(info, R.id.text_gender_girl));
        assertEquals(R.drawable.bg_round_right_15_select, background(info, R.id.text_measure_ib));
        assertEquals("lb", ((TextView) info.findViewById(R.id.text_weight_unit)).getText().toString());
        save(info, "130");

        assertEquals(0, prefs.getInt("user_gender", -1));
        assertEquals(1, prefs.getInt("user_measure", -1));
        assertEquals(130, prefs.getInt("user_weight", -1));
        assertTrue(prefs.getBoolean("user_init", false));
        // On first run a valid save finishes the screen and starts home.
        assertTrue(info.isFinishing());
        assertEquals(Main2Activity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // A new home activity now stays open and shows the water fragment with its progress view.
        Main2Activity home = Robolectric.setupActivity(Main2Activity.class);
        assertFalse(home.isFinishing());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("f1") instanceof WaterFragment);
        assertNotNull(home.findViewById(R.id.view_water_progress));
    }

    @Test
    public void weightsUnderTenAndNonNumbersAreRefused() {
        UserInfoActivity activity = open(true);
        for (String weight : new String[]{"9", "abc"}) {
            // The toast is reset so each attempt is checked on its own toast. Both "9" and "abc"
            // are refused: nothing is stored and the screen stays open.
            ShadowToast.reset();
            save(activity, weight);
            assertEquals("您需要填写正确体重", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            assertEquals(-1, prefs.getInt("user_weight", -1));
        }
        // 10 is accepted, so 10 is the lowest weight the screen takes.
        save(activity, "10");
        assertEquals(10, prefs.getInt("user_weight", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reopeningShowsTheSavedProfile() {
        // The stored profile is shown on reopen, with the cursor placed after the two digits of
        // "72".
        prefs.edit().putInt("user_gender", 0).putInt("user_measure", 1).putInt("user_weight", 72).commit();
        UserInfoActivity activity = open(true);
        assertEquals(R.drawable.bg_round_right_15_select, background(activity, R.id.text_gender_boy));
        assertEquals(R.drawable.bg_round_left_15_noselect, background(activity, R.id.text_gender_girl));
        assertEquals(R.drawable.bg_round_left_15_noselect, background(activity, R.id.text_measure_kg));
        assertEquals("lb", ((TextView) activity.findViewById(R.id.text_weight_unit)).getText().toString());
        assertEquals("72", activity.weightInput.getText().toString());
        assertEquals(2, activity.weightInput.getSelectionStart());
    }

    @Test
    public void fromSettingsTheToolbarShowsAndSavingOnlyCloses() {
        UserInfoActivity activity = open(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_user_info).getVisibility());
        assertNotNull(activity.getSupportActionBar());
        save(activity, "60");
        assertTrue(activity.isFinishing());
        // Opened from settings, saving starts nothing and only closes the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        UserInfoActivity again = open(false);
        // The home item also closes it.
        assertTrue(shadowOf(again).clickMenuItem(android.R.id.home));
        assertTrue(again.isFinishing());
    }
}
