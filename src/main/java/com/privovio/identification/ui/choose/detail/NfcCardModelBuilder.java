/*
 * Declares chainable setters for an NFC card model's id text and card-type resource.
 */
package com.privovio.identification.ui.choose.detail;

public interface NfcCardModelBuilder {

  NfcCardModelBuilder idText(CharSequence idText);

  NfcCardModelBuilder cardTypeRes(int cardTypeRes);
  }
