/*
 * Passes the system-log screen routes to the handler as path and activity-class-name strings.
 */
package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

public class UriAnnotationInit_2fe8d717f1f8ab4ce53510c277cfae88 implements IUriAnnotationInit {
  @Override
  public void init(UriAnnotationHandler handler) {
    handler.register("","","/systemlog","com.ui.systemlog.ui.v2.SystemLogActivity",false);
    // Both capture players share a simple class name; only their v2 and v3 packages and their
    // paths tell them apart.
    handler.register("","","/systemlog/capture/detail_v2","com.ui.systemlog.ui.capture.v2.CapturesPlayerActivity",false);
    handler.register("","","/systemlog/capture/detail_v3","com.ui.systemlog.ui.capture.v3.CapturesPlayerActivity",false);
    handler.register("","","/systemlog/push_notifactions","com.ui.systemlog.ui.v2.notification.PushNotificationsActivity",false);
  }
}
