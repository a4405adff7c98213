/*
 * Registers the NFC card, fingerprint and touch-pass management screens with the URI router,
 * giving each path the fully qualified name of its activity. Every call passes the same two empty
 * leading arguments and false as the last one.
 */
package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

public class UriAnnotationInit_20d9df8cdcdb4e0c8d04c0c869c993cd implements IUriAnnotationInit {

	@Override
	public void init(UriAnnotationHandler handler) {
		// /nfc/update_alias opens an activity from the nfcmanager.edit package, not one named for
		// aliases.
		handler.register("", "", "/nfc/update_alias", "com.privovio.identification.ui.nfcmanager.edit.NfcCardEditActivity", false);
		handler.register("", "", "/nfc/detail", "com.privovio.identification.ui.nfcmanager.detail.NfcCardDetailActivity", false);
		handler.register("", "", "/nfc/manage", "com.privovio.identification.ui.nfcmanager.NfcCardManagerActivity", false);
		handler.register("", "", "/fingerprint/manage", "com.privovio.identification.ui.fingerprint.FingerprintManagerActivity", false);
		handler.register("", "", "/touch_pass/detail", "com.privovio.identification.ui.touchpass.detail.TouchPassDetailActivity", false);
		// The last segment here is manager, while the NFC and fingerprint routes end in manage.
		handler.register("", "", "/touch_pass/manager", "com.privovio.identification.ui.touchpass.manager.TouchPassManagerActivity", false);
	}
}
