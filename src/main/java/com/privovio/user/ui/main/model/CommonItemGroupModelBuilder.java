/*
 * Fluent builder contract for an item-group list model: each call sets one property (item id,
 * label, divider, arrow, background, icon, icon size, ext mode or click listener) and returns the
 * builder so calls chain.
 */
package com.privovio.user.ui.main.model;

import com.privovio.base.interfaces.IdClickListener;

public interface CommonItemGroupModelBuilder {

    CommonItemGroupModelBuilder id_3(CharSequence key);

    CommonItemGroupModelBuilder itemId(String itemId);

    CommonItemGroupModelBuilder nameStr(String nameStr);

    CommonItemGroupModelBuilder showDivider(boolean showDivider);

    CommonItemGroupModelBuilder showArrow(boolean showArrow);

    CommonItemGroupModelBuilder bgRes(Integer bgRes);

    CommonItemGroupModelBuilder iconRes(Integer iconRes);

    CommonItemGroupModelBuilder iconSizeInDp(Integer iconSizeInDp);

    CommonItemGroupModelBuilder extMode(CommonItemGroupModel.ExtMode extMode);

    CommonItemGroupModelBuilder itemClick(IdClickListener itemClick);
}
