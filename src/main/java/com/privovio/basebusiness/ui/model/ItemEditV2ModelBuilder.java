/*
 * Declares the chained setters that callers use to configure the edit item model. ItemEditV2Model_
 * implements every one of them and narrows each return type to itself. Five further setters, among
 * them keyListener and inputFilter, exist only on that class, so a caller holding just this
 * interface cannot set them.
 */
package com.privovio.basebusiness.ui.model;

import com.privovio.basebusiness.validation.rules.Rule;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 编辑框控件
 */
public interface ItemEditV2ModelBuilder {
  ItemEditV2ModelBuilder id_3(CharSequence id);

  ItemEditV2ModelBuilder callback(ItemEditV2Model.Callback callback);

  ItemEditV2ModelBuilder rules(List<? extends Rule> rules);

  ItemEditV2ModelBuilder value(String value);

  ItemEditV2ModelBuilder valueColor(int valueColor);

  ItemEditV2ModelBuilder key(String key);

  ItemEditV2ModelBuilder hint(String hint);

  ItemEditV2ModelBuilder editAble(boolean editAble);

  /**
   * Integer allows null here, and the model compares null as a value distinct from any resource.
   */
  ItemEditV2ModelBuilder layoutBg(Integer layoutBg);

  ItemEditV2ModelBuilder showDivider(boolean showDivider);

  ItemEditV2ModelBuilder maxCount(int maxCount);

  ItemEditV2ModelBuilder inputType(int inputType);

  ItemEditV2ModelBuilder autoCapitalize(boolean autoCapitalize);

  ItemEditV2ModelBuilder showSoftInput(boolean showSoftInput);

  /**
   * Takes a Kotlin one-argument function with a String input, so a Kotlin lambda fits directly,
   * while Java callers must return Unit.INSTANCE.
   */
  ItemEditV2ModelBuilder onTextChanged(Function1<? super String, Unit> onTextChanged);

  ItemEditV2ModelBuilder useError(boolean useError);

  ItemEditV2ModelBuilder showDividerH(boolean showDividerH);

  ItemEditV2ModelBuilder iconRes(Integer iconRes);

  ItemEditV2ModelBuilder userErrorV2(boolean useErrorV2);

  ItemEditV2ModelBuilder iconClickListener(Function0<Unit> iconClickListener);

  ItemEditV2ModelBuilder gravity(int gravity);

  ItemEditV2ModelBuilder textColor(Integer textColor);

  ItemEditV2ModelBuilder titleIconRes(Integer titleIconRes);

  ItemEditV2ModelBuilder titleIconClickListener(Function0<Unit> titleIconClickListener);


}
