/*
 * Declares the chained setters for a card row on the register screen: the card, display flags and
 * two click callbacks. Each setter returns the builder for chaining.
 */
package com.privovio.identification.ui.nfcmanager.register;

import com.privovio.data.models.nfc.NfcCard;
import com.privovio.data.models.nfc.NfcUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NfcCardTypeModelBuilder {

  NfcCardTypeModelBuilder id_3(CharSequence id);

  NfcCardTypeModelBuilder card(NfcCard card);

  NfcCardTypeModelBuilder showCardDetail(boolean showCardDetail);

  /**
   * Callbacks are Kotlin function types that take the card or user and return Unit, so Kotlin
   * lambdas can be passed directly.
   */
  NfcCardTypeModelBuilder onButtonClick(Function1<? super NfcCard, Unit> onButtonClick);

  NfcCardTypeModelBuilder onUserClicked(Function1<? super NfcUser, Unit> onUserClicked);

  NfcCardTypeModelBuilder readOnly(boolean readOnly);

  NfcCardTypeModelBuilder canEdit(boolean canEdit);
}
