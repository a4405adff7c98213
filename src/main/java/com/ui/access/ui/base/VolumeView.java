/*
 * Custom view that draws a vertical volume meter. It draws bars of equal height with a gap of that
 * same height between them. Empty bars sit at the top in the base colour, and filled bars sit at
 * the bottom in the primary colour. Both setters redraw the view by calling invalidate.
 */
package com.ui.access.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class VolumeView extends View {
    private Paint mPaint;
    private int maxVolume; // 总格数
    private int current; // 当前音量格数

    private int primaryVolumeColor;  // 音量部分颜色
    private int volumeColor; // 底色
    private int borderHeight; // 每一格的高度

    public VolumeView(Context context) {
        this(context, null);
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(volumeColor);
        // Bar i runs from y = 2i*borderHeight to (2i+1)*borderHeight. For example, with maxVolume
        // 5, current 2 and borderHeight 10, the base bars cover 0–10, 20–30 and 40–50, and the
        // primary bars cover 60–70 and 80–90.
        for (int i = 0; i < (maxVolume - current); i++) { // 画底色部分,格与格之间空一格
            canvas.drawRect(0.0f, borderHeight * (i * 2), getWidth(), borderHeight * (i * 2 + 1), mPaint);
        }

        mPaint.setColor(primaryVolumeColor);
        for (int i = (maxVolume - current); i < maxVolume; i++) { // 画当前音量部分
            canvas.drawRect(0.0f, borderHeight * (i * 2), getWidth(), borderHeight * (i * 2 + 1), mPaint);
        }
    }

    /**
     * 设置当前音量
     *
     * @param current 当前音量格数
     */
    public void setCurrentVolume(int current) {
        this.current = current;
        invalidate();
    }

    /**
     * 设置当前音量进度
     *
     * @param progress 百分比
     */
    public void setCurrentVolumeProgress(float progress) {
        // The cast truncates, so a progress of 0.55 with 10 bars gives 5 filled bars.
        this.current = (int) (progress * maxVolume);
        Log.d("VolumeView", "setCurrentVolumeProgress: " + current);
        invalidate();
    }
}
