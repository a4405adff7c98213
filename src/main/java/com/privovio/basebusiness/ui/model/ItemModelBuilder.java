/*
 * Fluent setter contract for ItemModel: each method returns the builder so calls can be chained,
 * and idWithText sets the model id from text.
 */
package com.privovio.basebusiness.ui.model;

import com.privovio.library.ui.base.EpoxyViewClickListener;

public interface ItemModelBuilder {
    ItemModelBuilder hideArrow(boolean hidden);

    ItemModelBuilder listener(EpoxyViewClickListener<ItemModel> value);

    ItemModelBuilder value(String value);

    ItemModelBuilder swipeEnable(boolean flag);

    ItemModelBuilder drawableId(int drawableId);

    ItemModelBuilder keyValue(String keyValue);

    ItemModelBuilder idWithText(CharSequence charSequence);
}
