/*
 * Captures List<ApplePass> so Gson keeps the element type despite type erasure.
 */
package com.privovio.user.ui.detail

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.user.ApplePass

class UpdateApplePassListCacheType : TypeToken<List<ApplePass>>()
