/*
 * Gives Gson a TypeToken for ApplePass so it can deserialize that model.
 */
package com.privovio.user.ui.detail

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.user.ApplePass

class UpdateApplePassCacheType : TypeToken<ApplePass>()
