/*
 * Chainable builder contract for the camera-zone model, implemented by CameraZoneModel_. Every
 * method returns the builder, so callers can set the device, zone data, loading state and URL
 * callback in a single expression.
 */
package com.ui.access.ui.device.details.model;

import com.privovio.data.models.device.ProtectDeviceInfo;
import com.privovio.data.models.device.SmartDetectZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CameraZoneModelBuilder {

    CameraZoneModelBuilder id_3(CharSequence id);

    CameraZoneModelBuilder device(ProtectDeviceInfo device);

    CameraZoneModelBuilder smartDetectZone(SmartDetectZone smartDetectZone);

    CameraZoneModelBuilder signatureKey(String signatureKey);

    CameraZoneModelBuilder showLoading(boolean showLoading);

    CameraZoneModelBuilder urlLoadSuccess(Function1<? super String, Unit> urlLoadSuccess);
}
