package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

/**
 * Passes the device-access screen routes to the handler, in source order. Each call gives a path
 * string and the fully qualified name of an activity class. Most paths start with "/da", but a few
 * use "/access" or "/elevator". Because the class names are plain strings, moving any of these
 * activities into another package means editing its entry here.
 */
public class UriAnnotationInit_b377c482bc893474833f26aa2dc990b4 implements IUriAnnotationInit {
  @Override
  public void init(UriAnnotationHandler handler) {
    handler.register("","","/da/face/unlock_settiing","com.ui.access.ui.device.configure.face.FaceUnlockSettingActivity",false);
    handler.register("","","/da/mobile/unlock_settiing","com.ui.access.ui.device.configure.mobile.MobileUnlockSettingActivity",false);
    handler.register("","","/da/configure","com.ui.access.ui.device.configure.access.DevicesConfigureActivity",false);
    handler.register("","","/elevator/configure","com.ui.access.ui.device.configure.elevator.ElevatorsConfigureActivity",false);
    // The three uel_mapping paths share a prefix but are separate entries; the bare
    // "/da/uel_mapping" below maps to a third activity.
    handler.register("","","/da/uel_mapping/status","com.ui.access.ui.device.configure.elevator.mapping.UelRelayStatusActivity",false);
    handler.register("","","/da/uel_mapping/configure","com.ui.access.ui.device.configure.elevator.mapping.UelRelayMappingActivity",false);
    handler.register("","","/da/camera","com.ui.access.ui.device.camera.CameraDetailsActivity",false);
    // The details activity is named from a viewmodel subpackage, so that package path must appear
    // in the string exactly.
    handler.register("","","/da/details","com.ui.access.ui.device.details.viewmodel.DetailsActivity",false);
    handler.register("","","/da/ent/terminals","com.ui.access.ui.device.details.ent.terminal.EntTerminalsActivity",false);
    handler.register("","","/da/location/name","com.ui.access.ui.device.details.name.DeviceLocationNameEditActivity",false);
    // These "/access" routes sit among the "/da" routes but point into the same device-details
    // package tree.
    handler.register("","","/access/door_guard","com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardActivity",false);
    handler.register("","","/da/uah/terminals","com.ui.access.ui.device.details.uah.terminal.UahTerminalsActivity",false);
    handler.register("","","/da/terminals","com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsActivity",false);
    handler.register("","","/da/ultra/terminals","com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsActivity",false);
    handler.register("","","/da/uel/terminals","com.ui.access.ui.device.details.uel.terminal.UelTerminalsActivity",false);
    handler.register("","","/da/uel_mapping","com.ui.access.ui.device.details.uel.mapping.UelFloorMappingActivity",false);
    handler.register("","","/access/caller_manager_receiver","com.ui.access.ui.device.details.caller.CallerManagerActivity",false);
    handler.register("","","/access/caller_manager_directory","com.ui.access.ui.device.details.caller.room.DirectoryRoomActivity",false);
    handler.register("","","/da/intercom/custom_display","com.ui.access.ui.device.details.intercom.display.IntercomCustomDisplayActivity",false);
    // The int_viewer path extends this one but is registered as its own route with its own
    // activity.
    handler.register("","","/da/select_device","com.ui.access.ui.base.select.SelectDeviceActivity",false);
    handler.register("","","/da/select_device/int_viewer","com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailActivity",false);
    handler.register("","","/da/custom_input","com.ui.access.ui.base.input.CustomInputActivity",false);
  }
}
