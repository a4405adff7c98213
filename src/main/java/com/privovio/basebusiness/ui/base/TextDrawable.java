package com.privovio.basebusiness.ui.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * A filled circle or rounded rectangle with a short text centred on it, such as a user's
 * initials, built through {@link #builder()}.
 */
public class TextDrawable extends Drawable {

    public interface IConfigBuilder {
        IConfigBuilder textColor(int color);

        IConfigBuilder withBorder(int thickness);

        IConfigBuilder borderColor(int color);

        IConfigBuilder bold();

        IConfigBuilder toUpperCase();

        IShapeBuilder endConfig();
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        IBuilder round();

        IBuilder rect();

        IBuilder roundRect(int radius);
    }

    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    private static final int SHAPE_RECT = 0;
    private static final int SHAPE_ROUND = 1;
    private static final int SHAPE_ROUND_RECT = 2;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int shape;
    private final float radius;
    private final int borderThickness;

    private TextDrawable(Builder builder, String text, int color) {
        this.text = builder.toUpperCase && text != null ? text.toUpperCase(Locale.ROOT) : (text == null ? "" : text);
        this.shape = builder.shape;
        this.radius = builder.radius;
        this.borderThickness = builder.borderThickness;
        fillPaint.setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
        borderPaint.setColor(builder.borderColor);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        RectF rect = new RectF(bounds);
        switch (shape) {
            case SHAPE_ROUND:
                canvas.drawOval(rect, fillPaint);
                break;
            case SHAPE_ROUND_RECT:
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
                break;
            default:
                canvas.drawRect(rect, fillPaint);
                break;
        }
        if (borderThickness > 0) {
            RectF inner = new RectF(rect);
            inner.inset(borderThickness / 2f, borderThickness / 2f);
            if (shape == SHAPE_ROUND) {
                canvas.drawOval(inner, borderPaint);
            } else if (shape == SHAPE_ROUND_RECT) {
                canvas.drawRoundRect(inner, radius, radius, borderPaint);
            } else {
                canvas.drawRect(inner, borderPaint);
            }
        }
        // The text takes half the shorter side.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.centerX(), y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private static final class Builder implements IConfigBuilder, IShapeBuilder, IBuilder {
        private int textColor = Color.WHITE;
        private int borderThickness = 0;
        private int borderColor = Color.TRANSPARENT;
        private boolean bold = false;
        private boolean toUpperCase = false;
        private int shape = SHAPE_RECT;
        private float radius = 0f;

        @Override
        public IConfigBuilder textColor(int color) {
            textColor = color;
            return this;
        }

        @Override
        public IConfigBuilder withBorder(int thickness) {
            borderThickness = thickness;
            return this;
        }

        @Override
        public IConfigBuilder borderColor(int color) {
            borderColor = color;
            return this;
        }

        @Override
        public IConfigBuilder bold() {
            bold = true;
            return this;
        }

        @Override
        public IConfigBuilder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public IBuilder round() {
            shape = SHAPE_ROUND;
            return this;
        }

        @Override
        public IBuilder rect() {
            shape = SHAPE_RECT;
            return this;
        }

        @Override
        public IBuilder roundRect(int radius) {
            shape = SHAPE_ROUND_RECT;
            this.radius = radius;
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
