package com.ui.core.ui.sso

/**
 * A listener the host app may give the sign-in screens for their traces; the screens only look
 * it up (the host here gives none).
 */
interface TracesListener
