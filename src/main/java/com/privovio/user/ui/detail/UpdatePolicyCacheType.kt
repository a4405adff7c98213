/*
 * Captures JsonResult<List<Policy>> as a full generic type so Gson can rebuild the nested policy
 * list.
 */
package com.privovio.user.ui.detail

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.policy.Policy

class UpdatePolicyCacheType : TypeToken<JsonResult<List<Policy>>>()
