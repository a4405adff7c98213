/*
 * Reads sessionVM.tracesListener and discards the value, so only the getter's own effects remain.
 */
package com.ui.core.ui.sso.mfa

import com.ui.core.ui.sso.SSOAccountVM

internal fun touchTracesListener(sessionVM: SSOAccountVM) {
    sessionVM.tracesListener
}
