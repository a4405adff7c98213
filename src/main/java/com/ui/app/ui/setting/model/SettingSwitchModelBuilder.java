package com.ui.app.ui.setting.model;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to ease constructing models from outside of the model class.
 *
 * <p>Each setter returns the builder, so that several values can be set by chaining calls.
 *
 * @see SettingSwitchModel_
 */
public interface SettingSwitchModelBuilder {

  /**
   * Takes the id as a CharSequence rather than a number.
   */
  SettingSwitchModelBuilder id_3(CharSequence arg0);

  SettingSwitchModelBuilder checked(boolean checked);

  SettingSwitchModelBuilder showDivider(boolean showDivider);

  /**
   * Sets whether the switch may be changed; it is a plain boolean, so there is no null state.
   */
  SettingSwitchModelBuilder editAble(boolean editAble);

  SettingSwitchModelBuilder title(String title);

  SettingSwitchModelBuilder showTip(boolean showTip);

  /**
   * A boxed Integer, so null can be passed as well as any number.
   */
  SettingSwitchModelBuilder layoutBg(Integer layoutBg);

  SettingSwitchModelBuilder listener(CompoundButton.OnCheckedChangeListener listener);

  /**
   * Takes a Kotlin Function0, so it can be written as a Kotlin lambda returning Unit.
   */
  SettingSwitchModelBuilder tipListener(Function0<Unit> tipListener);
}
