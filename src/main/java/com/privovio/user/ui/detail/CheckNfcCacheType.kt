/*
 * Captures the generic type Pair<NfcTransferResult, Long> so Gson can deserialize it despite type
 * erasure.
 */
package com.privovio.user.ui.detail

import android.util.Pair
import com.google.gson.reflect.TypeToken
import com.privovio.data.models.nfc.NfcTransferResult

class CheckNfcCacheType : TypeToken<Pair<NfcTransferResult, Long>>()
