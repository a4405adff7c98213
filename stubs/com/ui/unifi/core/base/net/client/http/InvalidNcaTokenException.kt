// Stand-in for the console SDK's com.ui.unifi.core.base.net.client.http.InvalidNcaTokenException (SDK not served):
// the console refused the token sign-in.
package com.ui.unifi.core.base.net.client.http

class InvalidNcaTokenException(cause: Throwable? = null) : Exception("Invalid NCA token", cause)
