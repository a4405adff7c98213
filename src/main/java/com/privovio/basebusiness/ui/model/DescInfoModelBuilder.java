/*
 * Chainable setters for a description-info list row, each returning the builder. iconRes takes a
 * boxed Integer, so null is allowed.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

public interface DescInfoModelBuilder {

    DescInfoModelBuilder id(CharSequence id);

  DescInfoModelBuilder clickableText(String value);

  DescInfoModelBuilder onTextSpanClicked(View.OnClickListener listener);

  DescInfoModelBuilder descInfo(String value);

  DescInfoModelBuilder iconRes(Integer value);
}
