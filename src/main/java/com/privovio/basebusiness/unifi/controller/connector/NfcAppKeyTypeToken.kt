/*
 * Captures the full generic type JsonResult<NfcAppKeyBean> so Gson can deserialize it despite type
 * erasure.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.nfc.NfcAppKeyBean

class NfcAppKeyTypeToken internal constructor() : TypeToken<JsonResult<NfcAppKeyBean>?>()
