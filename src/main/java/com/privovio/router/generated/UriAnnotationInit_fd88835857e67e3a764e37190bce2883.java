/*
 * Passes two shared base-business routes, a check-selection screen and a common name editor, to
 * the handler as path and class-name strings.
 */
package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

public class UriAnnotationInit_fd88835857e67e3a764e37190bce2883 implements IUriAnnotationInit {
  @Override
  public void init(UriAnnotationHandler handler) {
    handler.register("","","/basebusiness/select/check","com.privovio.basebusiness.ui.select.check.SelectCheckActivity",false);
    handler.register("","","/name/edit","com.privovio.basebusiness.ui.name.CommonNameEditActivity",false);
  }
}
