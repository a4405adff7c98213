/*
 * Declares the chained setters a device live model accepts, each returning the builder;
 * DeviceLiveModel_ implements it with return types narrowed to itself.
 */
package com.ui.access.ui.device.details.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DeviceLiveModelBuilder {

  DeviceLiveModelBuilder id_3(CharSequence id);

  DeviceLiveModelBuilder clickListener(Function0<Unit> clickListener);

  DeviceLiveModelBuilder deviceType(String deviceType);

  DeviceLiveModelBuilder deviceId(String deviceId);

  DeviceLiveModelBuilder lastSeen(Long lastSeen);

  DeviceLiveModelBuilder online(boolean online);

  DeviceLiveModelBuilder restarting(boolean restarting);

  DeviceLiveModelBuilder aliasName(String aliasName);

  DeviceLiveModelBuilder thumbnail(String thumbnail);

  DeviceLiveModelBuilder preview(String preview);
}
