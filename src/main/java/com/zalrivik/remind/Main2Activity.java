/*
 * Opens the home screen unless the stored "user_init" flag is still false, in which case it hands
 * off to UserInfoActivity and closes itself. On the normal path it inflates the layout and adds a
 * WaterFragment into R.id.frame under the tag "f1".
 */
package com.zalrivik.remind;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.water.fragment.WaterFragment;
import app.prefs.UserPrefs;

import com.panda.drink.R;
import com.zalrivik.remind.user.UserInfoActivity;

/**
 * 主页
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean userInit = UserPrefs.Holder.INSTANCE.preferences.getBoolean("user_init", false);
        if (!userInit) {
            UserInfoActivity.start(this, true);
            finish();
            // Returning here skips setContentView and the fragment transaction for an activity
            // that is already finishing.
            return;
        }
        setContentView(R.layout.activity_main2);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        WaterFragment fragment = new WaterFragment();
        transaction.add(R.id.frame, fragment, "f1");
        transaction.commit();
    }
}
