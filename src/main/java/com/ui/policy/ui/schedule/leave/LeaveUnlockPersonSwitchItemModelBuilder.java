/*
 * Declares chainable setters for a person switch item: three boolean flags, a background value, a
 * listener given the new checked state, and a tip callback. Each returns the builder for further
 * calls.
 */
package com.ui.policy.ui.schedule.leave;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface LeaveUnlockPersonSwitchItemModelBuilder {
  LeaveUnlockPersonSwitchItemModelBuilder id_3(CharSequence id);

  LeaveUnlockPersonSwitchItemModelBuilder firstPersonIn(boolean firstPersonIn);

  LeaveUnlockPersonSwitchItemModelBuilder editAble(boolean editAble);

  LeaveUnlockPersonSwitchItemModelBuilder showDivider(boolean showDivider);

  LeaveUnlockPersonSwitchItemModelBuilder layoutBg(Integer layoutBg);

  LeaveUnlockPersonSwitchItemModelBuilder checkedChangeListener(
      Function1<? super Boolean, Unit> checkedChangeListener);

  LeaveUnlockPersonSwitchItemModelBuilder tipListener(Function0<Unit> tipListener);
}
