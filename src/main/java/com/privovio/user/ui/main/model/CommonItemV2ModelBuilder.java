/*
 * Declares the chainable setters for a second variant of the common list row, each returning the
 * builder so calls can be chained. It reuses CommonItemModel's ExtCallback and ExtMode types along
 * with IdClickListener, and adds tree-level and checked state setters.
 */
package com.privovio.user.ui.main.model;

import android.text.TextUtils;

import com.privovio.base.interfaces.IdClickListener;

public interface CommonItemV2ModelBuilder {
    CommonItemV2ModelBuilder bgRes(Integer bgRes);

    CommonItemV2ModelBuilder checked(boolean checked);

    CommonItemV2ModelBuilder extCallback(CommonItemModel.ExtCallback extCallback);

    CommonItemV2ModelBuilder extMode(CommonItemModel.ExtMode extMode);

    CommonItemV2ModelBuilder iconRes(Integer iconRes);

    CommonItemV2ModelBuilder id(CharSequence key);

    CommonItemV2ModelBuilder itemClick(IdClickListener itemClick);

    CommonItemV2ModelBuilder itemId(String itemId);

    /**
     * level takes a boxed Integer, so it can be null. levelEnd below takes a primitive int and
     * cannot be null.
     */
    CommonItemV2ModelBuilder level(Integer level);

    CommonItemV2ModelBuilder levelCanExpand(boolean levelCanExpand);

    CommonItemV2ModelBuilder levelEnd(int levelEnd);

    CommonItemV2ModelBuilder levelExpand(boolean levelExpand);

    CommonItemV2ModelBuilder nameEllipsize(TextUtils.TruncateAt nameEllipsize);

    CommonItemV2ModelBuilder nameStr(String nameStr);

    CommonItemV2ModelBuilder showArrow(boolean showArrow);

    CommonItemV2ModelBuilder showDivider(boolean showDivider);
}
