package com.privovio.basebusiness.ui.model;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chainable setters for ItemCheckModel. Each setter returns the builder so calls can be chained.
 */
public interface ItemCheckModelBuilder {

  ItemCheckModelBuilder id(CharSequence key);

  /**
   * whether show item divider.
   */
  ItemCheckModelBuilder showDivider(Boolean showDivider);


  /**
   * whether enable to edit.
   */
  ItemCheckModelBuilder editEnable(boolean editEnable);

  /**
   *  item whether selected.
   */
  ItemCheckModelBuilder checked(boolean checked);

  /**
   * item click.
   */
  ItemCheckModelBuilder itemOnClicked(Function0<Unit> itemOnClicked);

  /**
   *  item title desc res.
   */
  ItemCheckModelBuilder titleDescRes(Integer titleDescRes);

  /**
   *  title desc click.
   */
  ItemCheckModelBuilder titleDescListener(View.OnClickListener listener);

  /**
   *  item layout bg.
   */
  ItemCheckModelBuilder layoutBg(Integer layoutBg);

  /**
   * item title.
   */
  ItemCheckModelBuilder title(String title);
}
