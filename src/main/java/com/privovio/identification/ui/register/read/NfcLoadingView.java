/*
 * Draws five grey dots whose opacities rotate one place every 300 ms as a loading indicator.
 * initPaint fixes the paint and sizes once, and onMeasure reports that fixed size. Each onDraw
 * paints the current step and then calls startAnim, whose delayed callback advances step and
 * invalidates to cause the next draw.
 */
package com.privovio.identification.ui.register.read;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.privovio.basebusiness.utils.Utils;

public class NfcLoadingView extends View {
    /**
     * Opacities are read cyclically from position i + step, and the array length sets the dot
     * count and the width.
     */
    float[] alphas =
            new float[] {
                0.4f,
                0.7f,
                1f,
                0.4f,
                0.4f
            };
    Paint mPaint;
    int radius;
    int step = 0;
    int padding;
    int width;
    int heigth;
    /**
     * Stops timers from stacking up when onDraw runs again before a tick, which would speed the
     * animation up.
     */
    boolean animPending = false;
    public NfcLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint(){
        mPaint=new Paint();
        mPaint.setColor(Color.parseColor("#d6d9e2"));
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);

        radius = Utils.dp2px(getContext(), 3);
        padding = Utils.dp2px(getContext(), 10);
        // For radius 3 and padding 10 (in dp before conversion), five 6-wide dots plus four
        // 10-wide gaps make 70.
        width = (2 * radius) * alphas.length + padding * (alphas.length - 1);
        heigth = Utils.dp2px(getContext(), 6);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(heigth, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthSpec, heightSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int num = alphas.length;
        for (int i = num - 1; i >= 0; i--) {
            int index = i + step;
            // At step 0, dot 2 gets alpha 1.0 (255). At step 1, dot 1 gets alphas[2], so the
            // highlight moves one dot left each tick and wraps from dot 0 to dot 4.
            mPaint.setAlpha((int) (alphas[index % num] * 255));
            int x = (2 * radius + padding) * i + radius;
            canvas.drawCircle(x, heigth/2, radius, mPaint);
        }
        // Each draw schedules the next frame unless one is already pending, so the animation keeps
        // going for as long as the view keeps being drawn.
        startAnim();

        super.onDraw(canvas);
    }

    private void startAnim() {
        if (animPending) {
            return;
        }
        animPending = true;
        new Handler().postDelayed(() -> {
            animPending = false;
            step++;
            if (step >= 5) {
                step = 0;
            }

            invalidate();
        }, 300);
    }
}
