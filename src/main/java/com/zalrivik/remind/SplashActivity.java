/*
 * Launch screen that either forwards a returning user or asks a new one for consent. A boolean
 * "go_first" in the "common_noti" preferences decides: when true it shows the splash layout and
 * opens Main2Activity after one second, otherwise it shows the consent layout. There the agree
 * icon toggles the agreed field along with both views' images, and the go button continues only
 * while agreed is true, storing go_first as true so later launches skip consent. The privacy text
 * opens Privacy1Activity.
 */
package com.zalrivik.remind;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.base.BaseActivity;

import com.panda.drink.R;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    //启动延期
    public Handler handler = new Handler();
    public LinearLayout splashLayout;
    public RelativeLayout goFirstLayout;
    //是否同意用户 协议
    public boolean agreed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        splashLayout = findViewById(R.id.ll_splash);
        goFirstLayout = findViewById(R.id.rel_go_first);
        // getPrefs and the direct call in the go button name the same "common_noti" file, so a
        // rename must change both places together.
        if (getPrefs(App.instance).getBoolean("go_first", false)) {
            splashLayout.setVisibility(View.VISIBLE);
            goFirstLayout.setVisibility(View.GONE);
            handler.postDelayed(() -> {
                Intent intent = new Intent(SplashActivity.this, Main2Activity.class);
                startActivity(intent);
                // Finishing after the start keeps the splash screen off the back stack.
                finish();
            }, 1000);
        } else {
            splashLayout.setVisibility(View.GONE);
            goFirstLayout.setVisibility(View.VISIBLE);
            final AppCompatButton goButton = findViewById(R.id.bt_go_app);
            goButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (agreed) {
                        // commit writes the flag synchronously, so it is saved before
                        // Main2Activity starts.
                        App.instance.getSharedPreferences("common_noti",
                                Context.MODE_PRIVATE)
                                .edit().putBoolean("go_first", true).commit();
                        Intent intent = new Intent(SplashActivity.this, Main2Activity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        showPrivacyToast();
                    }
                }
            });
            final ImageView agreeIcon = findViewById(R.id.iv_agree);
            agreeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking also shows the privacy toast, the same one a click on the go
                    // button gets while agreed is false.
                    if (agreed) {
                        agreed = false;
                        goButton.setBackgroundResource(R.drawable.bg_bt_no_active);
                        agreeIcon.setImageResource(R.drawable.icon_no_error);
                        showPrivacyToast();
                    } else {
                        agreed = true;
                        goButton.setBackgroundResource(R.drawable.bg_bt_drink_home);
                        agreeIcon.setImageResource(R.drawable.icon_right);
                    }
                }
            });
            TextView tvPrivacy = findViewById(R.id.tv_privacy);
            // Only the two titles are coloured; the click listener sits on the whole text view, so
            // either title opens the same Privacy1Activity page.
            tvPrivacy.setText(Html.fromHtml("查看<font color='#2BB1FF'>《用户协议》</font>及<font color='#2BB1FF'>《隐私协议》</font>"));
            tvPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(SplashActivity.this, Privacy1Activity.class));
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // A returning user who leaves during the delay does not get the home page.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Static so it can be called with any Context; here it receives App.instance.
     */
    public static SharedPreferences getPrefs(final Context ctx) {
        return ctx.getSharedPreferences("common_noti", Context.MODE_PRIVATE);
    }

    public final void showPrivacyToast() {
        Toast.makeText(this, "我们依据最新的法律，向您说明喝水提醒助手的用户协议及隐私政策" +
                "，特向您推送本提示，望查看勾选后进入app", Toast.LENGTH_SHORT).show();
    }
}
