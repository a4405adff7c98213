/*
 * Declares the chained setters for configuring a ChooseGroupItemModel; each returns the builder so
 * calls can follow one another.
 */
package com.privovio.user.ui.chooseuser;

/**
 * A builder for creating {@link ChooseGroupItemModel}s.
 */
public interface ChooseGroupItemModelBuilder {
  ChooseGroupItemModelBuilder itemId(String itemId);

  ChooseGroupItemModelBuilder id(CharSequence key);

  ChooseGroupItemModelBuilder id_3(CharSequence id);

  ChooseGroupItemModelBuilder nameStr(String nameStr);

  /**
   * iconRes, bgRes and level take a boxed Integer and so accept null, unlike levelEnd, which takes
   * a primitive int.
   */
  ChooseGroupItemModelBuilder iconRes(Integer iconRes);

  ChooseGroupItemModelBuilder extMode(ChooseGroupItemModel.ExtMode extMode);

  ChooseGroupItemModelBuilder bgRes(Integer bgRes);

  ChooseGroupItemModelBuilder level(Integer level);

  ChooseGroupItemModelBuilder levelEnd(int levelEnd);

  ChooseGroupItemModelBuilder levelCanExpand(boolean levelCanExpand);

  ChooseGroupItemModelBuilder levelExpand(boolean levelExpand);

  ChooseGroupItemModelBuilder showDivider(boolean showDivider);

  ChooseGroupItemModelBuilder showArrow(boolean showArrow);

  ChooseGroupItemModelBuilder checked(boolean checked);

  ChooseGroupItemModelBuilder extCallback(
      ChooseGroupItemModel.ExtCallback extCallback);
}
