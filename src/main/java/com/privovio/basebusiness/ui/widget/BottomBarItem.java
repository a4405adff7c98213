package com.privovio.basebusiness.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * One tab of a {@link BottomBarLayout}: an icon, with an optional title and message count under
 * it, drawn in its selected or normal look.
 */
public class BottomBarItem extends LinearLayout {

    private final int itemId;
    @DrawableRes
    private final int normalIcon;
    @DrawableRes
    private final int selectedIcon;
    @ColorRes
    private final int titleNormalColor;
    @ColorRes
    private final int titleSelectedColor;
    private final ImageView icon;
    private final TextView title;
    private final TextView msg;
    private boolean selectedStatus;

    private BottomBarItem(Builder builder, @DrawableRes int normalIcon, @DrawableRes int selectedIcon) {
        super(builder.context);
        this.itemId = builder.itemId;
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.titleNormalColor = builder.titleNormalColor;
        this.titleSelectedColor = builder.titleSelectedColor;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        icon = new ImageView(builder.context);
        addView(icon, new LayoutParams(
                builder.iconWidth > 0 ? builder.iconWidth : LayoutParams.WRAP_CONTENT,
                builder.iconHeight > 0 ? builder.iconHeight : LayoutParams.WRAP_CONTENT));

        title = new TextView(builder.context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
        title.setText(builder.title);
        title.setVisibility(builder.title == null ? GONE : VISIBLE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        msg = new TextView(builder.context);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.msgTextSize);
        msg.setVisibility(GONE);
        addView(msg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setStatus(false);
    }

    public int getItemId() {
        return itemId;
    }

    public boolean getStatus() {
        return selectedStatus;
    }

    public void setStatus(boolean selected) {
        selectedStatus = selected;
        icon.setImageResource(selected ? selectedIcon : normalIcon);
        int color = selected ? titleSelectedColor : titleNormalColor;
        if (color != 0) {
            title.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    /**
     * Redraws with the given context's resources, after the light or dark mode changed.
     */
    public void setContextByUiMode(@NonNull Context context) {
        icon.setImageDrawable(ContextCompat.getDrawable(context, selectedStatus ? selectedIcon : normalIcon));
        int color = selectedStatus ? titleSelectedColor : titleNormalColor;
        if (color != 0) {
            title.setTextColor(ContextCompat.getColor(context, color));
        }
    }

    public void setMsg(int count) {
        msg.setText(String.valueOf(count));
        msg.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public static class Builder {
        private final Context context;
        private int itemId;
        private CharSequence title;
        private int titleTextSize = 12;
        private int msgTextSize = 10;
        private int iconWidth;
        private int iconHeight;
        @ColorRes
        private int titleNormalColor;
        @ColorRes
        private int titleSelectedColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder itemId(int itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleTextSize(int sp) {
            this.titleTextSize = sp;
            return this;
        }

        public Builder msgTextSize(int sp) {
            this.msgTextSize = sp;
            return this;
        }

        public Builder iconWidth(int px) {
            this.iconWidth = px;
            return this;
        }

        public Builder iconHeight(int px) {
            this.iconHeight = px;
            return this;
        }

        public Builder titleNormalColor(@ColorRes int color) {
            this.titleNormalColor = color;
            return this;
        }

        public Builder titleSelectedColor(@ColorRes int color) {
            this.titleSelectedColor = color;
            return this;
        }

        public BottomBarItem create(@DrawableRes int normalIcon, @DrawableRes int selectedIcon) {
            return new BottomBarItem(this, normalIcon, selectedIcon);
        }
    }
}
