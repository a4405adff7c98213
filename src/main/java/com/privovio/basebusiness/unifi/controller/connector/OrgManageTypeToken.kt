/*
 * Captures the generic type JsonResult<OrgManage> so Gson can deserialize it despite type erasure.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.org.OrgManage

class OrgManageTypeToken internal constructor() :
    TypeToken<JsonResult<OrgManage>?>()
