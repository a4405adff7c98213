/*
 * Derives per-card AES keys through KmsServiceUtils.generateKey, building the CMAC input from the
 * tag id or from a 32-byte card buffer. The VID and ACC file keys are looked up first in in-memory
 * LRU caches keyed by tag id, then as hex in an optional SecureNfcCachePref, and only then
 * requested from KMS. Each successful KMS result is written back to both stores.
 * buildUACardKeysForRegistration gathers all seven keys into one UACardKeys.
 */
package com.alvavia.da.nfcv2

import android.util.LruCache
import com.privovio.identification.ui.nfcmanager.register.crc8.Crc8
import com.privovio.identification.ui.nfcmanager.register.crc8.CrcCalculator

object UACardKeyStore {

    /**
     * Each cache holds up to 1000 tag ids, since LruCache counts every entry as size 1 unless
     * sizeOf is overridden.
     */
    private val accFileKeyHashMap: LruCache<String, ByteArray> = LruCache(1000)
    private val vidFileKeyHashMap: LruCache<String, ByteArray> = LruCache(1000)

    // 跟 KMS 取 vid 及 acc key 失敗時會 retry（最多 3 次）

    fun getVidKey(tagId: String, secureNfcCachePref: SecureNfcCachePref? = null): ByteArray {
        vidFileKeyHashMap[tagId]?.let {
            return it
        }
        // A stored empty string counts as absent, so the lookup falls through to KMS.
        secureNfcCachePref?.getCardVid(tagId)?.let {
            if (it.isNotEmpty()) {
                val key = hexString2Bytes(it)
                vidFileKeyHashMap.put(tagId, key)
                return key
            }
        }
        // The trailing empty %s adds nothing; the KMS input is this hex prefix followed by the MD5
        // of its decoded bytes.
        val dataForAesCMAC = String.format("%s%s%s%s", "01", tagId, "7649701504440320", "")
        // Up to three attempts, repeating only while KMS returns an empty array; an exception from
        // generateKey is not caught here and leaves the loop.
        for (counter in 0..2) {
            val vidKey = generateFolderAesKey(
                1,
                16,
                String.format(
                    "%s%s",
                    dataForAesCMAC,
                    ByteUtils.getMd5(ByteUtils.hexString2Bytes(dataForAesCMAC), 16)
                )
            )
            if (vidKey.isNotEmpty()) {
                vidFileKeyHashMap.put(tagId, vidKey)
                secureNfcCachePref?.saveCardVid(tagId, toHexString(vidKey))
                return vidKey
            }
        }
        // Reached only after three empty results; nothing is cached then, so the next call asks
        // KMS again.
        return byteArrayOf(0)
    }

    private fun getPiccKey(dataForGenPiccKey: ByteArray): ByteArray {
        // The four PICC keys all use key number 1 and seed 0 and differ only in the key id byte
        // written into the buffer.
        return generateFolderAesKey(1, 0, getPICCFolderCMacInput(dataForGenPiccKey, 0.toByte()))
    }

    private fun get10hKey(dataForGenPiccKey: ByteArray): ByteArray {
        return generateFolderAesKey(1, 0, getPICCFolderCMacInput(dataForGenPiccKey, 0x10.toByte()))
    }

    private fun get11hKey(dataForGenPiccKey: ByteArray): ByteArray {
        return generateFolderAesKey(1, 0, getPICCFolderCMacInput(dataForGenPiccKey, 0x11.toByte()))
    }

    private fun get12hKey(dataForGenPiccKey: ByteArray): ByteArray {
        return generateFolderAesKey(1, 0, getPICCFolderCMacInput(dataForGenPiccKey, 0x12.toByte()))
    }

    private fun getAccMasterKey(tagId: String): ByteArray {
        return generateFolderAesKey(2, 0, getACCFolderCMacInput(tagId, "00"))
    }

    fun getAccFileKey(tagId: String, secureNfcCachePref: SecureNfcCachePref? = null): ByteArray {
        accFileKeyHashMap[tagId]?.let {
            return it
        }

        secureNfcCachePref?.getCardAcc(tagId)?.let {
            if (it.isNotEmpty()) {
                val key = hexString2Bytes(it)
                accFileKeyHashMap.put(tagId, key)
                return key
            }
        }

        for (counter in 0..2) {
            val accFileKey = generateFolderAesKey(2, 0, getACCFolderCMacInput(tagId, "02"))
            if (accFileKey.isNotEmpty()) {
                accFileKeyHashMap.put(tagId, accFileKey)
                secureNfcCachePref?.saveCardAcc(tagId, toHexString(accFileKey))
                return accFileKey
            }
        }

        // As in getVidKey, this result is not cached, so a later call retries KMS.
        return byteArrayOf(0)
    }

    /**
     * The four PICC calls rewrite the same buffer in turn, so the caller's array ends holding key
     * id 0x12 and its CRC. No SecureNfcCachePref is passed, so the VID and ACC file keys come from
     * memory or KMS and are not persisted.
     */
    fun buildUACardKeysForRegistration(tagId: String, dataForGenPiccKey: ByteArray): UACardKeys {

        return UACardKeys(
            piccKey = getPiccKey(dataForGenPiccKey),
            picc10hKey = get10hKey(dataForGenPiccKey),
            picc11hKey = get11hKey(dataForGenPiccKey),
            picc12hKey = get12hKey(dataForGenPiccKey),
            vidAppKey = getVidKey(tagId),
            accMasterKey = getAccMasterKey(tagId),
            accFileKey = getAccFileKey(tagId = tagId)
        )
    }

    // Writes the key id and CRC-8 into the given buffer before encoding it
    private fun getPICCFolderCMacInput(dataForGenPiccKey: ByteArray, keyId: Byte): String {
        // The buffer must hold at least 32 bytes, or these writes throw IndexOutOfBoundsException.
        dataForGenPiccKey[11] = keyId
        // Computed after the key id is set, so the checksum reflects the current key id.
        dataForGenPiccKey[31] = CrcCalculator(Crc8.Crc8Itu).Calc(dataForGenPiccKey, 0, 31).toByte()
        return ByteUtils.bytes2HexString(dataForGenPiccKey)
    }

    private fun getACCFolderCMacInput(tagId: String, fileId: String): String {
        // fileId "00" gives the ACC master key input and "02" the ACC file key input; the last
        // empty %s adds nothing.
        val firstDataForAesCMAC = String.format("%s%s%s%s%s%s", "01", tagId, "416343", fileId, "04440320", "")
        var secondDataForAesMac = ByteUtils.getMd5(ByteUtils.hexString2Bytes(firstDataForAesCMAC), 16)
        return String.format("%s%s", firstDataForAesCMAC, secondDataForAesMac)
    }

    private fun generateFolderAesKey(keyNo: Int, seedNo: Int, dataForAesCMAC: String): ByteArray {
        return ByteUtils.hexString2Bytes(generateFolderAesKeyString(keyNo, seedNo, dataForAesCMAC))
    }

    private fun generateFolderAesKeyString(keyNo: Int, seedNo: Int, dataForAesCMAC: String): String {
        return KmsServiceUtils.generateKey(keyNo, seedNo, dataForAesCMAC)
    }

    /**
     * Only memory entries are dropped; hex copies in SecureNfcCachePref stay and are reloaded by
     * the next lookup that passes it.
     */
    fun clearCache() {
        accFileKeyHashMap.evictAll()
        vidFileKeyHashMap.evictAll()
    }
}
