/*
 * Passes the two NFC-card selection routes to the handler as path and class-name strings.
 */
package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

public class UriAnnotationInit_8645b7181d7746ed755641807d52cef1 implements IUriAnnotationInit {
  @Override
  public void init(UriAnnotationHandler handler) {
    handler.register("","","/nfc/choose","com.privovio.identification.ui.choose.ChooseNfcCardActivity",false);
    handler.register("","","/nfc/nfcList","com.privovio.identification.ui.choose.list.ChooseNfcCardListActivity",false);
  }
}
