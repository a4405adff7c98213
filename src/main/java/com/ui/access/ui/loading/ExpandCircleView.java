/*
 * Draws two concentric rings around the view's centre whose width and opacity follow a looping
 * 0-to-1 animator. init starts the animator, and each update calls invalidate so that onDraw reads
 * the current value. Each end of the animator posts a restart 500 ms later on the main-thread
 * handler. The loop goes on until stop or detachment cancels the animator and clears the handler.
 */
package com.ui.access.ui.loading;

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

import com.privovio.basebusiness.utils.Utils;

public class ExpandCircleView extends View {



    /**
     * Posts the delayed restart on the UI thread, where start and invalidate must run.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());



    private int mWidth;

    private int mHeight;

    private float mRadius;



    private float mStrokeWidth;



    private ValueAnimator mAnimator;

    private Paint mPaint;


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
        // Repeat count 1 plays the 800 ms sweep twice per start, so each cycle is 1600 ms of
        // animation followed by the 500 ms pause.
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(800);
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
        mAnimator.start();
    }

    /**
     * Cancels the animator, then clears every pending callback on mHandler, not only ones this view
     * posted: cancel fires onAnimationEnd, which posts a restart that must not outlive the view.
     */
    public void stop() {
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
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        Math.min(mWidth, mHeight);
        // Sizes are fixed dp values, not taken from the measured size: at full progress the outer
        // edge reaches 75 + 50 = 125 dp, so a view under 250 dp wide clips the ring.
        mRadius = Utils.dp2px(getContext(),75.0f);
        mStrokeWidth = Utils.dp2px(getContext(),50.0f);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawOutward(canvas);
    }


    // Draws two rings that grow and fade with the animator's progress.
    private void drawOutward(Canvas canvas) {
        float value = (float) mAnimator.getAnimatedValue();

        // setAlpha below replaces this colour's alpha, so only its RGB part reaches the canvas.
        mPaint.setColor(Color.parseColor("#73ffffff"));
        // At value 0.5 alpha is 63 and the stroke is half of mStrokeWidth; drawing at radius
        // mRadius + stroke / 2 keeps the ring's inner edge at mRadius while it thickens outward.
        float alpha = (1.0f - value) * 127;
        float stroke = mStrokeWidth - mStrokeWidth * (1.0f - value);
        mPaint.setAlpha((int) alpha);
        mPaint.setStrokeWidth(stroke);
        canvas.drawCircle(mWidth / 2f, mHeight / 2f, mRadius + stroke / 2, mPaint);

        // The second ring starts wider and fainter: at value 0 its stroke is about 0.41 of
        // mStrokeWidth and its alpha is 74, and both reach the first ring's values at 1.
        stroke = (float) (mStrokeWidth - mStrokeWidth * (1.0f - value) / 1.7);
        mPaint.setAlpha((int) (alpha / 1.7));
        mPaint.setStrokeWidth(stroke);
        canvas.drawCircle(mWidth / 2f, mHeight / 2f, mRadius + stroke / 2, mPaint);

    }

}
