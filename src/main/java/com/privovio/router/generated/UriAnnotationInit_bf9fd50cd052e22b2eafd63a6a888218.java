/*
 * Registers the access-device screens with the URI router: device and chime selection, device
 * naming and configuration, per-family terminal lists, and the caller-manager screens. The paths
 * mix /da/, /access/, /talk/, /global/ and /retrofit/ prefixes, yet every target activity sits
 * under com.ui.access.ui. Only strings are passed, so a path and its class name have to be kept in
 * step by hand.
 */
package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

public class UriAnnotationInit_bf9fd50cd052e22b2eafd63a6a888218 implements IUriAnnotationInit {

	@Override
	public void init(UriAnnotationHandler handler) {
		// /da/select_device/int_viewer is registered before its parent path /da/select_device;
		// they are two separate entries that open different activities.
		handler.register("", "", "/da/select_device/int_viewer", "com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailActivity", false);
		handler.register("", "", "/da/select_chime", "com.ui.access.ui.base.select.chime.SelectChimeActivity", false);
		handler.register("", "", "/da/select_device", "com.ui.access.ui.base.select.SelectDeviceActivity", false);
		handler.register("", "", "/da/custom_input", "com.ui.access.ui.base.input.CustomInputActivity", false);
		handler.register("", "", "/talk/transfer", "com.ui.access.ui.talk.TalkRtcTransferActivity", false);
		handler.register("", "", "/da/camera/zone", "com.ui.access.ui.device.camera.zone.CameraZoneEditorActivity", false);
		// The /global/ prefix is used here for an activity in the device.edit package.
		handler.register("", "", "/global/card_format", "com.ui.access.ui.device.edit.CardFormatEditActivity", false);
		handler.register("", "", "/da/edit/name", "com.ui.access.ui.device.edit.DeviceNameEditActivity", false);
		// The segment unlock_settiing is the exact key, so callers must use this spelling.
		handler.register("", "", "/da/mobile/unlock_settiing", "com.ui.access.ui.device.configure.mobile.MobileUnlockSettingActivity", false);
		// /da/face/unlock and /da/face/unlock_setting both point into the configure.face package
		// but open different classes.
		handler.register("", "", "/da/face/unlock", "com.ui.access.ui.device.configure.face.FaceUnlockActivity", false);
		handler.register("", "", "/da/face/unlock_setting", "com.ui.access.ui.device.configure.face.DeviceFaceUnlockTermActivity", false);
		handler.register("", "", "/access/authentication_setup", "com.ui.access.ui.device.details.authentication.AuthenticationSetUpActivity", false);
        handler.register("", "", "/retrofit/terminal", "com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalActivity", false);
		handler.register("", "", "/da/location/name", "com.ui.access.ui.device.details.name.DeviceLocationNameEditActivity", false);
		handler.register("", "", "/access/manage_location", "com.ui.access.ui.device.details.ent.manage.EntLocationManagerActivity", false);
		// The ent, uel, ultra and uah families each have their own terminals path, while the plain
		// /da/terminals path opens HubGateTerminalsActivity.
		handler.register("", "", "/da/ent/terminals", "com.ui.access.ui.device.details.ent.terminal.EntTerminalsActivity", false);
		handler.register("", "", "/da/uel/terminals", "com.ui.access.ui.device.details.uel.terminal.UelTerminalsActivity", false);
		handler.register("", "", "/da/ultra/terminals", "com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsActivity", false);
		handler.register("", "", "/access/double_badge", "com.ui.access.ui.device.details.doublebadge.DoubleBadgeActivity", false);
		handler.register("", "", "/da/intercom/custom_display", "com.ui.access.ui.device.details.intercom.display.IntercomCustomDisplayActivity", false);
		handler.register("", "", "/da/terminals", "com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsActivity", false);
		// /da/details opens DetailsActivity, which lives in the viewmodel package.
		handler.register("", "", "/da/details", "com.ui.access.ui.device.details.viewmodel.DetailsActivity", false);
		handler.register("", "", "/access/add_phone_number", "com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberActivity", false);
		// The path suffix v1 or v2 selects which caller-manager receiver activity opens; each
		// version has its own class.
		handler.register("", "", "/access/caller_manager_receiver_v1", "com.ui.access.ui.device.details.caller.manager.v1.CallerManagerActivity", false);
		handler.register("", "", "/access/caller_manager_receiver_v2", "com.ui.access.ui.device.details.caller.manager.v2.CallerManagerActivityV2", false);
		handler.register("", "", "/access/caller_manager_edit", "com.ui.access.ui.device.details.caller.room.edit.CallerManagerRoomEditActivity", false);
		handler.register("", "", "/access/door_guard", "com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardActivity", false);
		handler.register("", "", "/da/uah/terminals", "com.ui.access.ui.device.details.uah.terminal.UahTerminalsActivity", false);
	}
}
