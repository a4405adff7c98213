/*
 * Chainable builder contract for the device-caller model, implemented by DeviceCallerModel_. Each
 * method returns the builder, so callers can supply the device, caller data, editing and directory
 * flags and an Integer-taking click callback in one expression.
 */
package com.ui.access.ui.device.details.model;

import com.privovio.data.models.device.Device;
import com.privovio.data.models.device.DeviceCaller;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DeviceCallerModelBuilder {

    DeviceCallerModelBuilder id_3(CharSequence id);

    DeviceCallerModelBuilder clickListener(Function1<? super Integer, Unit> clickListener);

    DeviceCallerModelBuilder device(Device device);

    DeviceCallerModelBuilder deviceName(String deviceName);

    DeviceCallerModelBuilder canEdit(boolean canEdit);

    DeviceCallerModelBuilder hasNoSet(boolean hasNoSet);

    DeviceCallerModelBuilder supportDirectoryDirect(boolean supportDirectoryDirect);

    DeviceCallerModelBuilder deviceCaller(DeviceCaller deviceCaller);
}
