/*
 * Checks the settings screen. It shows the version text, its user row opens UserInfoActivity with
 * is_home false, and its privacy row opens Privacy1Activity. Its toolbar home item finishes it.
 * All four checks run in order on one activity.
 */
package com.zalrivik.remind.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.panda.drink.R;
import com.zalrivik.remind.Privacy1Activity;
import com.zalrivik.remind.user.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void rowsOpenTheProfileAndThePrivacyPageAndTheVersionShows() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("1.0.1.0102", ((TextView) activity.findViewById(R.id.text_setting_version)).getText().toString());

        activity.findViewById(R.id.text_setting_user).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        // The default is true, so this fails both when the extra is true and when it is missing.
        assertFalse(user.getBooleanExtra("is_home", true));

        activity.findViewById(R.id.text_setting_privacy).performClick();
        assertEquals(Privacy1Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The home item closes settings.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
