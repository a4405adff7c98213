/*
 * Declares chainable setters for a person list item. Each takes one property (user, group, divider
 * and edit flags, delete callback, background) and returns the builder, so calls can be strung
 * together.
 */
package com.ui.policy.ui.schedule.leave;

import com.privovio.data.models.user.User;
import com.privovio.data.models.user.UserGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LeaveUnlockPersonItemModelBuilder {
  LeaveUnlockPersonItemModelBuilder id_3(CharSequence id);

  LeaveUnlockPersonItemModelBuilder user(User user);

  LeaveUnlockPersonItemModelBuilder userGroup(UserGroup userGroup);

  LeaveUnlockPersonItemModelBuilder showDivider(boolean showDivider);

  LeaveUnlockPersonItemModelBuilder editAble(boolean editAble);

  LeaveUnlockPersonItemModelBuilder deleteOnClicked(Function0<Unit> deleteOnClicked);

  LeaveUnlockPersonItemModelBuilder layoutBg(Integer layoutBg);
}
