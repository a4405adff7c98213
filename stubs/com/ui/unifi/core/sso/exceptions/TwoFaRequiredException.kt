// Stand-in for the console SDK's com.ui.unifi.core.sso.exceptions.TwoFaRequiredException (SDK not served): the
// sign-in needs a second step; [response] says which steps the account offers.
package com.ui.unifi.core.sso.exceptions

import com.ui.unifi.core.sso.models.TwoFaRequiredResponse

class TwoFaRequiredException(val response: TwoFaRequiredResponse?) : Exception("Two-factor authentication required")
