/*
 * Declares the chained setters for an empty-state list row: image resource, description, plain or
 * styled tip, click listener, and id and span-size options. Each setter returns the builder so
 * calls can be chained.
 */
package com.privovio.basebusiness.ui.model;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public interface EmptyWithTipModelBuilder {

    EmptyWithTipModelBuilder emptyRes(Integer emptyRes);

    EmptyWithTipModelBuilder emptyDesc(String emptyDesc);

    EmptyWithTipModelBuilder emptyTip(String emptyTip);

    EmptyWithTipModelBuilder emptyTipSpannable(SpannableStringBuilder spannableText);

    EmptyWithTipModelBuilder clickListener(View.OnClickListener clickListener);

    EmptyWithTipModelBuilder idFromCharSequence(CharSequence key);

    EmptyWithTipModelBuilder idFromNumbers(Number... key);

    EmptyWithTipModelBuilder spanSizeOverrideBuilder(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
