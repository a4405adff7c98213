/*
 * Fluent builder contract for a single list-item model, covering name, description, avatar fields,
 * margin, ext state, ext icon, click listener and ext callback; every call returns the builder so
 * calls chain.
 */
package com.privovio.user.ui.main.model;

import com.privovio.base.interfaces.IdClickListener;

public interface CommonItemModelBuilder {

    CommonItemModelBuilder id_3(CharSequence key);

    CommonItemModelBuilder itemId(String itemId);

    CommonItemModelBuilder nameStr(String nameStr);

    CommonItemModelBuilder descStr(String descStr);

    CommonItemModelBuilder showDivider(boolean showDivider);

    CommonItemModelBuilder showArrow(boolean showArrow);

    CommonItemModelBuilder bgRes(Integer bgRes);

    CommonItemModelBuilder marginStartEndInDp(Integer marginStartEndInDp);

    CommonItemModelBuilder avatarUrl(String avatarUrl);

    CommonItemModelBuilder avatarFirst(String avatarFirst);

    CommonItemModelBuilder avatarLast(String avatarLast);

    CommonItemModelBuilder avatarFull(String avatarFull);

    CommonItemModelBuilder extStateIcon(Integer extStateIcon);

    CommonItemModelBuilder extStateColor(Integer extStateColor);

    /**
     * ExtMode and ExtCallback here are nested in CommonItemModel, not CommonItemGroupModel, so
     * values built for one model's ext settings do not fit the other builder.
     */
    CommonItemModelBuilder extMode(CommonItemModel.ExtMode extMode);

    CommonItemModelBuilder itemClick(IdClickListener itemClick);

    CommonItemModelBuilder extIconRes(Integer extIconRes);

    CommonItemModelBuilder extCallback(CommonItemModel.ExtCallback extCallback);
}
