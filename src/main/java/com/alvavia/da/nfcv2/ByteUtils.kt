package com.alvavia.da.nfcv2

import java.security.MessageDigest

/**
 * Hex text, digests and regex look-ups used by the card key and KMS code. Hex is written in
 * upper case, two digits a byte.
 */
object ByteUtils {

    fun bytes2HexString(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }

    /**
     * "0a1B" gives {0x0A, 0x1B}; either case is read.
     */
    fun hexString2Bytes(hex: String): ByteArray =
        ByteArray(hex.length / 2) { i -> hex.substring(i * 2, i * 2 + 2).toInt(16).toByte() }

    /**
     * Hex of the first [length] bytes of the MD5 digest of [data] (16 = the whole digest).
     */
    fun getMd5(data: ByteArray, length: Int): String =
        bytes2HexString(MessageDigest.getInstance("MD5").digest(data).copyOf(length))

    fun getSHA256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

    /**
     * Every match of [regex] in [text], in order.
     */
    fun getMatches(regex: String, text: String): List<String> =
        Regex(regex).findAll(text).map { it.value }.toList()
}

fun toHexString(bytes: ByteArray): String = ByteUtils.bytes2HexString(bytes)

fun hexString2Bytes(hex: String): ByteArray = ByteUtils.hexString2Bytes(hex)
