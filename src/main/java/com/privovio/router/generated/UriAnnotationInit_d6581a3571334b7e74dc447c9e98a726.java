package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

/**
 * Passes a single route, the floor edit screen, to the handler as a path and activity-class-name
 * string pair.
 */
public class UriAnnotationInit_d6581a3571334b7e74dc447c9e98a726 implements IUriAnnotationInit {
  @Override
  public void init(UriAnnotationHandler handler) {
    handler.register("","","/location/edit/Floor2","com.ui.location.ui.floor.editv2.EditFloorV2Activity",false);
  }
}
