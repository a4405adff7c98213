/*
 * Declares chainable setters for a model with an id key, a checked flag and a callback taking a
 * Boolean; each setter returns the builder.
 */
package com.ui.systemlog.ui.v2.notification.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PushNotificationsModelBuilder {

  PushNotificationsModelBuilder id(CharSequence key);

  PushNotificationsModelBuilder check(boolean check);

  PushNotificationsModelBuilder pushNotificationClicked(
      Function1<? super Boolean, Unit> pushNotificationClicked);
}
