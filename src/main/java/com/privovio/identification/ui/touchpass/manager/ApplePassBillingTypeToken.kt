/*
 * Captures the generic type JsonResult<ApplePassBilling> at runtime so billing responses can be
 * deserialized with the right type.
 */
package com.privovio.identification.ui.touchpass.manager

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.ApplePassBilling

class ApplePassBillingTypeToken : TypeToken<JsonResult<ApplePassBilling>>()
