/*
 * Gives Gson a TypeToken for ApplePassBilling so it can deserialize that model.
 */
package com.privovio.user.ui.detail

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.user.ApplePassBilling

class UpdateApplePassBillingCacheType : TypeToken<ApplePassBilling>()
