/*
 * Captures JsonResult<TouchPassPayment> at runtime so cached payment responses deserialize with
 * their full generic type.
 */
package com.privovio.identification.ui.touchpass.manager

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.TouchPassPayment

class TouchPassPaymentTypeToken : TypeToken<JsonResult<TouchPassPayment>>()
