/*
 * Settings screen with a toolbar whose up arrow goes back, one row that opens the user info
 * editor, one that opens the privacy policy page, and a fixed version label.
 */
package com.zalrivik.remind.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.panda.drink.R;
import com.zalrivik.remind.Privacy1Activity;
import com.zalrivik.remind.user.UserInfoActivity;

public class SettingActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate sends android.R.id.home, which is handled like the back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Up-arrow setup runs only when setSupportActionBar left an action bar in place.
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // fromHome is false here, so UserInfoActivity shows its own toolbar and, after a valid
        // save, just closes instead of also opening Main2Activity.
        findViewById(R.id.text_setting_user).setOnClickListener(view -> UserInfoActivity.start(SettingActivity.this,false));
        findViewById(R.id.text_setting_privacy).setOnClickListener(v -> {
            //隐私政策
            startActivity(new Intent(SettingActivity.this,Privacy1Activity.class));
        });
        AppCompatTextView versionText=findViewById(R.id.text_setting_version);
        // The version label is a fixed string rather than a value read from the installed package.
        versionText.setText("1.0.1.0102");
    }

}
