/*
 * Declares the chainable setters that configure a notification setting row model, each returning
 * the builder so calls can be strung together. NotificationSettingModel_ implements them by
 * calling onMutation before storing each value.
 */
package com.ui.app.ui.main.dashboard.notification.setting.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NotificationSettingModelBuilder {
  NotificationSettingModelBuilder id_3(CharSequence key);

  NotificationSettingModelBuilder titleRes(Integer titleRes);

  NotificationSettingModelBuilder ringEnable(boolean ringEnable);

  NotificationSettingModelBuilder showTip(boolean showTip);

  NotificationSettingModelBuilder hideDivider(boolean hideDivider);

  NotificationSettingModelBuilder tipClickedLicense(Function0<Unit> tipClickedLicense);

  NotificationSettingModelBuilder ringEnableLicense(Function0<Unit> ringEnableLicense);

  NotificationSettingModelBuilder layoutBg(Integer layoutBg);
}
