/*
 * Draws a bottle picture with an animated water wave inside it. The constructor turns the required
 * bottle attribute into a bitmap and creates a WaveHelper for this view. onSizeChanged fills in
 * that helper's size, water level and step per progress unit, then starts an endless animator that
 * calls its onAnimationUpdate. onDraw builds each frame in an offscreen bitmap from a bottom oval,
 * the bottle and a wave path read from the helper. setProgress keeps its value so onSizeChanged
 * can apply it again once the view has a size, and detaching stops the animator.
 */
package com.zalrivik.remind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import app.dialog.WaveHelper;

import com.panda.drink.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WaterProgressView extends View {
    /**
     * In dp, used as the gap on each side of the bottle both in measuring and in bottleRect.
     */
    public int padding = 3;

    public Bitmap bottleBitmap;
    public Paint bottlePaint;

    public WaveHelper mWaveHelper;
    public Rect bottleRect;

    public int mViewWidth;
    public int mViewHeight;
    public RectF mWavebackRectF;
    // The last progress set, applied again once the view has a size.
    public int progress;

    public WaterProgressView(Context context) {
        this(context, null);
    }

    public WaterProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaterProgressView);
        Drawable bottle = typedArray.getDrawable(R.styleable.WaterProgressView_bottle);
        typedArray.recycle();
        // A missing bottle attribute makes the view fail to build rather than draw nothing.
        if (bottle == null) {
            throw new RuntimeException("Water Bottle Drawable is null");
        }

        Bitmap bitmap;
        // A BitmapDrawable's bitmap is used directly; any other drawable is drawn into a new
        // bitmap.
        if (bottle instanceof BitmapDrawable && ((BitmapDrawable) bottle).getBitmap() != null) {
            bitmap = ((BitmapDrawable) bottle).getBitmap();
        } else {
            // 初始化Bitmap对象
            if (bottle.getIntrinsicWidth() <= 0 || bottle.getIntrinsicHeight() <= 0) {
                // Drawables with no natural size get a 1x1 bitmap so createBitmap is never called
                // with zero.
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
            } else {
                bitmap = Bitmap.createBitmap(bottle.getIntrinsicWidth(), bottle.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            // The bounds fill the new bitmap so the drawable is drawn across all of it.
            bottle.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            bottle.draw(canvas);
        }
        this.bottleBitmap = bitmap;
        bottlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWaveHelper = new WaveHelper(this);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator repeats forever, so it is stopped here, and clearing the field lets
        // onSizeChanged make a fresh one.
        ValueAnimator animator = mWaveHelper.animator;
        if (animator != null) {
            animator.cancel();
            mWaveHelper.animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //先生成一个透明的bitmap，再在上面绘制底部椭圆、瓶子图片和水波
        Bitmap bottleInner = Bitmap.createBitmap(mViewWidth, mViewHeight, Bitmap.Config.ARGB_8888);
        Canvas bottleInnerCanvas = new Canvas(bottleInner);
        bottlePaint.setColor(ContextCompat.getColor(getContext(), R.color.bottle_bottom_color));
        // The oval fills the 24dp band at the bottom set in onSizeChanged, behind the bottle.
        bottleInnerCanvas.drawOval(mWavebackRectF, bottlePaint);
        // The bottle is stretched into bottleRect, inset by padding on each side.
        bottleInnerCanvas.drawBitmap(bottleBitmap, null, bottleRect, null);
        WaveHelper waveHelper = mWaveHelper;
        int halfWave = waveHelper.width / 2;
        Path path = new Path();
        // Starts three half-waves left of the view, at the water line.
        path.moveTo(-halfWave * 3, waveHelper.waterLevel);
        // 交替的波峰与波谷
        for (int k = -3; k < 2; k++) {
            int startX = k * halfWave;
            path.quadTo(halfWave * 0.5F + startX + waveHelper.offset,
                    k % 2 == 0 ? waveHelper.waterLevel + waveHelper.amplitude : waveHelper.waterLevel - waveHelper.amplitude,
                    startX + halfWave + waveHelper.offset, waveHelper.waterLevel);
        }
        // Running down to the bottom corners and closing fills everything under the wave with
        // water.
        path.lineTo(waveHelper.width, waveHelper.height);
        path.lineTo(0.0F, waveHelper.height);
        path.close();
        // Painted after the bottle, so the water is drawn over the bottle picture.
        bottleInnerCanvas.drawPath(path, waveHelper.wavePaint);
        canvas.drawBitmap(bottleInner, 0, 0, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mViewWidth = w;
        this.mViewHeight = h;
        // Padding in pixels, used to inset bottleRect on all four sides.
        int pl = AutoSizeUtils.dp2px(getContext(), padding);
        bottleRect = new Rect(pl, pl, w - pl, h - pl);
        int offset = AutoSizeUtils.dp2px(getContext(), 24);
        // A 24dp band along the bottom for the oval under the bottle.
        mWavebackRectF = new RectF(0, h - offset, w, h);
        WaveHelper waveHelper = mWaveHelper;
        waveHelper.width = w;
        waveHelper.height = h;
        // Water starts at the bottom edge, which is the level for zero progress.
        waveHelper.waterLevel = h;
        // Full progress lifts the water to about 10dp below the top: with h 400px, 10dp at 30px
        // and maxProgress 100, each unit is about 3.7px.
        waveHelper.progressStep = (h - AutoSizeUtils.dp2px(getContext(), 10.0F)) / waveHelper.maxProgress;
        // Applies again any progress set before the size was known.
        setProgress(progress);
        // A size change cancels the old animator so only one drives the wave.
        if (waveHelper.animator != null) {
            waveHelper.animator.cancel();
        }
        // Runs from 0 to the view width over 1.5 seconds, linearly and forever.
        waveHelper.animator = ValueAnimator.ofFloat(0.0F, waveHelper.width);
        waveHelper.animator.setInterpolator(new LinearInterpolator());
        waveHelper.animator.addUpdateListener(animation -> waveHelper.onAnimationUpdate(animation));
        waveHelper.animator.setDuration(1500L);
        waveHelper.animator.setRepeatCount(ValueAnimator.INFINITE);
        waveHelper.animator.start();
    }


    public void setProgress(int progress) {
        this.progress = progress;
        // Values above maxProgress are stored but leave the water level where it was.
        if (progress <= mWaveHelper.maxProgress) {
            mWaveHelper.waterLevel = mWaveHelper.height - progress * mWaveHelper.progressStep;
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding on both sides, in pixels.
        int padding2 = AutoSizeUtils.dp2px(getContext(), padding * 2);
        if (bottleBitmap != null) {
            // Without an exact width, the width becomes the bottle width plus padding: a 100px
            // bitmap with 3dp at 3x density gives 100 + 18 = 118.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                int width = bottleBitmap.getWidth() + padding2;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            // Same rule for height: bitmap height plus padding on both sides.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int height = bottleBitmap.getHeight() + padding2;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
