package com.zalrivik.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.panda.drink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchShowsTheAgreementWithTheStoreOpen() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertNotNull(App.instance);
        assertFalse(App.boxStore.isClosed());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_go_first).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_splash).getVisibility());
    }
}
