/*
 * Declares a chainable builder whose only method, id_3, takes a CharSequence id.
 */
package com.privovio.identification.ui.nfcmanager.detail;

public interface NfcLogItemSkeletonModelBuilder {
    NfcLogItemSkeletonModelBuilder id_3(CharSequence id);
}
