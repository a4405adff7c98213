/*
 * Drives provisioning and reading of contactless cards on Android through a single UACardManager
 * instance, built on the NFC library registered in initialize. A tag first passes
 * isPossibleUACardType, which checks its UID length, technologies, SAK and ATQA and routes the
 * library's transceive to the tag's IsoDep connection. readVidDataAndVerify, also reached through
 * verifyUACard, reads the VID file, checks its ECDSA signature in native code and fills
 * dataForGenPiccKey. registerUACard then derives keys from that buffer and creates, rewrites or
 * keeps the ACC application with its token, log, hotel and sys data files. Other readers return
 * the token, certificate hash, sys data and logs, and isTagLostException classifies failures.
 */
package com.alvavia.da.nfcv2

import android.app.Activity
import android.content.Context
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.NfcA
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import com.ralvelor.nfclib.AndroidApduHandler
import com.ralvelor.nfclib.IsoDepReader
import com.ralvelor.nfclib.KeyType
import com.ralvelor.nfclib.NxpNfcLib
import com.ralvelor.nfclib.defaultimpl.KeyData
import com.ralvelor.nfclib.desfire.DESFireEV3CFile
import com.ralvelor.nfclib.desfire.DESFireFactory
import com.ralvelor.nfclib.desfire.EV1ApplicationKeySettings
import com.ralvelor.nfclib.desfire.EV3ApplicationKeySettings
import com.ralvelor.nfclib.desfire.IDESFireEV1
import com.ralvelor.nfclib.desfire.IDESFireEV3C
import com.ralvelor.nfclib.desfire.MISmartApplicationSettings
import com.ralvelor.nfclib.exceptions.NxpNfcLibException
import com.ralvelor.nfclib.interfaces.IReader
import com.privovio.identification.ui.nfcmanager.register.crc8.Crc8
import com.privovio.identification.ui.nfcmanager.register.crc8.CrcCalculator
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.spec.SecretKeySpec

/**
 * The constructor is private and the only instance is the companion's Instance, so every caller
 * shares these fields, including the key-derivation buffer and the token cache.
 */
class UACardManager private constructor() {

    /**
     * When this is null, both log overloads do nothing.
     */
    private var callback: LogCallback? = null
    /**
     * Hex string that is decoded and passed as the public key to verifyVidInfoByECDSA.
     * registerLibrary sets it only when a library instance is obtained, and a null argument is
     * stored as an empty string.
     */
    private var vidPublicKey: String = ""
    /**
     * readCardCert reads this flag to decide whether to look up and store the certificate hash in
     * secureNfcCachePref.
     */
    private var enabledSecureCache: Boolean = false
    /**
     * Created at most once by enableSecureCache and also passed to UACardKeyStore for key lookups.
     * It stays null until enableSecureCache runs, and while it is null the cache reads and
     * clearAll are skipped.
     */
    private var secureNfcCachePref: SecureNfcCachePref? = null

    /**
     * Null until registerLibrary obtains an instance. getDesFireEV3C dereferences it with !!, and
     * isPossibleUACardType skips handler setup when it is null.
     */
    var nxpNfcLib: NxpNfcLib? = null

    /**
     * Shared 32-byte input that composeDataForPiccKey overwrites for each card read and that
     * registerUACard hands to UACardKeyStore. The VID read for a card must therefore happen before
     * that same card is registered.
     */
    val dataForGenPiccKey: ByteArray = ByteArray(32)

    /**
     * These are class names as they appear in Tag.techList, and isPossibleUACardType uses them to
     * require both NfcA and IsoDep.
     */
    private val nfcATechName: String = NfcA::class.java.name
    private val isoDepTechName: String = IsoDep::class.java.name

    companion object {
        private const val TAG = "UACardManager"
        private const val TIMEOUT = 3 * 1000

        private const val ACC_MASTER_FILE_ID_S = "00"
        private const val ACC_TOKEN_FILE_ID_S = "02"

        private const val INT_VID_FOLDER_ID = 0
        private val VID_APP_ID = byteArrayOf()
        private const val VID_FILE_KEY_NO: Byte = 0x01
        private const val VID_DATA_FILE_NO: Byte = 0x15

        private const val INT_ACC_FOLDER_ID = 1
        private val ACC_APP_ID = byteArrayOf()
        private const val ACC_MASTER_KEY_NO: Byte = 0x00
        private const val ACC_FILE_KEY_NO: Byte = 0x01
        private const val ACC_HOTEL_KEY_NO: Byte = 0x02

        /**
         * File numbers inside the ACC application. createAndWriteAccData always creates the log
         * and data files, and creates the hotel access and linear record files only when hotel
         * access data is given.
         */
        private const val ACC_DATA_FILE_ID: Byte = 0x02
        private const val ACC_HOTEL_ACCESS_DATA_ID: Byte = 0x03
        private const val ACC_LOG_FILE_ID: Byte = 0x04
        private const val LINEAR_RECORD_FILE_ID: Byte = 0x01

        private const val PICC_KEY_NO: Byte = 0x00
        private const val PICC_KEY_NO_10H: Byte =
            0x10  // master key for MI Smart App
        private const val PICC_KEY_NO_11H: Byte =
            0x11 // quota manager key for MI Smart App
        private const val PICC_KEY_NO_12H: Byte =
            0x12 // application key for MI Smart App
        /**
         * Its low three bytes, 0x84, 0xD3 and 0xFC, are the bytes written at positions 8 to 10 of
         * the key material in getCardSysIdAndMac.
         */
        private const val FCD_APP_ID_INT: Int = 0x0084D3FC
        private val FCD_APP_ID = byteArrayOf()

        /**
         * Thirty-two hex characters, the hex form of a 16-byte user id with every byte zero.
         * readSysDataFromUACard leaves an id equal to this unformatted.
         */
        private const val EMPTY_USERID = "00000000000000000000000000000000"

        // 卡 token empty
        const val EMPTY_TOKEN = "000000000000000000000000000000000000"

        /**
         * Supplied as the current key when createACCApplication first authenticates to the new
         * application, as the old key in each of its changeKey calls, and to
         * generateEncryptedMISmartAppDefaultKey.
         */
        private val TYPE_DESFIRE_KEY_DEFAULT_AES =
                ByteArray(16).apply {
                    for (i in 0 until 16) {
                        this[i] = 0x00
                    }
                }

        // card uid (7 bytes) as hex string
        const val UA_CARD_TAG_ID_LENGTH = 14;

        /**
         * Runs when the companion is first touched, such as through Instance, so the native
         * library behind verifyVidInfoByECDSA is loaded before any instance method can call it.
         */
        init {
            System.loadLibrary("native-lib")
        }

        /**
         * The instance is created once, under a lock, on first access, and every caller shares it.
         */
        val Instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UACardManager() }

        /**
         * Maps a card MAC hex string to the token last read from that card during registerUACard.
         * The entry survives a failed rewrite so that the next attempt can restore the old token,
         * and it is removed after a successful registration.
         */
        private val mCardTokenCaches = ConcurrentHashMap<String, String>()
    }

    /**
     * Registers the library before setting up the secure cache. A registration failure is only
     * logged, so nxpNfcLib can remain null after this returns.
     */
    fun initialize(activity: Activity, packageKey: String, offlineKey: String?, vidPublicKey: String?, enableSecureCache: Boolean = false) {
        registerLibrary(activity, packageKey, offlineKey, vidPublicKey)
        enableSecureCache(activity, enableSecureCache)
    }

    /**
     * Any throwable from obtaining or registering the library is caught and logged, and earlier
     * state is left as it was.
     */
    private fun registerLibrary(activity: Activity, packageKey: String, offlineKey: String?, vidPublicKey: String?) {
        try {
            nxpNfcLib = NxpNfcLib.getInstance()?.also {
                it.registerActivity(activity, packageKey, offlineKey)
                this.vidPublicKey = vidPublicKey ?: ""
            }
            log("registered nxp nfc lib success")
        } catch (throwable: Throwable) {
            log("registered nxp nfc lib failed: $throwable")
        }
    }

    /**
     * Can be called again to toggle the cache. The preference store is created only on the first
     * call, and the lock keeps two concurrent first calls from creating two stores.
     */
    fun enableSecureCache(context: Context, enableSecureCache: Boolean) {
        synchronized(this) {
            this.enabledSecureCache = enableSecureCache
            if (secureNfcCachePref == null) {
                secureNfcCachePref = SecureNfcCachePref(context)
            }
        }
    }

    fun setLogCallback(callback: LogCallback?) {
        this.callback = callback
    }

    /**
     * Passes TAG and the message through String.format to the callback; nothing is sent when no
     * callback is set.
     */
    fun log(message: String?) {
        callback?.log(String.format("", TAG, message))
    }

    fun log(message: String?, throwable: Throwable?) {
        callback?.log(String.format("", TAG, message), throwable)
    }


    // below method do not read 'acc token' data, just validate if the card is UA Ticket card
    fun verifyUACard(
        desFireEV: IDESFireEV3C,
        vidAppKey: ByteArray?,
        tag: Tag
    ): Pair<VerifyUACardResult, ByteArray> {
        // Only a native verifier answer of exactly "pass" counts as a UA card. The second element
        // is the first 40 bytes of the VID file, as returned by readVidDataAndVerify.
        return try {
            val tagId = tag.id
            val vidData = readVidDataAndVerify(desFireEV, tagId, vidAppKey, true);
            log("verify vidData result = $vidData")
            Pair(
                if (TextUtils.equals(vidData.first, "pass")) {
                    VerifyUACardResult.IS_UA_CARD
                } else {
                    VerifyUACardResult.NOT_UA_CARD
                }, vidData.second
            )
        } catch (throwable: Throwable) {
            // On failure the bytes are always empty. The result is TAG_LOST only when
            // isTagLostException judges the exception to be a lost tag, and Errors that are not
            // Exceptions count as NOT_UA_CARD.
            log("verifyUACard", throwable)
            Pair(
                if (throwable is Exception && isTagLostException(
                        throwable, tag, desFireEV
                    )
                ) VerifyUACardResult.TAG_LOST else VerifyUACardResult.NOT_UA_CARD,
                byteArrayOf()
            )
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getCardSysIdAndMac(): Pair<String, String> {
        // Fallback path for getUACardSysIdAndMacId. It derives a key from the tag's own protocol
        // data, authenticates to the FCD application with it and reads sysId and MAC from file 1.
        // Failures are logged and rethrown.
        return try {
            val desFire = getDesFireEV3C()

            val pd = desFire.reader.protocolDetails
            // Combines the two ATQA bytes into one int so they can be split again below. For ATQA
            // 44 03 this gives 0x4403, which puts 0x44 at index 12 and 0x03 at index 13.
            val atqa = ((pd.atqa[0].toInt() shl 8) or (pd.atqa[1].toInt()))
            val sak = pd.sak

            // Key material layout: byte 0 is 0x01, bytes 1 to 7 are the 7-byte UID, 8 to 10 the
            // application id bytes and 11 is 0x01. Bytes 12 and 13 hold the ATQA, 14 the SAK, and
            // 15 a CRC over the bytes before it.
            val mat = ByteArray(16)
            mat[0] = 0x01;
            System.arraycopy(pd.uid, 0, mat, 1, 7)// uid
            mat[8] = 0x84.toByte()
            mat[9] = 0xD3.toByte()
            mat[10] = 0xFC.toByte()
            mat[11] = 0x01;
            mat[12] = ((atqa shr 8) and 0xff).toByte()
            mat[13] = (atqa and 0xff).toByte()
            mat[14] = (sak).toByte()
            // Calc runs from offset 0 with length mat.size - 1, that is over the first 15 bytes,
            // so the checksum never covers its own slot.
            mat[15] = CrcCalculator(Crc8.Crc8Itu).Calc(mat, 0, mat.size - 1).toInt().toByte()
            val messageDigest = MessageDigest.getInstance("")
            val digest = messageDigest.digest(mat)
            val pick = KeyData()
            pick.key = SecretKeySpec(digest, "DESede")

            // The read passes offset 0 and length 0. The returned data must hold at least 40
            // bytes, because the MAC copy below ends at index 39.
            desFire.selectApplication(FCD_APP_ID)
            desFire.authenticate(0, IDESFireEV1.AuthType.AES, KeyType.AES128, pick)
            val bytes = desFire.readData(0x01, 0, 0)

            // sysId is taken from bytes 30 and 31 and the MAC from bytes 34 to 39 of that file;
            // bytes 32 and 33 are skipped.
            val sysId = kotlin.ByteArray(2).apply { System.arraycopy(bytes, 30, this, 0, 2) }
            val mac = kotlin.ByteArray(6).apply { System.arraycopy(bytes, 34, this, 0, 6) }
            Pair(ByteUtils.bytes2HexString(sysId), ByteUtils.bytes2HexString(mac))
        } catch (exception: Exception) {
            log("getCardInfo failed", exception)
            throw exception
        }
    }

    @Throws(Exception::class)
    fun readVidDataAndVerify(
        desFireEV: IDESFireEV3C, tagId: ByteArray, vidAppKey: ByteArray?, verifyIfUaCard: Boolean
    ): Pair<String, ByteArray> {
        // Selecting the VID application and authenticating with key 1 must come before the
        // encrypted read. Authentication errors propagate to the caller; for verifyUACard they
        // decide between TAG_LOST and NOT_UA_CARD.
        desFireEV.selectApplication(VID_APP_ID)
        desFireEV.authenticate(
            VID_FILE_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(vidAppKey)
        )
        log("read vidData")
        val vidData = desFireEV.readData(
            VID_DATA_FILE_NO.toInt(), 0, 0
        )

        // File layout: bytes 0 to 39 go back to the caller and bytes 0 to 61 are the signed data,
        // with sysId at 8 to 9 and MAC at 10 to 15. Bytes 62 to 125 are the 64-byte signature. At
        // least 62 bytes are needed, and 126 when verifyIfUaCard is set.
        val vidStsBytes = Arrays.copyOfRange(vidData, 0, 40)
        log("read vidData length = " + vidData.size)
        val dataToBeSigned = ByteArray(62)
        System.arraycopy(vidData, 0, dataToBeSigned, 0, 62)

        //sys-id
        val sysId = ByteArray(2)
        System.arraycopy(dataToBeSigned, 8, sysId, 0, 2)
        //mac-id
        val macId = ByteArray(6)
        System.arraycopy(dataToBeSigned, 10, macId, 0, 6)

        // Must run before registerUACard for the same tag, because it fills dataForGenPiccKey from
        // this card's UID, MAC and sysId.
        composeDataForPiccKey(tagId, macId, sysId)
        // The reader is closed here, before the signature check; the rest of this method does not
        // use the card.
        desFireEV.reader.close()

        // The signature is only read when verification is requested, so a 62-byte file is enough
        // otherwise. The native result string is returned unchanged.
        if (verifyIfUaCard) {
            val signature = ByteArray(64)
            System.arraycopy(vidData, 62, signature, 0, 64)
            return Pair(
                verifyVidInfoByECDSA(
                    ByteUtils.hexString2Bytes(vidPublicKey), dataToBeSigned, signature
                ), vidStsBytes
            )
        }
        return Pair("", vidStsBytes)
    }

    /**
     * Fills dataForGenPiccKey in place. Byte 0 is 0x01, bytes 1 to 7 are the first seven tag id
     * bytes, 8 to 11 are zero and 12 to 15 are fixed. Bytes 16 to 21 take the MAC, 22 to 28 are
     * fixed and 29 to 30 take the sysId; byte 31 is not written here. The tag id needs at least 7
     * bytes, the MAC 6 and the sysId 2.
     */
    private fun composeDataForPiccKey(tagId: ByteArray, macId: ByteArray, sysId: ByteArray) {
        log("composeDataForPiccKey: tagId = ${ByteUtils.bytes2HexString(tagId)}, mac = ${ByteUtils.bytes2HexString(macId)}${ByteUtils.bytes2HexString(sysId)}")
        dataForGenPiccKey[0] = 0x01
        System.arraycopy(tagId, 0, dataForGenPiccKey, 1, 7)
        dataForGenPiccKey[8] = 0x00
        dataForGenPiccKey[9] = 0x00
        dataForGenPiccKey[10] = 0x00
        dataForGenPiccKey[11] = 0x00
        // Bytes 13 to 15 equal the ATQA 44 03 and SAK 20 that isPossibleUACardType requires.
        dataForGenPiccKey[12] = 0x04
        dataForGenPiccKey[13] = 0x44
        dataForGenPiccKey[14] = 0x03
        dataForGenPiccKey[15] = 0x20
        System.arraycopy(macId, 0, dataForGenPiccKey, 16, 6)
        dataForGenPiccKey[22] = 0x55
        dataForGenPiccKey[23] = 0x41
        dataForGenPiccKey[24] = 0x2D
        dataForGenPiccKey[25] = 0x63
        dataForGenPiccKey[26] = 0x41
        dataForGenPiccKey[27] = 0x72
        dataForGenPiccKey[28] = 0x44
        dataForGenPiccKey[29] = sysId[0]
        dataForGenPiccKey[30] = sysId[1]
    }

    /**
     * Throws a NullPointerException when registration failed or initialize was never called,
     * because nxpNfcLib is dereferenced with !!. The object is built on the same customModules
     * that isPossibleUACardType configures with the tag's transceive handler.
     */
    fun getDesFireEV3C(): IDESFireEV3C {
        return DESFireFactory.getInstance().getDESFireEV3C(nxpNfcLib!!.customModules)
    }

    // check if the tag may be a UA Card
    fun isPossibleUACardType(tag: Tag, tagId: String): Pair<Boolean, Exception?> {
        // Checks run in order, and each failed check returns false without an exception. The order
        // is: a tag id of 14 hex characters (a 7-byte UID), both NfcA and IsoDep present, SAK
        // 0x20, then ATQA 44 03. Only a tag that passes them all gets the library's transceive
        // routed to its IsoDep connection.
        return try {
            if (tagId.length != UA_CARD_TAG_ID_LENGTH) {
                log("it's not ua card, tagIdLength: ${tagId.length}");
                return Pair(false, null)
            }
            val techList = tag.techList
            if (techList == null || techList.isEmpty()) {
                return Pair(false, null)
            }
            val list = techList.toList()
            if (!list.contains(nfcATechName) || !list.contains(isoDepTechName)) {
                log("it's not ua card, techList: $list")
                return Pair(false, null)
            }
            val nfcA = NfcA.get(tag)
            if (nfcA.sak.toInt() != 0x20) {
                log("")
                return Pair(false, null)
            }
            if (nfcA.atqa[0].toInt() != 0x44 || nfcA.atqa[1].toInt() != 0x03) {
                log("")
                return Pair(false, null)
            }
            val androideApduHandler = AndroidApduHandler(
                IsoDepReader(IsoDep.get(tag), nfcA.atqa, nfcA.sak)
            )
            nxpNfcLib?.customModules?.setTransceive(androideApduHandler)
            Pair(true, null)
        } catch (exception: Exception) {
            log("parse card type failed", exception)
            Pair(true, exception)
        }
    }

    /**
     * Selects application 0, the card level, and authenticates key 0 with the derived PICC key.
     * formatAccApp and deleteAccApp need this before acting on the ACC application.
     */
    private fun authenticatePicc(desFireEV3C: IDESFireEV3C, uAKeysForReg: UACardKeys) {
        desFireEV3C.selectApplication(PICC_KEY_NO.toInt())
        val pick = KeyData()
        pick.key = SecretKeySpec(uAKeysForReg.piccKey, "DESede")//主密钥
        // PICC level authentication
        desFireEV3C.authenticate(PICC_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, pick)
    }

    // format UA ACC AppId
    fun formatAccApp(desFireEV: IDESFireEV3C, uaCardKeys: UACardKeys) {
        // Runs PICC authentication, then selects the ACC application and authenticates with its
        // master key before formatting. reWriteData calls it when the ACC application already
        // holds files, before createAndWriteAccData creates them again.
        log("formatAccApp")
        authenticatePicc(desFireEV, uaCardKeys)
        // Change into Acc Application
        desFireEV.selectApplication(ACC_APP_ID)

        // Authenticate with Master Key
        desFireEV.authenticate(
            ACC_MASTER_KEY_NO.toInt(),
            IDESFireEV1.AuthType.AES,
            KeyType.AES128,
            wrapperAesKey(uaCardKeys.accMasterKey)
        )

        desFireEV.format()
        log("formatAccApp success")
    }

    // delete UA ACC AppId
    fun deleteAccApp(idesFireEV: IDESFireEV3C, uaCardKeys: UACardKeys) {
        // Deletion uses only PICC-level authentication. registerUACard follows it with
        // createACCApplication when a reset is requested.
        authenticatePicc(idesFireEV, uaCardKeys)
        idesFireEV.deleteApplication(ACC_APP_ID)
    }

    fun registerUACard(
        desFireEV: IDESFireEV3C,
        tag: Tag,
        cardSysId: String?, cardMac: ByteArray?,
        cardCert: ByteArray?,
        hasHotelLock: Boolean,
        callback: RegisterCardCallback
    ) {
        // Handles four cases in order. With no ACC application, it creates and writes everything.
        // A reset request deletes and recreates the application. A missing data file leads to a
        // rewrite with a cached or new token. Otherwise the existing token is read and kept, with
        // a rewrite only for hotel locks or an empty token. Every success path calls onSuccess and
        // closes the reader.
        val tagId = ByteUtils.bytes2HexString(tag.id)
        val macId = ByteUtils.bytes2HexString(cardMac)
        try {
            val cardInfo = callback.registerCardInfo
            // Keys come from the tag id and dataForGenPiccKey, so the VID data of this same card
            // must have been read first, or keys for another card are derived.
            val uaCardKeys = UACardKeyStore.buildUACardKeysForRegistration(tagId, dataForGenPiccKey)
            val hasHotelAccessData = cardInfo.hotelAccessData.isNullOrEmpty().not()
            // Ids are lowercased and stripped of dashes before hex decoding, so a 36-character
            // dashed id yields 16 bytes. A null id stays null and is then not copied into the sys
            // data record.
            val controllerIdBytes = cardInfo.controllerId?.lowercase(Locale.getDefault())?.replace("-", "")?.hexString2Bytes()
            val userIdBytes = cardInfo.userId?.lowercase(Locale.getDefault())?.replace("-", "")?.hexString2Bytes()

            // 查询 mi smart 是否存在
            var isAccAppExist = try {
                // Only an NxpNfcLibException from the select is taken to mean the application is
                // absent; any other exception goes to the outer handler.
                desFireEV.selectApplication(ACC_APP_ID)
                true
            } catch (exception: NxpNfcLibException) {
                false
            }
            log("registerUACard: isAccAppExist = $isAccAppExist, isResetCard = ${cardInfo.isResetCard}")
            // For a blank card, the application is created, the files are written, and onSuccess
            // reports the new token.
            if (!isAccAppExist) {
                log("registerUACard: new empty card, first register")
                //no AccData file in card, first use the card
                createACCApplication(desFireEV, uaCardKeys)
                createAndWriteAccData(
                    desFireEV,
                    uaCardKeys,
                    cardInfo.nfcToken,
                    cardInfo.hotelAccessData,
                    cardMac,
                    controllerIdBytes,
                    userIdBytes
                )
                callback.onSuccess(tagId, cardInfo.nfcToken, macId, cardSysId, cardCert, true)
                desFireEV.reader.close()
                return
            }

            // The ACC application is selected at this point because the select above succeeded, so
            // these ids are its files.
            val fileIdList = desFireEV.fileIDs
            val isAccDataFileExist = fileIdList.contains(ACC_DATA_FILE_ID)
            val isHotelAccessDataExist = fileIdList.contains(ACC_HOTEL_ACCESS_DATA_ID)
            // A reset ignores whatever token the card holds and writes the new one after deleting
            // and recreating the application.
            if (cardInfo.isResetCard) {
                deleteAccApp(desFireEV, uaCardKeys)
                createACCApplication(desFireEV, uaCardKeys)
                createAndWriteAccData(
                    desFireEV,
                    uaCardKeys,
                    cardInfo.nfcToken,
                    cardInfo.hotelAccessData,
                    cardMac,
                    controllerIdBytes,
                    userIdBytes
                )
                callback.onSuccess(tagId, cardInfo.nfcToken, macId, cardSysId, cardCert, true)
                desFireEV.reader.close()
                return
            }

            if (!isAccDataFileExist) {
                log("registerUACard: no acc data file, rewrite it")
                // A cached token means an earlier attempt read this card's token and was
                // interrupted before the data file was created again. Example: token T is read and
                // cached, the rewrite stops after formatting, and on the next tap no data file
                // exists, so T is written back instead of the new token.
                val token = if (mCardTokenCaches.containsKey(macId)) mCardTokenCaches[macId] else cardInfo.nfcToken
                reWriteData(desFireEV, uaCardKeys, token, cardInfo.hotelAccessData, cardMac, controllerIdBytes, userIdBytes)
                callback.onSuccess(tagId, token, macId, cardSysId, cardCert, true)
                mCardTokenCaches.remove(macId)
                desFireEV.reader.close()
                return
            }

            // acc data file 存在, 尝试读取卡中数据
            desFireEV.authenticate(
                ACC_FILE_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(uaCardKeys.accFileKey)
            )
            // Authentication uses the file key. The token read here is cached under the MAC before
            // any rewrite; if the read fails, the cached token or else the new token stands in.
            val existToken = try {
                val doReadAccData = doReadAccData(desFireEV)
                mCardTokenCaches[macId] = doReadAccData
                doReadAccData
            } catch (exception: Exception) {
                log("registerUACard: read acc data failed: ", exception)
                log("registerUACard: use new nfc_token as default")
                if (mCardTokenCaches.containsKey(macId)) mCardTokenCaches[macId] else cardInfo.nfcToken
            }
            // EMPTY_TOKEN has 36 hex characters, the same length as the hex of the 18-byte data
            // file.
            val isExistTokenEmpty = EMPTY_TOKEN == existToken
            log("registerUACard: hasHotelLock = $hasHotelLock, isHotelAccessDataExist = $isHotelAccessDataExist, hasHotelAccessData = $hasHotelAccessData")
            // Logs are read before reWriteData because rewriting formats the application and
            // creates a fresh cyclic log file, so unread records would be lost.
            if (hasHotelLock && (isHotelAccessDataExist || hasHotelAccessData)) { // hotel card: upload existing logs before rewriting
                // Logs are uploaded only when the sys data record names a user. readLogData gets
                // checkAuth false because it reuses the file-key session that
                // readSysDataFromUACard opened.
                val sysData = readSysDataFromUACard(desFireEV, uaCardKeys.accFileKey)
                if (!sysData.userId.isNullOrEmpty()) {
                    val existLog = readLogData(desFireEV, uaCardKeys.accFileKey, false, null)
                    log("registerUACard: log count= ${existLog.size}")
                    if (existLog.isNotEmpty()) {
                        callback.doUploadCardLogs(tagId, sysData.uaCardId, sysData.userId, existToken, existLog)
                    }
                } else {
                    log("registerUACard: no sys data")
                }
                // A non-empty token on the card is written back unchanged, so only the hotel data
                // and the sys data record are refreshed.
                val tokenToWrite = if (isExistTokenEmpty) {
                    log("registerUACard: acc_token is empty, use new nfc_token")
                    cardInfo.nfcToken
                } else {
                    existToken
                }
                reWriteData(desFireEV, uaCardKeys, tokenToWrite, cardInfo.hotelAccessData, cardMac, controllerIdBytes, userIdBytes)
                log("registerUACard: rewrite data success")
            } else if (isExistTokenEmpty) {
                log("registerUACard: acc_token is empty, use nfc_token")
                // Without the hotel condition, the card is rewritten only when its token is empty;
                // a card holding a real token is left as it is.
                reWriteData(desFireEV, uaCardKeys, cardInfo.nfcToken, cardInfo.hotelAccessData, cardMac, controllerIdBytes, userIdBytes)
            }
            // The reported token is the one now on the card: the new token when the old one was
            // empty, otherwise the existing one.
            callback.onSuccess(tagId, if (isExistTokenEmpty) cardInfo.nfcToken else existToken, macId, cardSysId, cardCert, true)
            mCardTokenCaches.remove(macId)
            desFireEV.reader.close()
            return
        } catch (exception: Exception) {
            log("registerUACard: ", exception)
            // On this path the reader is closed only when isTagLostException closes it while
            // probing.
            when {
                // An authentication failure with the derived keys is reported through
                // onCardIsProvisioned. If that callback throws, the error goes to onError flagged
                // as not a lost tag.
                isAuthenticationErrorException(exception) -> {
                    try {
                        callback.onCardIsProvisioned(tagId, cardSysId, macId)
                    } catch (exception: Exception) {
                        callback.onError(false, exception)
                    }
                }

                // The true flag marks a lost tag; every other failure is reported with false.
                isTagLostException(exception, tag, desFireEV) -> {
                    callback.onError(true, exception)
                }

                else -> {
                    callback.onError(false, exception)
                }
            }
        }
    }

    /**
     * Expects the ACC application to exist with the keys set by createACCApplication, and none of
     * these file ids present. Files are created under master-key authentication, then written, and
     * the key settings are changed last.
     */
    private fun createAndWriteAccData(
        desFireEV3C: IDESFireEV3C,
        uaCardKeys: UACardKeys,
        nfcToken: String?,
        hotelAccessData: String?,
        macId: ByteArray?,
        controllerId: ByteArray?,
        userId: ByteArray?
    ) {
        log("write data")
        // Select into ACC Application
        desFireEV3C.selectApplication(ACC_APP_ID)
        // 文件创建之前需要APP级别主密钥验证。
        desFireEV3C.authenticate(
            ACC_MASTER_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(uaCardKeys.accMasterKey)
        )

        //create Acc Log

        desFireEV3C.createFile(
            ACC_LOG_FILE_ID.toInt(), DESFireEV3CFile.CyclicRecordFileSettings(
                IDESFireEV1.CommunicationType.Enciphered,//解锁应用&读写标签文件用同一个密钥
                0x01,
                0x01,
                //RW CAR解锁应用&读写文件--规定了访问该文件中的数据时AppMasterKey(key0)密钥授权与否，即访问权限是否在共同一套密钥(key存在多套)下授予
                0x00,  //RW_CAR个人化(密钥开辟)、变更读写密钥(常规密钥)--规定了AID内key1(intermediate key)进行授权后才允许执行读写文件密钥的变更。
                0x00,  //R_W 只读开关--规定了是否开放只读功能
                0x20,  //recordSize 标签日志大小
                0x0A,
                //maxNoOfRec 标签日志数量
                0x00  //currentNoOfReco 该文件中的当前记录
            )
        )

        // create Acc Data file
        desFireEV3C.createFile(
            ACC_DATA_FILE_ID.toInt(), DESFireEV3CFile.StdEV3CDataFileSettings(
                IDESFireEV1.CommunicationType.Enciphered,//解锁应用&读写标签文件用同一个密钥
                0x01,  //RW CAR解锁应用&读写文件
                0x01,  //RW_CAR个人化(密钥开辟)、变更读写密钥(常规密钥)
                0x00,  //R_W 只读开关--规定了是否开放只读功能
                0x00,
                0x12 //accDataSize
            )
        )

        // The hotel access file is 0x400 (1024) bytes, and the linear record file holds up to
        // three 32-byte records. Both exist only when hotel data is supplied, which is why
        // readLogData and readSysDataFromUACard test for them first.
        if (!hotelAccessData.isNullOrEmpty()) {
            desFireEV3C.createFile(
                ACC_HOTEL_ACCESS_DATA_ID.toInt(), DESFireEV3CFile.StdEV3CDataFileSettings(
                    IDESFireEV1.CommunicationType.Enciphered,//解锁应用&读写标签文件用同一个密钥
                    0x01,  //RW CAR解锁应用&读写文件
                    0x01,  //RW_CAR个人化(密钥开辟)、变更读写密钥(常规密钥)
                    0x00,  //R_W 只读开关--规定了是否开放只读功能
                    0x00,
                    0x400,
                    0x02,
                    byteArrayOf(0x02.toByte(), 0x02.toByte())
                )
            )

            // sys data record (32 bytes): macId 6 + controllerId 6 + userId 16, user type at 29
            desFireEV3C.createFile(
                LINEAR_RECORD_FILE_ID.toInt(), DESFireEV3CFile.LinearRecordFileSettings(
                    IDESFireEV1.CommunicationType.Enciphered,
                    0x01,
                    0x01,
                    0x00,
                    0x00,
                    0x20,
                    0x03,
                    0x00
                )
            )

            // An id shorter than its slot is skipped and leaves zeros rather than being partly
            // copied; longer ids are cut to 6, 6 and 16 bytes.
            val hotelSysData = ByteArray(32)
            if (macId != null && macId.size >= 6) {
                System.arraycopy(macId, 0, hotelSysData, 0, 6)
            }
            if (controllerId != null && controllerId.size >= 6) {
                System.arraycopy(controllerId, 0, hotelSysData, 6, 6)
            }
            if (userId != null && userId.size >= 16) {
                System.arraycopy(userId, 0, hotelSysData, 12, 16)
            }

            val hotelAccessDataBytes = ByteUtils.hexString2Bytes(hotelAccessData)
            // The type 0x04 entry of the hotel data supplies the user type, and only its first
            // byte is stored at index 29.
            val userType = parseHotelAccContentDataByType(hotelAccessDataBytes, 0x04)
            if (userType != null && userType.isNotEmpty()) {
                hotelSysData[29] = userType[0]
                log("user type: ${hotelSysData[29]}")
            }

            // The record is committed before the hotel data is written; record writes take effect
            // only after commitTransaction.
            desFireEV3C.writeRecord(LINEAR_RECORD_FILE_ID.toInt(), 0, hotelSysData, IDESFireEV1.CommunicationType.Enciphered)
            desFireEV3C.commitTransaction()
            desFireEV3C.writeData(ACC_HOTEL_ACCESS_DATA_ID.toInt(), 0, ByteUtils.hexString2Bytes(hotelAccessData))
            log("write hotel acc data end")
        }

        if (!nfcToken.isNullOrEmpty()) {
            // Only the first 16 characters of a longer token are logged.
            if (nfcToken.length > 16) {
                val sb = StringBuilder(nfcToken)
                val substring = sb.substring(0, 16)
                log("nfc_t: $substring***")
            }
        }
        // The token is hex-decoded into the data file created with size 0x12 (18 bytes), so a
        // 36-character token fills it exactly.
        desFireEV3C.writeData(ACC_DATA_FILE_ID.toInt(), 0, ByteUtils.hexString2Bytes(nfcToken ?: ""))
        log("write token end")

        // change key settings
        val keySettings = desFireEV3C.keySettings
        if (keySettings != null) {
            log("start changing key settings")
            var byteArray = keySettings.toByteArray()
            if (byteArray == null || byteArray.isEmpty() || byteArray[0] != 0x03.toByte()) {
                val settings = EV1ApplicationKeySettings(
                    3, 0x83.toByte()
                )
                log("changing key settings")
                desFireEV3C.authenticate(
                    ACC_MASTER_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(uaCardKeys.accMasterKey)
                )
                desFireEV3C.changeKeySettings(settings)
            }
        }

        log("finish changing key settings")
    }

    /**
     * Formats the ACC application when it already holds files, then creates and writes them from
     * scratch; a null or empty id list skips the format. The ACC application must exist, or the
     * select throws.
     */
    fun reWriteData(
        desFireEV: IDESFireEV3C,
        cardKeys: UACardKeys,
        token: String?,
        hotelAccessData: String?,
        cardMac: ByteArray?,
        controllerId: ByteArray?,
        userId: ByteArray?
    ) {
        log("start rewrite data")
        // check
        desFireEV.selectApplication(ACC_APP_ID)
        val ids = desFireEV.fileIDs
        val shouldFormat = ids != null && ids.isNotEmpty()
        log("rewrite data, should format acc app: $shouldFormat")
        // acc app already has files: format it before writing the data again
        if (shouldFormat) {
            formatAccApp(desFireEV, cardKeys)
        }

        createAndWriteAccData(desFireEV, cardKeys, token, hotelAccessData, cardMac, controllerId, userId)
    }

    /**
     * Builds the ACC application from card-level keys and then replaces its default keys. The
     * second authentication, with key 0x10, replaces the first session and is the one in force
     * when the application is created. The default key is encrypted under the 0x12 key, and the
     * creation MAC is computed with the 0x11 key.
     */
    private fun createACCApplication(desFireEV3C: IDESFireEV3C, uaCardKeys: UACardKeys) {
        log("createACCApplication, selectApplication")
        desFireEV3C.selectApplication(0)
        val pick = KeyData()
        pick.key = SecretKeySpec(uaCardKeys.piccKey, "DESede")

        log("createACCApplication, authenticate, free memory : " + desFireEV3C.freeMemory)

        // PICC level authentication
        desFireEV3C.authenticate(PICC_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, pick)
        desFireEV3C.authenticate(
            PICC_KEY_NO_10H.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(uaCardKeys.picc10hKey)
        )

        // create MI smart App
        val appKeySettings = EV3ApplicationKeySettings.Builder()
            .setActiveKeySetVersion(0x00)
            .setAppKeyChangeAccessRight_2(0x00)
            .setAppKeySettingsChangeable_2(true)
            .setMaxNumberOfApplicationKeys_2(3)
            .setNumberOfKeySets(3)
            .setKeyTypeOfApplicationKeys_2(KeyType.AES128)
            .setAuthenticationRequiredForFileManagement_2(false)
            .setAuthenticationRequiredForDirectoryConfigurationData_2(false).build_2()
        val miSettings = MISmartApplicationSettings()
        miSettings.setDamSlotNo(byteArrayOf())
        miSettings.setDamSlotVersion(0xFF.toByte())
        miSettings.setQuotaLimit(byteArrayOf())

        val mbedTlsMasterKey = wrapperAesKey(uaCardKeys.picc12hKey)
        val defaultKey = desFireEV3C.generateEncryptedMISmartAppDefaultKey(
            mbedTlsMasterKey,
            KeyType.AES128,
            TYPE_DESFIRE_KEY_DEFAULT_AES,  // 密钥需要加密
            5
        )
        //生成MI App下密钥的校验码
        val mac = desFireEV3C.generateMISmartAppMAC(
            ACC_APP_ID, appKeySettings, miSettings, defaultKey, wrapperAesKey(uaCardKeys.picc11hKey), KeyType.AES128
        )
        desFireEV3C.createMISmartApplication(
            ACC_APP_ID, appKeySettings, miSettings, defaultKey, mac
        )

        // Keys are replaced in this order. First key 0 is authenticated with the default key and
        // changed to the master key. Then the new master key is authenticated, because changing
        // the authenticated key ends that session. Each change passes key version 0x42.
        log("createACCApplication, finish createACCApplication")
        // change acc master key & override EV3C Keys

        // Select into ACC Application
        desFireEV3C.selectApplication(ACC_APP_ID)
        // Authenticate with default Master Key
        desFireEV3C.authenticate(
            ACC_MASTER_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(TYPE_DESFIRE_KEY_DEFAULT_AES)
        )

        // 开辟为新密钥
        desFireEV3C.changeKey(
            ACC_MASTER_KEY_NO.toInt(), KeyType.AES128, TYPE_DESFIRE_KEY_DEFAULT_AES, uaCardKeys.accMasterKey, 0x42
        )
        // Authenticate with Master Key
        desFireEV3C.authenticate(
            ACC_MASTER_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(uaCardKeys.accMasterKey)
        )
        // Key 1 becomes the file key used for every token, log and sys data read.
        desFireEV3C.changeKey(
            ACC_FILE_KEY_NO.toInt(), KeyType.AES128, TYPE_DESFIRE_KEY_DEFAULT_AES, uaCardKeys.accFileKey, 0x42
        )

        // Authenticate with Master Key
        desFireEV3C.authenticate(
            ACC_MASTER_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(uaCardKeys.accMasterKey)
        )
        // Key 2, the hotel key slot, receives the same file key rather than a separate key.
        desFireEV3C.changeKey(
            ACC_HOTEL_KEY_NO.toInt(), KeyType.AES128, TYPE_DESFIRE_KEY_DEFAULT_AES, uaCardKeys.accFileKey, 0x42
        )

        // Authenticate with file key
        desFireEV3C.authenticate(
            ACC_FILE_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(uaCardKeys.accFileKey)
        )

        // The method ends authenticated with the file key on the ACC application;
        // createAndWriteAccData replaces that with a master-key session.
        log("createACCApplication, changed keys")
    }

    private fun isHotelAccDataExist(desFireEV3C: IDESFireEV3C): Boolean {
        return isFileIdExists(desFireEV3C, ACC_HOTEL_ACCESS_DATA_ID)
    }

    private fun isLinearRecordFileIdExists(desFireEV3C: IDESFireEV3C): Boolean {
        return isFileIdExists(desFireEV3C, LINEAR_RECORD_FILE_ID)

    }

    fun isAccDataFileExists(idesFireEV: IDESFireEV3C): Boolean {
        return isFileIdExists(idesFireEV, ACC_DATA_FILE_ID)
    }

    /**
     * Selects the ACC application and looks for the id among its files. Any failure, including a
     * missing application, answers false. Selecting ends any previous authentication, so callers
     * authenticate again after this check.
     */
    private fun isFileIdExists(desFireEV3C: IDESFireEV3C, targetFileId: Byte): Boolean {
        return try {
            // Select into ACC Application
            log("selectAccApp")
            desFireEV3C.selectApplication(ACC_APP_ID)
            log("selectAccApp end")

            val fileIdList = desFireEV3C.fileIDs
            fileIdList.any { it == targetFileId }
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Skips an 8-byte header, then walks entries made of a type byte, a two-byte big-endian length
     * and that many value bytes. It returns the value of the first entry of the wanted type.
     */
    private fun parseHotelAccContentDataByType(hotelAccData: ByteArray, typeInt8: Byte): ByteArray? {
        var resultData: ByteArray? = null
        try {
            var originHotelData = Arrays.copyOfRange(hotelAccData, 8, hotelAccData.size)
            var type: Byte = 0x00
            var offset = 0
            // Example after the header, looking for type 0x04: 01 00 02 AA BB 04 00 01 07 reads
            // type 01 with length 2, moving offset to 5. It then reads type 04 with length 1,
            // moving offset to 9, and returns 07. A type that never appears gives null, and data
            // shorter than the header throws, is logged and also gives null.
            while (type != typeInt8 && offset < originHotelData.size) {
                type = originHotelData[offset]
                val data = Arrays.copyOfRange(originHotelData, offset + 1, offset + 3)
                val len = ((data[0].toInt() and 0xFF) shl 8) or (data[1].toInt() and 0xFF)
                offset += len + 3
                val tmpHotelData = Arrays.copyOfRange(originHotelData, (offset) - len, offset)
                if (type == typeInt8) resultData = tmpHotelData
            }
        } catch (exception: Exception) {
            log("parseHotelAccContentDataByType", exception)
        }
        return resultData
    }

    /**
     * Authentication with the VID file key runs before the cache check. Even a cached certificate
     * is returned only after the card authenticates with the key derived for this tag id.
     */
    fun readCardCert(desFireEV: IDESFireEV3C, tagId: String): String {
        log("read card cert, select app id")
        desFireEV.selectApplication(VID_APP_ID)
        val now = SystemClock.elapsedRealtime()
        val fileKey = getVidFileKey(tagId)
        log("get vid file key, takes = ${elapsedRealtimeDiff(now)}")

        desFireEV.authenticate(
            VID_FILE_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(fileKey)
        )

        if (enabledSecureCache) {
            val start = SystemClock.elapsedRealtime()
            val cacheCert = secureNfcCachePref?.getCardCert(tagId)
            if (cacheCert != null && cacheCert.isNotEmpty()) {
                log("read card cert from cache, takes = ${elapsedRealtimeDiff(start)}")
                return cacheCert
            }
        }

        log("read card cert from card")
        // The first 40 bytes of the VID file, the same bytes readVidDataAndVerify returns, are
        // hashed with SHA-256 and kept as 64 hex characters.
        val vidData = desFireEV.readData(VID_DATA_FILE_NO.toInt(), 0, 40)
        val cardCert = ByteUtils.bytes2HexString(ByteUtils.getSHA256(vidData))
        if (enabledSecureCache) {
            secureNfcCachePref?.saveCardCert(tagId, cardCert)
        }
        log("read card cert end")
        return cardCert
    }

    @Throws(Exception::class)
    fun readAccDataFromUACard(desFireEV: IDESFireEV3C, tagId: String): String {
        // Returns the token as 36 hex characters. When the application or file is missing, or
        // authentication fails, the tag id itself is returned instead; any other exception is
        // rethrown.
        try {
            log("readAccDataFromUACard")
            desFireEV.selectApplication(ACC_APP_ID)
            val now = SystemClock.elapsedRealtime()
            val fileKey = getAccFileKey(tagId)
            log("get acc file key, takes ${elapsedRealtimeDiff(now)}")

            desFireEV.authenticate(
                ACC_FILE_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(fileKey)
            )

            log("read token from card")
            return doReadAccData(desFireEV)
        } catch (exception: Exception) {
            // missing app or file, or wrong key: fall back to the tag id
            var isExceptionExpected = false
            if (isApplicationNotFoundException(exception) || isFileNotFoundException(exception)) {
                isExceptionExpected = true
            } else if (isAuthenticationErrorException(exception)) {
                isExceptionExpected = true
            }
            if (isExceptionExpected) {
                log("readAccDataFromUACard: ${exception.message}")
                return tagId
            } else {
                throw exception
            }
        }
    }

    /**
     * Returns an empty string when the cache is absent or holds nothing for this MAC.
     */
    private fun getCachedToken(cardMac: String): String {
        val cachedToken = secureNfcCachePref?.getCardToken(cardMac)
        if (!cachedToken.isNullOrEmpty()) {
            return cachedToken
        }
        return ""
    }

    /**
     * Never throws: a missing record file, a short record or any error returns SysData with only
     * the fields set so far. Record layout: MAC at bytes 0 to 5, user id at 12 to 27 and user type
     * at 29.
     */
    fun readSysDataFromUACard(desFireEV: IDESFireEV3C, accKey: ByteArray?): SysData {
        val sysData = SysData()
        log("readSysDataFromUACard")
        try {
            // The existence check reselects the ACC application, which is why the file key is
            // authenticated only afterwards.
            val isLinearRecordFileIdExists = isLinearRecordFileIdExists(desFireEV)
            if (!isLinearRecordFileIdExists) {
                log("readSysDataFromUACard, sys data file not exist")
                return sysData
            }

            desFireEV.authenticate(
                ACC_FILE_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(accKey)
            )

            val sysDataBytes = desFireEV.readRecords(LINEAR_RECORD_FILE_ID.toInt(), 0, 1)
            if (sysDataBytes == null || sysDataBytes.size < 29) {
                return sysData
            }
            val macId = Arrays.copyOfRange(sysDataBytes, 0, 6)
            sysData.uaCardId = ByteUtils.bytes2HexString(macId)

            var userIdBytes = Arrays.copyOfRange(sysDataBytes, 6 * 2, 6 * 2 + 16)
            var userId = ByteUtils.bytes2HexString(userIdBytes)
            // A user id that is not all zeros is split into groups of 8, 4, 4, 4 and 12 hex
            // characters before formatting; an all-zero id is kept as 32 zeros.
            if (EMPTY_USERID != userId) {
                userId = String.format(
                    Locale.getDefault(),
                    "",
                    userId.substring(0, 8),
                    userId.substring(8, 12),
                    userId.substring(12, 16),
                    userId.substring(16, 20),
                    userId.substring(20)
                )
            }
            sysData.userId = userId
            sysData.userType = sysDataBytes[29]
            log("readSysDataFromUACard end")
        } catch (exception: Exception) {
            log("readSysDataFromUACard: ", exception)
        }
        return sysData
    }

    /**
     * Authenticates with the given file key and then reads the token; the ACC application must
     * already be selected.
     */
    @Throws(Exception::class)
    fun doReadAccData(desFireEV: IDESFireEV3C, accKey: ByteArray?): String {
        desFireEV.authenticate(
            ACC_FILE_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(accKey)
        )
        return doReadAccData(desFireEV)
    }

    @Throws(Exception::class)
    fun doReadAccData(desFireEV: IDESFireEV3C): String {
        // Reads 18 bytes from offset 0, the full size the data file is created with, giving a
        // 36-character hex token.
        val accData = desFireEV.readData(ACC_DATA_FILE_ID.toInt(), 0, 18)


        log("doReadAccData end")
        return ByteUtils.bytes2HexString(accData)
    }

    /**
     * @param lastLog 读到此日志时停止
     * @return 卡中日志数据
     */
    fun readLogData(
        desFireEV: IDESFireEV3C,
        accKey: ByteArray?,
        checkAuth: Boolean,
        lastLog: ByteArray?
    ): List<ByteArray> {
        log("readCardLogs")
        // Nine indices, 0 to 8, are tried, one fewer than the ten records the cyclic log file is
        // created with. Reading stops at the first record equal to lastLog, which is not included,
        // or at the first failed read.
        val cardLogList = ArrayList<ByteArray>(9)
        // With checkAuth, the hotel access file serves as the test for hotel data, and a missing
        // file or failed authentication returns an empty list. Without checkAuth, the caller must
        // already hold a file-key session on the ACC application.
        if (checkAuth) {
            try {
                val isFileExist = isHotelAccDataExist(desFireEV)
                if (!isFileExist) {
                    return cardLogList
                }
                desFireEV.authenticate(
                    ACC_FILE_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(accKey)
                )
            } catch (exception: Exception) {
                log("readCardLogs failed: " + exception.message)
                return cardLogList
            }
        }
        for (index in 0 until 9) { // 0 ~ 8
            try {
                val logBytes = desFireEV.readRecords(ACC_LOG_FILE_ID.toInt(), index, 1)
                if (Arrays.equals(logBytes, lastLog)) {
                    break
                }
                cardLogList.add(logBytes)
            } catch (_: Exception) {
                break
            }
        }
        // registration reads the logs with checkAuth false, then rewrites the card on this reader and closes it itself
        if (checkAuth) desFireEV.reader.close()
        log("readCardLogs new, count: ${cardLogList.size}")
        return cardLogList
    }

    /**
     * Checks run in order. The text "Tag was lost." or an IOException cause means lost, and known
     * application, file, authentication or read errors mean not lost. Otherwise a null IsoDep for
     * the tag means lost, and then an IOException from closing a connected reader means lost. Any
     * other case is not lost; the last step closes the reader as a side effect.
     */
    fun isTagLostException(exception: Exception, tag: Tag?, idesFireEV: IDESFireEV3C?): Boolean {
        val exceptionStr = exception.toString()
        val isTagLostException = exceptionStr.contains("Tag was lost.")
        val isCauseIOException = (exception.cause is IOException)
        if (isCauseIOException || isTagLostException) {
            log("isTagLostException: true, ${exception.message}")
            return true
        } else if (isApplicationNotFoundException(exception) or isFileNotFoundException(exception)
            || isAuthenticationErrorException(exception)
            || isReadCardErrorException(exception)
        ) {
            log("isTagLostException: false, ${exception.message}")
            return false
        }

        // if get IsoDep failed(isoDep == null), it means tag is lost
        val isoDep = IsoDep.get(tag)
        if (isoDep == null) {
            log("isTagLostException: isoDep is null, tag lost")
            return true
        }
        // closing the reader fails with IOException when the tag is gone
        try {

            val reader: IReader? = idesFireEV?.reader
            if (reader?.isConnected == true) {
                log("isTagLostException: reader.close()")
                reader.close()
            }
        } catch (exp: Exception) {
            if (exp is IOException) {
                log("isTagLostException: reader.close() failed: ${exp.message}")
                return true
            }
        }


        return false
    }

    /**
     * Wraps raw key bytes in the library's KeyData holder, which every authenticate call in this
     * class receives.
     */
    private fun wrapperAesKey(keyData: ByteArray?): KeyData {
        return KeyData().apply {
            this.key = SecretKeySpec(keyData, "DESede")
        }
    }

    /**
     * Key lookups go through UACardKeyStore together with the secure cache store, which is null
     * before enableSecureCache runs.
     */
    fun getAccFileKey(tagId: String): ByteArray {
        return UACardKeyStore.getAccFileKey(tagId, secureNfcCachePref)
    }

    fun getVidFileKey(tagId: String): ByteArray {
        return UACardKeyStore.getVidKey(tagId, secureNfcCachePref)
    }

    /**
     * Decodes the MAC half of the result of getUACardSysIdAndMacId.
     */
    fun getUACardMac(desFireEV: IDESFireEV3C, vidAppKey: ByteArray?): ByteArray {
        return ByteUtils.hexString2Bytes(getUACardSysIdAndMacId(desFireEV, vidAppKey).second)
    }

    /**
     * Reads 8 bytes at offset 8 of the VID file: the sysId and MAC that readVidDataAndVerify takes
     * from offsets 8 and 10. On any failure it falls back to getCardSysIdAndMac, and when that
     * fails too it returns a pair of empty strings.
     */
    fun getUACardSysIdAndMacId(desFireEV: IDESFireEV3C, vidAppKey: ByteArray?): Pair<String, String> {
        try {
            desFireEV.selectApplication(VID_APP_ID)
            desFireEV.authenticate(
                VID_FILE_KEY_NO.toInt(), IDESFireEV1.AuthType.AES, KeyType.AES128, wrapperAesKey(vidAppKey)
            )

            val vidData = desFireEV.readData(VID_DATA_FILE_NO.toInt(), 8, 8)
            val sysId = ByteArray(2)
            val macId = ByteArray(6)
            System.arraycopy(vidData, 0, sysId, 0, 2)
            System.arraycopy(vidData, 2, macId, 0, 6)
            return Pair(ByteUtils.bytes2HexString(sysId), ByteUtils.bytes2HexString(macId))
        } catch (exception: Exception) {
            log("", exception)
            log("getUACardSysIdAndMacId: try to get sysId and macId via getCardInfo")
            val info = try {
                getCardSysIdAndMac()
            } catch (e: Exception) {
                Pair("", "")
            }
            return info
        }
    }

    /**
     * Implemented in the native library loaded by the companion. readVidDataAndVerify passes the
     * decoded vidPublicKey, the 62 signed bytes and the 64-byte signature, and verifyUACard treats
     * only "pass" as success.
     */
    external fun verifyVidInfoByECDSA(
        pub_key: ByteArray?, vid_data: ByteArray?, vid_sig: ByteArray?
    ): String

    /**
     * Clears the key store's cache and the secure preference cache; the in-memory token map is not
     * touched.
     */
    fun clearCache() {
        UACardKeyStore.clearCache()
        secureNfcCachePref?.clearAll()
    }

    /**
     * Receives the formatted messages from both log overloads, with or without the throwable.
     */
    interface LogCallback {
        fun log(msg: String?)
        fun log(msg: String?, throwable: Throwable?)
    }

}
