/*
 * Frame that shows one full-size child picked by a state code. Each setState call removes all
 * children and builds a fresh one. State 0 is a replenishment-card label on the active background
 * with the light gold icon, and 1 is a centered ic_right image. States -1 and 2 are both punch
 * labels: -1 uses the inactive background and the dark gold icon, 2 the active background and the
 * light icon. Any other value leaves the frame empty. Each constructor passes to the next with
 * null attributes and a zero default style.
 */
package com.zalrivik.remind.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.panda.drink.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RecordStateView extends FrameLayout {
    public RecordStateView(@NonNull Context context) {
        this(context, null);
    }

    public RecordStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setState(int state) {
        // Clearing first keeps repeated calls from stacking children, and an unknown state leaves
        // the frame empty.
        removeAllViews();
        if (state == 0) {
            AppCompatTextView btFillBottle = new AppCompatTextView(getContext());
            btFillBottle.setBackgroundResource(R.drawable.bg_bt_drink_home);
            // 7dp of side padding, turned into pixels for the current screen.
            int pH = AutoSizeUtils.dp2px(getContext(), 7);
            // setTextSize with a bare number takes scaled pixels, so the label follows the user's
            // font size.
            btFillBottle.setTextSize(12);
            btFillBottle.setTextColor(Color.WHITE);
            btFillBottle.setPadding(pH, 0, pH, 0);
            btFillBottle.setText(R.string.replenishment_card);
            btFillBottle.setGravity(Gravity.CENTER);
            Drawable drawableLeft = ContextCompat.getDrawable(getContext(), R.drawable.ic_gold_light);
            // Intrinsic bounds draw the gold icon at its own size to the left of the text.
            btFillBottle.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            addView(btFillBottle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else if (state == 1) {
            AppCompatImageView btPunched = new AppCompatImageView(getContext());
            // CENTER_INSIDE shrinks the image only if it is larger than the frame and never
            // enlarges it.
            btPunched.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            btPunched.setImageResource(R.drawable.ic_right);
            addView(btPunched, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else if (state == -1) {
            AppCompatTextView btPunch = new AppCompatTextView(getContext());
            btPunch.setBackgroundResource(R.drawable.bg_bt_no_active);
            int pH = AutoSizeUtils.dp2px(getContext(), 7);
            btPunch.setTextSize(12);
            btPunch.setTextColor(Color.WHITE);
            btPunch.setPadding(pH, 0, pH, 0);
            btPunch.setText(R.string.punch);
            btPunch.setGravity(Gravity.CENTER);
            Drawable drawableLeft = ContextCompat.getDrawable(getContext(), R.drawable.ic_gold_dark);
            btPunch.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            addView(btPunch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else if (state == 2) {
            AppCompatTextView btPunch = new AppCompatTextView(getContext());
            btPunch.setBackgroundResource(R.drawable.bg_bt_drink_home);
            int pH = AutoSizeUtils.dp2px(getContext(), 7);
            btPunch.setTextSize(12);
            btPunch.setTextColor(Color.WHITE);
            btPunch.setPadding(pH, 0, pH, 0);
            btPunch.setText(R.string.punch);
            btPunch.setGravity(Gravity.CENTER);
            Drawable drawableLeft = ContextCompat.getDrawable(getContext(), R.drawable.ic_gold_light);
            btPunch.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            addView(btPunch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
