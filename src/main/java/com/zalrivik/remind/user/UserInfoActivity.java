/*
 * Lets the user choose gender and weight unit and enter a weight, all kept in UserPrefs
 * preferences. onCreate loads saved values, or defaults, into the toggles and the input. onClick
 * updates a toggle's fields and backgrounds and handles saving. A save writes gender and unit
 * straight away but closes the screen only if the weight parses to at least 10. The "is_home"
 * extra set by start decides whether the toolbar is shown and whether Main2Activity opens after
 * saving.
 */
package com.zalrivik.remind.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.prefs.UserPrefs;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.panda.drink.R;
import com.zalrivik.remind.Main2Activity;

public class UserInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 0 is kilograms, 1 is pounds; saved as "user_measure".
     */
    public int measure;
    /**
     * 0 is boy, 1 is girl; saved as "user_gender".
     */
    public int gender;
    /**
     * Read from the "is_home" extra, true when the extra is missing.
     */
    public boolean fromHome;

    public AppCompatTextView girlView, boyView;
    public AppCompatTextView kgView, lbView;
    public AppCompatEditText weightInput;
    public AppCompatTextView weightUnitView;

    @Override
    public void onClick(View v) {
        // Each toggle sets its field and swaps the two backgrounds so only the tapped side looks
        // selected.
        switch (v.getId()) {
            case R.id.text_gender_boy:
                gender = 0;
                girlView.setBackgroundResource(R.drawable.bg_round_left_15_noselect);
                boyView.setBackgroundResource(R.drawable.bg_round_right_15_select);
                break;
            case R.id.text_gender_girl:
                gender = 1;
                girlView.setBackgroundResource(R.drawable.bg_round_left_15_select);
                boyView.setBackgroundResource(R.drawable.bg_round_right_15_noselect);
                break;
            case R.id.text_measure_kg:
                measure = 0;
                kgView.setBackgroundResource(R.drawable.bg_round_left_15_select);
                lbView.setBackgroundResource(R.drawable.bg_round_right_15_noselect);
                // Only the unit label changes; the number already entered is not converted.
                weightUnitView.setText(R.string.kg);
                break;
            case R.id.text_measure_ib:
                measure = 1;
                kgView.setBackgroundResource(R.drawable.bg_round_left_15_noselect);
                lbView.setBackgroundResource(R.drawable.bg_round_right_15_select);
                weightUnitView.setText(R.string.lb);
                break;
            case R.id.bt_user_info_save:
                //保存信息
                UserPrefs.Holder.INSTANCE.preferences.edit().putInt("user_gender", gender).putBoolean("user_init", true).apply();
                UserPrefs.Holder.INSTANCE.preferences.edit().putInt("user_measure", measure).putBoolean("user_init", true).apply();
                Editable text = weightInput.getText();
                if (text != null) {
                    int weight;
                    try {
                        // The number is saved as typed in the chosen unit, with no conversion
                        // between kg and lb.
                        weight = Integer.parseInt(text.toString().trim());
                    } catch (NumberFormatException e) {
                        // 非数字输入按无效体重处理
                        weight = 0;
                    }
                    // Weights under 10 are rejected: "5" shows the toast, while "60" is saved and
                    // the screen closes.
                    if (weight >= 10) {
                        UserPrefs.Holder.INSTANCE.preferences.edit().putInt("user_weight", weight).putBoolean("user_init", true).apply();
                        // On the first-run path Main2Activity is opened before this screen
                        // finishes.
                        if (fromHome) {
                            startActivity(new Intent(UserInfoActivity.this, Main2Activity.class));
                        }
                        finish();
                        // Returning skips the toast below.
                        return;
                    }

                }
                // Reached when the text is null, not a number, or below 10.
                Toast.makeText(this, "您需要填写正确体重", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Set before the toolbar step, since it chooses whether a toolbar is shown at all.
        fromHome = getIntent().getBooleanExtra("is_home", true);
        // The toolbar only becomes the action bar when shown, so on the first-run path
        // getSupportActionBar() may have no bar to set up.
        if (!fromHome) {
            Toolbar toolbar = findViewById(R.id.toolbar_user_info);
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        girlView = findViewById(R.id.text_gender_girl);
        boyView = findViewById(R.id.text_gender_boy);
        kgView = findViewById(R.id.text_measure_kg);
        lbView = findViewById(R.id.text_measure_ib);
        weightInput = findViewById(R.id.edit_weight);
        weightUnitView = findViewById(R.id.text_weight_unit);
        AppCompatButton button = findViewById(R.id.bt_user_info_save);
        girlView.setOnClickListener(this);
        boyView.setOnClickListener(this);
        kgView.setOnClickListener(this);
        lbView.setOnClickListener(this);
        button.setOnClickListener(this);
        //初始化信息
        gender = UserPrefs.Holder.INSTANCE.preferences.getInt("user_gender", 1);
        if (gender == 0) {
            girlView.setBackgroundResource(R.drawable.bg_round_left_15_noselect);
            boyView.setBackgroundResource(R.drawable.bg_round_right_15_select);
        } else {
            girlView.setBackgroundResource(R.drawable.bg_round_left_15_select);
            boyView.setBackgroundResource(R.drawable.bg_round_right_15_noselect);
        }
        // With nothing saved, the unit defaults to 0, kilograms.
        measure = UserPrefs.Holder.INSTANCE.preferences.getInt("user_measure", 0);
        if (measure == 0) {
            kgView.setBackgroundResource(R.drawable.bg_round_left_15_select);
            lbView.setBackgroundResource(R.drawable.bg_round_right_15_noselect);
            weightUnitView.setText(R.string.kg);
        } else {
            kgView.setBackgroundResource(R.drawable.bg_round_left_15_noselect);
            lbView.setBackgroundResource(R.drawable.bg_round_right_15_select);
            weightUnitView.setText(R.string.lb);
        }

        // With nothing saved, the weight box shows 50.
        String weightText = String.valueOf(UserPrefs.Holder.INSTANCE.preferences.getInt("user_weight", 50));
        weightInput.setText(weightText);
        // Puts the cursor after the last digit so typing adds to the number.
        weightInput.setSelection(weightText.length());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The boolean goes into the "is_home" extra that onCreate reads back as fromHome.
     */
    public static void start(Context context, boolean fromHome) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("is_home", fromHome);
        context.startActivity(intent);
    }
}
