/*
 * Draws a row of five small filled grey dots whose opacities rotate every 300 ms, making a
 * moving-highlight loading indicator. Each onDraw paints the dots with alphas shifted by step,
 * then calls startAnim, which posts one delayed callback that advances step and calls invalidate,
 * and that causes the next onDraw. The animPosted flag keeps at most one callback pending at a
 * time. The size is fixed in initPaint and forced in onMeasure.
 */
package com.privovio.identification.ui.nfcmanager.register.read;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.privovio.basebusiness.utils.Utils;

public class NfcLoadingView extends View {

    int radius;
    int width, heigth;
    int padding;
    Paint mPaint;
    float[] alphas = {0.4f, 0.7f, 1f, 0.4f, 0.4f};
    int step = 0;
    private boolean animPosted;

    public NfcLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#d6d9e2"));
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);
        radius = Utils.dp2px(getContext(), 3);
        padding = Utils.dp2px(getContext(), 10);
        // Five dots of diameter 2*radius plus four gaps: with radius 3dp and padding 10dp this is
        // 30 + 40 = 70dp.
        width = radius * 10 + padding * 4;
        heigth = Utils.dp2px(getContext(), 6);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heigth, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = alphas.length;
        for (int i = count - 1; i >= 0; i--) {
            // Shifting the index by step rotates the pattern: with step 1, dot 1 reads alphas[2] =
            // 1f, giving full alpha 255.
            mPaint.setAlpha((int) (255 * alphas[(i + step) % count]));
            // The centre x is i*(2r+padding)+r, so dot 4 sits at 4*16+3 = 67dp and its right edge
            // reaches the 70dp width.
            canvas.drawCircle(radius * 2 * i + padding * i + radius, heigth / 2, radius, mPaint);
        }
        startAnim();
        super.onDraw(canvas);
    }

    private void startAnim() {
        if (animPosted) {
            return;
        }
        animPosted = true;
        // The no-argument Handler binds to the calling thread's Looper, which is the UI thread
        // when this is reached from onDraw.
        new Handler().postDelayed(() -> {
            animPosted = false;
            step += 1;
            // The reset at 5 keeps step within the five-entry alphas array.
            if (step >= 5) {
                step = 0;
            }
            invalidate();
        }, 300);
    }
}
