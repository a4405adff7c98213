package com.privovio.identification.ui.nfcmanager.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.NfcA
import android.os.Build
import com.ralvelor.nfclib.CardType
import com.ralvelor.nfclib.KeyType
import com.ralvelor.nfclib.NxpNfcLib
import com.ralvelor.nfclib.defaultimpl.KeyData
import com.ralvelor.nfclib.desfire.DESFireFactory
import com.ralvelor.nfclib.desfire.IDESFireEV1
import com.ralvelor.nfclib.license.LicenseManager
import com.ralvelor.nfclib.utils.NxpLogUtils
import com.privovio.basebusiness.extensions.toHexString
import com.privovio.identification.ui.nfcmanager.register.crc8.Crc8
import com.privovio.identification.ui.nfcmanager.register.crc8.CrcCalculator
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import timber.log.Timber
import java.io.IOException
import java.lang.System.arraycopy
import java.security.MessageDigest
import javax.crypto.spec.SecretKeySpec

class RegisterNfcUtils {

    private val logger: Logger by lazy {
        LoggerManager.get().getLogger("ui", "RegisterNfcUtils")
    }

    private var libInstance: NxpNfcLib? = NxpNfcLib.getInstance()
    private val nfcATechName = NfcA::class.java.name
    private val isoDepTechName = IsoDep::class.java.name

    private val MIFARE_PACKAGE_KEY = "YOUR_MIFARE_PACKAGE_KEY"
    private val MIFARE_OFFLINE_KEY = "YOUR_MIFARE_OFFLINE_KEY"

    // replaced by the key derived from the tag in getCardInfo
    private var fcd_app_aes_key = kotlin.ByteArray(16)
    private val fcdAppId = 8705020

    init {
        if (libInstance != null) {
            try {
                logger.d("NxpNfcLib ${LicenseManager.isLicenseValid()}, ${LicenseManager.getLicenseFile()} ${LicenseManager.isDESFireEV2Allowed()}")
            } catch (t: Throwable) {
                Timber.w(t)
            }
        }
        NxpLogUtils.disableLog()
    }

    fun register(activity: Activity) {
        try {
            libInstance?.registerActivity(activity, MIFARE_PACKAGE_KEY, MIFARE_OFFLINE_KEY)
        } catch (t: Throwable) { }
    }

    fun startForeGroundDispatch() {
        libInstance?.startForeGroundDispatch()
    }

    fun stopForeGroundDispatch() {
        libInstance?.stopForeGroundDispatch()
    }

    private fun getCardType(intent: Intent): CardType {
        return libInstance?.getCardType(intent) ?: CardType.UnknownCard
    }

    private fun isPossibleUACard(tag: Tag, tagId: String): Boolean {
        if (tagId.length != 14) return false
        val techList = tag.techList ?: return false
        val tList = techList.toList()
        return tList.contains(nfcATechName) && tList.contains(isoDepTechName)
    }

    fun getCardInfo(intent: Intent): Triple<String, String, String>? {

        val tag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
        } else {
            intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        }
        logger.d("get card info: $tag")
        if (null == tag || null == tag.id) return null

        val tagId = tag.id.toHexString()?.lowercase() ?: return null
        if (!isPossibleUACard(tag, tagId)) {
            return Triple(tagId, "", "")
        }

        try {
            val cardA = NfcA.get(tag)
            val sak = cardA.sak
            if (sak.toInt() != 0x20) {
                logger.w("sak = $sak")
                return Triple(tagId, "", "")
            }
            val atqa = cardA.atqa
            if (atqa[0] != 0x44.toByte() || atqa[1] != 0x03.toByte()) {
                logger.w("aqta = ${atqa.toHexString()}")
                return Triple(tagId, "", "")
            }
            // build the application key from the tag data
            var aidValValue: Int = (atqa[0].toInt() shl 8) or atqa[1].toInt()

            var key = kotlin.ByteArray(16)
            key[0] = 0x01.toByte()
            arraycopy(tag.id, 0, key, 1, 7)
            key[8] = (fcdAppId shr 16).toByte()
            key[9] = (fcdAppId shr 8).toByte()
            key[10] = (fcdAppId shr 0).toByte()
            key[11] = 0x01.toByte()
            key[12] = (aidValValue shr 8).toByte()
            key[13] = (aidValValue shr 0).toByte()
            key[14] = sak.toByte()
            key[15] = CrcCalculator(Crc8.Crc8Itu).Calc(key, 0, 15).toByte()

            var md5 = MessageDigest.getInstance("MD5")
            md5.update(key)
            fcd_app_aes_key = md5.digest()

            try {
                val cardType = getCardType(intent)
                logger.d("card type: $cardType")
            } catch (t: Throwable) { }

            var cardInfo = KeyData()
            cardInfo.key = SecretKeySpec(fcd_app_aes_key, "DESede")

            var desFireEV3 = DESFireFactory.getInstance().getDESFireEV3(libInstance!!.customModules)
            try {
                desFireEV3.selectApplication(byteArrayOf(0x84.toByte(), 0xd3.toByte(), 0xfc.toByte()))
            } catch (ioe: Exception) {
                logger.w("selectApplication IOException:" + ioe.cause, ioe)
                if (ioe.cause is IOException) {
                    return null
                }
            }

            desFireEV3.authenticate(
                0,
                IDESFireEV1.AuthType.AES,
                KeyType.AES128,
                cardInfo
            )
            val fileContent = desFireEV3.readData(1, 0, 0)

            var sysIdArg = kotlin.ByteArray(2)
            arraycopy(fileContent, 30, sysIdArg, 0, 2)
            var macArg = kotlin.ByteArray(6)
            arraycopy(fileContent, 34, macArg, 0, 6)

            logger.d("getCardInfo success: sysId = ${sysIdArg.toHexString()}, mac = ${macArg.toHexString()}")
            return Triple(tagId, sysIdArg.toHexString(), macArg.toHexString())
        } catch (t: Exception) {
            logger.w("getCardInfo failed", t)

            if (t.message?.contains("Tag was lost") == true) {
                return null
            }

            return Triple(tagId, "", "")
        }
    }

    fun isNfcEnabled(context: Context): Boolean {
        val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
        return nfcAdapter != null && nfcAdapter.isEnabled
    }
}
