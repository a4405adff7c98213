/*
 * Draws two concentric white rings centered in the view that thicken outward and fade as an 800 ms
 * animation runs from 0 to 1. The animator plays twice in a row; its end listener then waits 500
 * ms on a main-thread handler and starts it again, so the pulse loops with a pause. Each frame
 * invalidates the view, and onDraw reads the current animated value. stop, also called on detach,
 * breaks the loop.
 */
package com.ui.rtc.ui.rtc.widget.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ui.rtc.ui.rtc.RtcViewUtils;

public class ExpandCircleView extends View {
    private Paint mPaint;
    private ValueAnimator mAnimator;
    private int mWidth;
    private int mHeight;
    private float mRadius;
    private float mStrokeWidth;
    /**
     * Main-looper handler used only for the delayed restart, so stop can drop pending restarts
     * with removeCallbacksAndMessages(null).
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    public ExpandCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExpandCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(800);
        // One repeat in restart mode gives two 0-to-1 passes, about 1600 ms, before onAnimationEnd
        // and the 500 ms pause.
        mAnimator.setRepeatCount(1);
        mAnimator.setRepeatMode(1);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                invalidate();
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                mHandler.postDelayed(() -> mAnimator.start(), 500);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        // Started from the constructor, before the view is attached; init runs only there.
        mAnimator.start();
    }

    public void stop() {
        // cancel() fires onAnimationEnd, which posts a restart; clear the handler afterwards
        mAnimator.cancel();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes only set the drawing center; the ring radius and stroke below are fixed
        // in dp and do not scale with them.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(mWidth, mHeight);
        mRadius = RtcViewUtils.INSTANCE.dp2px(getContext(), 75);
        mStrokeWidth = RtcViewUtils.INSTANCE.dp2px(getContext(), 50);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawOutward(canvas);
    }

    private void drawOutward(Canvas canvas) {
        float value = (float) mAnimator.getAnimatedValue();
        mPaint.setColor(Color.parseColor("#73ffffff"));
        float alpha = 127 * (1 - value);
        // Simplifies to mStrokeWidth * value: at value 0.5 with a 50 dp stroke, the first ring is
        // 25 dp wide with alpha (int)63.5 = 63.
        float width = mStrokeWidth - mStrokeWidth * (1 - value);
        // Replaces the alpha part of the color set above and keeps its RGB, so only the white of
        // the parsed string shows.
        mPaint.setAlpha((int) alpha);
        mPaint.setStrokeWidth(width);
        // Adding half the stroke width to the radius keeps the ring's inner edge at mRadius, so
        // the ring grows only outward.
        canvas.drawCircle(mWidth / 2.0f, mHeight / 2.0f, mRadius + width / 2, mPaint);
        // Starts at about 0.41 of mStrokeWidth instead of zero and reaches the full width at value
        // 1; at value 0.5 it is about 35.3 dp wide with alpha (int)(63.5 / 1.7) = 37.
        float width2 = (float) (mStrokeWidth - mStrokeWidth * (1 - value) / 1.7);
        mPaint.setAlpha((int) (alpha / 1.7));
        mPaint.setStrokeWidth(width2);
        canvas.drawCircle(mWidth / 2.0f, mHeight / 2.0f, mRadius + width2 / 2, mPaint);
    }
}
