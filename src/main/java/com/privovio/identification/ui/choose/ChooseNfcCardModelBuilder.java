package com.privovio.identification.ui.choose;

import android.view.View;

/**
 * A Epoxy object providing a Builder interface for creating {@link ChooseNfcCardModel}.
 */
public interface ChooseNfcCardModelBuilder {
  /**
   * Set the id of this model
   */
  ChooseNfcCardModelBuilder id_3(CharSequence id);

  /**
   * 选择/取消选择
   */
  ChooseNfcCardModelBuilder checked(boolean checked);

  ChooseNfcCardModelBuilder name(String name);

  ChooseNfcCardModelBuilder type(String type);

  ChooseNfcCardModelBuilder sysId(String sysId);

  /**
   * 卡是否可选
   */
  ChooseNfcCardModelBuilder checkAble(Boolean checkAble);

  /**
   * 是否隐藏横条
   */
  ChooseNfcCardModelBuilder hideDivider(Boolean hideDivider);

  /**
   * This listener takes part in model equality through equals. A new lambda on each build
   * therefore counts as a changed model.
   */
  ChooseNfcCardModelBuilder listener(View.OnClickListener listener);

  ChooseNfcCardModelBuilder layoutBg(Integer layoutBg);

  /**
   * Only whether this listener is null takes part in model equality. Swapping one non-null
   * listener for another is not seen as a change.
   */
  ChooseNfcCardModelBuilder checkedChangeListener(
      ChooseNfcCardModel.OnCheckedChangeListener checkedChangeListener);
}
