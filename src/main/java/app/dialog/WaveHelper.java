/*
 * Holds the drawing state for an animated wave inside a view. The constructor derives a 3dp
 * amplitude in pixels and prepares an anti-aliased paint in the wave color. A ValueAnimator drives
 * onAnimationUpdate, which stores the animated value as an integer offset and asks the view to
 * redraw.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.panda.drink.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WaveHelper {
    public ValueAnimator animator;

    public int waterLevel;
    public int maxProgress = 100;
    public int progressStep;

    public int width;
    public int height;
    public int offset;
    public int amplitude;

    public float animatedValue;
    public View view;
    public Paint wavePaint;

    public WaveHelper(View view) {
        this.view = view;
        this.amplitude = AutoSizeUtils.dp2px(view.getContext(), 3);
        this.wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.wavePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.bottle_wave_color));
        // With SRC_IN, wave pixels appear only where something is already drawn, so the wave stays
        // clipped to the existing shape.
        this.wavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }


    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values, as ofFloat does; an int animator
        // would throw ClassCastException here.
        this.animatedValue = (float) animation.getAnimatedValue();
        // onDraw shifts the wave by offset, so the wave drifts with the animator.
        this.offset = (int) animatedValue;
        // postInvalidate can be called from any thread, and the redraw still happens later on the
        // UI thread.
        this.view.postInvalidate();
    }

}
