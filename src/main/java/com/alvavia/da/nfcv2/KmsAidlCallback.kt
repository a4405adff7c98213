package com.alvavia.da.nfcv2

/**
 * The KMS service's calls, one per kms command; each returns the command's output text.
 */
interface KmsAidlCallback {
    fun verifyKeyP(): String?

    fun verifyKeyK(): String?

    fun verifyFixedKey(): String?

    fun writeKey(type: String, isoMode: String, keyNo: Int, key: String): String?

    fun readKey(type: String, isoMode: String, keyNo: Int, key: String): String?
}
