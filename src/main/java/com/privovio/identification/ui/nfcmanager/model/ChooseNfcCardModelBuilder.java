/*
 * Declares the chained setters for a selectable card row; each returns the builder so calls can be
 * strung together.
 */
package com.privovio.identification.ui.nfcmanager.model;

public interface ChooseNfcCardModelBuilder {

  /**
   * Sets the row's identity from text; the implementing model forwards it to id_4.
   */
  ChooseNfcCardModelBuilder id_3(CharSequence id);

  ChooseNfcCardModelBuilder checked(boolean checked);

  ChooseNfcCardModelBuilder name(String name);

  ChooseNfcCardModelBuilder type(String type);

  ChooseNfcCardModelBuilder sysId(String sysId);

  /**
   * checkAble, hideDivider and layoutBg are boxed, so null is accepted and counts as its own value
   * in the model's equality checks.
   */
  ChooseNfcCardModelBuilder checkAble(Boolean checkAble);

  ChooseNfcCardModelBuilder hideDivider(Boolean hideDivider);

  ChooseNfcCardModelBuilder layoutBg(Integer layoutBg);

  ChooseNfcCardModelBuilder checkedChangeListener(
      ChooseNfcCardModel.OnCheckedChangeListener checkedChangeListener);
}
