/*
 * Holds the seven keys derived for one card registration, as raw byte arrays.
 */
package com.alvavia.da.nfcv2

data class UACardKeys(
    val piccKey: ByteArray,
    val picc10hKey: ByteArray,
    val picc11hKey: ByteArray,
    val picc12hKey: ByteArray,
    val vidAppKey: ByteArray,
    val accMasterKey: ByteArray,
    val accFileKey: ByteArray
)
