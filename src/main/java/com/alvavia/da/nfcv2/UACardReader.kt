/*
 * Queues NFC tag work onto one background handler thread, which then reads a card, registers a
 * card or clears a cache and reports the outcome through the callback stored at that moment.
 * Public methods on the singleton wrap the tag in a Message. CardReaderHandler.handleMessage first
 * asks UACardManager whether the tag may be a UA card, then branches to readCard or registerCard.
 * Both callbacks are fields of the handler that persist between messages, so each request uses
 * whichever callback was set before its message is processed. Card errors are turned into callback
 * outcomes rather than thrown, and after each tag message an exception captured by the type check
 * may reset the NXP library's transceive hook.
 */
package com.alvavia.da.nfcv2

import android.nfc.Tag
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils

class UACardReader private constructor() {

    companion object {
        private const val TAG = "UACardReader"

        private const val MSG_HANDLE_NFC_TAG = 1
        private const val MSG_HANDLE_NFC_REGISTER = 2
        private const val MSG_CLEAR_CACHE = 3

        /**
         * Created on first access; its init block starts the handler thread, so touching instance
         * is enough to start the worker.
         */
        val instance: UACardReader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UACardReader() }
    }

    /**
     * Bound to the looper of the thread started in init, so tag, register and cache messages run
     * one at a time in the order they were sent.
     */
    private val mHandler: CardReaderHandler

    private class CardReaderHandler(looper: Looper) : Handler(looper) {
        /**
         * Read paths dereference readCardCallback with !!, so it must be set before a read message
         * reaches a point that reports a result.
         */
        private var readCardCallback: ReadCardCallback? = null
        private var registerCardCallback: RegisterCardCallback? = null

        private val uaCardManager = UACardManager.instance

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_CLEAR_CACHE -> {
                    log("clear cache")
                    uaCardManager.clearCache()
                }
                MSG_HANDLE_NFC_TAG, MSG_HANDLE_NFC_REGISTER -> {
                    log("handle nfc tag")
                    val startTime = SystemClock.elapsedRealtime()
                    val tag = msg.obj as Tag
                    val tagId = ByteUtils.bytes2HexString(tag.id)
                    // The pair carries whether the tag may be a UA card and an exception captured
                    // during that check, which may be null and is handled in the finally block
                    // below.
                    val p = uaCardManager.isPossibleUACardType(tag, tagId)
                    val isPossibleUACardType = p.first
                    try {
                        if (msg.what == MSG_HANDLE_NFC_TAG) {
                            log("start reading card")
                            readCard(tag, tagId, isPossibleUACardType, startTime)
                        } else {
                            log("start registering card")
                            registerCard(tag, tagId, isPossibleUACardType)
                        }
                    } catch (e: Exception) {
                        log("handle card error", e)
                    } finally {
                        // Runs whether read or register finished normally or threw, so the
                        // type-check exception is always processed.
                        handlePossibleUACardException(p.second, tag)
                    }
                }
            }
        }

        /**
         * Ignores null and tag-lost exceptions; any other exception clears the custom transceive
         * hook, and a failure while clearing is only logged.
         */
        fun handlePossibleUACardException(exception: Exception?, tag: Tag?) {
            if (exception == null) return
            try {
                if (uaCardManager.isTagLostException(exception, tag, null)) {
                    return
                } else {
                    log("setTransceive null")
                    uaCardManager.nxpNfcLib?.customModules?.setTransceive(null)
                }
            } catch (e: Exception) {
                log("handlePossibleUACardException error", e)
            }
        }

        /**
         * A tag that cannot be a UA card reports success with its id as both id and token and an
         * empty byte array.
         */
        fun readCard(tag: Tag, tagId: String, isPossibleUACardType: Boolean, startTime: Long = SystemClock.elapsedRealtime()) {
            if (isPossibleUACardType) {
                readUACard(tag, tagId, startTime = startTime)
            } else {
                readCardCallback!!.onSuccess(tagId, tagId, ByteArray(0))
            }
        }

        fun registerCard(tag: Tag, tagId: String, isPossibleUACardType: Boolean) {
            try {
                // With no register callback set, the method returns without reporting anything.
                val configSettings = registerCardCallback?.configSettings ?: return
                val result: VerifyUACardResult
                if (isPossibleUACardType) {
                    val desfire = uaCardManager.desFireEV3C
                    log("get vid file...")
                    val vidKey = uaCardManager.getVidFileKey(tagId)
                    log("get vid file key success: ${vidKey?.isNotEmpty() == true}")
                    log("verifying card type...")
                    // The pair holds the verification result and a data array; for IS_UA_CARD the
                    // array must hold at least 16 bytes or copyOfRange throws into the catch
                    // below.
                    val p = uaCardManager.verifyUACard(desfire, vidKey, tag)
                    result = p.first
                    log("verify card type success: $result")
                    if (result == VerifyUACardResult.IS_UA_CARD) {
                        // Bytes 8 to 9 and 10 to 15 of the data are hex-encoded, while the SHA-256
                        // covers the whole array, so a 16-byte array yields a 32-byte hash.
                        val p2 = p.second.copyOfRange(8, 10)
                        val p3 = p.second.copyOfRange(10, 16)
                        val p2Sha256 = ByteUtils.getSHA256(p.second)
                        val p3Hex = ByteUtils.bytes2HexString(p3)
                        val p2Hex = ByteUtils.bytes2HexString(p2)
                        log("starting register card, isSupportEasyCardProvision: ${configSettings.supportEasyCardProvision}")
                        // With easy provisioning the values go straight to the callback flagged
                        // true; otherwise UACardManager registers the card and reports through the
                        // same callback.
                        if (configSettings.supportEasyCardProvision) {
                            registerCardCallback!!.onSuccess(tagId, tagId, p3Hex, p2Hex, p2Sha256, true)
                        } else {
                            uaCardManager.registerUACard(desfire, tag, p2Hex, p3, p2Sha256, configSettings.supportHotelLock, registerCardCallback!!)
                        }
                    } else if (result == VerifyUACardResult.TAG_LOST) {
                        registerCardCallback!!.onError(true, Exception("Tag lost"))
                    } else {
                        // NOT_UA_CARD is handled like a non-UA tag: third-party success if
                        // allowed, otherwise not supported.
                        if (configSettings.supportThirdPartyCard) {
                            log("it's third party card")
                            registerCardCallback!!.onSuccess(tagId, tagId, tagId, "", ByteArray(0), false)
                        } else {
                            log("not support third party card")
                            registerCardCallback!!.onCardNotSupported(tagId)
                        }
                    }
                } else {
                    if (configSettings.supportThirdPartyCard) {
                        log("reading card: it's a third party card")
                        registerCardCallback!!.onSuccess(tagId, tagId, tagId, "", ByteArray(0), false)
                    } else {
                        log("reading card: not support third party card")
                        registerCardCallback!!.onCardNotSupported(tagId)
                    }
                }
            } catch (e: Exception) {
                log("read card error: ", e)
                // A tag-lost failure reports onError(true, e); any other failure falls back to the
                // same third-party policy as a non-UA card.
                if (uaCardManager.isTagLostException(e, tag, null)) {
                    registerCardCallback!!.onError(true, e)
                } else if (registerCardCallback?.configSettings?.supportThirdPartyCard == true) {
                    registerCardCallback!!.onSuccess(tagId, tagId, tagId, "", ByteArray(0), false)
                } else {
                    log("not support third party card")
                    registerCardCallback!!.onCardNotSupported(tagId)
                }
            }
        }

        /**
         * The cert is read only with easy provisioning; then either the hotel-lock branch hands
         * keys and the DESFire object to the callback, or the access token is read and reported.
         */
        fun readUACard(tag: Tag, tagId: String, startTime: Long = SystemClock.elapsedRealtime()) {
            val desFireEV3C = uaCardManager.desFireEV3C
            try {
                val configSettings = readCardCallback!!.configSettings
                val supportEasyCardProvision = configSettings.supportEasyCardProvision
                val certResult = if (supportEasyCardProvision) {
                    // read easy card cert
                    uaCardManager.readCardCert(desFireEV3C, tagId)
                } else ""
                // if card has hotel lock
                if (configSettings.supportHotelLock) {
                    log("has hotel lock")
                    val accFileKey = uaCardManager.getAccFileKey(tagId)
                    val vidFileKey = uaCardManager.getVidFileKey(tagId)
                    // return card info
                    readCardCallback!!.onHandleHotelCard(
                            tag, ByteUtils.bytes2HexString(accFileKey), vidFileKey, certResult.hexString2Bytes(), desFireEV3C
                    )
                } else {
                    // read token
                    val jwtToken = try {
                        // When the token read fails, easy provisioning continues with an empty
                        // token unless the tag is lost; otherwise the error is reported as a UA
                        // card and the method returns before onSuccess.
                        uaCardManager.readAccDataFromUACard(desFireEV3C, tagId)
                    } catch (e: Exception) {
                        log("read token error: ${e.message}")

                        // with easy card provision, ignore token read exception unless the tag is lost
                        if (supportEasyCardProvision && !uaCardManager.isTagLostException(e, tag, desFireEV3C)) {
                            ""
                        } else {
                            handelException(tag, tagId, e, true)
                            return
                        }
                    }
                    log("read token success: ${!TextUtils.isEmpty(jwtToken)}, takes ${elapsedRealtimeDiff(startTime)}ms")
                    // return result
                    readCardCallback!!.onSuccess(tagId, jwtToken, certResult.hexString2Bytes())
                }
            } catch (e: Exception) {
                log("read card error: ", e)
                handelException(tag, tagId, e)
            } finally {
                // Runs on every exit, including the early return, and runCatching keeps a close
                // failure from escaping; in the hotel-lock branch the reader is closed once
                // onHandleHotelCard returns.
                runCatching {
                    if (desFireEV3C.reader.isConnected) {
                        desFireEV3C.reader.close()
                    }
                }
            }
        }

        /**
         * Tag loss reports onTagLost with the given UA flag; any other error reports success with
         * the tag id as token and an empty array, as for a plain tag.
         */
        fun handelException(tag: Tag?, tagId: String?, e: Exception, isUACard: Boolean = false) {
            if (uaCardManager.isTagLostException(e, tag, null)) {
                readCardCallback!!.onTagLost(isUACard, e.message)
            } else {
                readCardCallback!!.onSuccess(tagId, tagId, ByteArray(0))
            }
        }

        fun setReadCardCallback(listener: ReadCardCallback?) {
            readCardCallback = listener
        }

        fun setCardRegisterCallback(listener: RegisterCardCallback?) {
            registerCardCallback = listener
        }

        fun log(msg: String?) {
            // For example, "clear cache" is logged as "[UACardReader] clear cache".
            val logMsg = String.format("[%s] %s", TAG, msg)
            uaCardManager.log(logMsg)
        }

        fun log(msg: String?, e: Throwable?) {
            val logMsg = String.format("[%s] %s", TAG, msg)
            uaCardManager.log(logMsg, e)
        }
    }

    init {
        val handlerThread = HandlerThread("CardReaderHandlerThread")
        handlerThread.start()
        mHandler = CardReaderHandler(handlerThread.looper)
    }

    fun setReadCardCallback(listener: ReadCardCallback?) {
        mHandler.setReadCardCallback(listener)
    }

    fun setCardRegisterCallback(listener: RegisterCardCallback?) {
        mHandler.setCardRegisterCallback(listener)
    }

    /**
     * The listener stays stored after this call, so later reads without a listener use it too.
     */
    fun handleReadNfc(tag: Tag?, listener: ReadCardCallback?) {
        mHandler.setReadCardCallback(listener)
        handleReadNfc(tag)
    }

    fun handleReadNfc(tag: Tag?) {
        // A new Message is built per call; the tag travels in obj and is cast back to Tag in
        // handleMessage.
        val msg = Message()
        msg.what = MSG_HANDLE_NFC_TAG
        msg.obj = tag
        mHandler.sendMessage(msg)
    }

    fun handleRegisterNfc(tag: Tag?, listener: RegisterCardCallback?) {
        mHandler.setCardRegisterCallback(listener)
        handleRegisterNfc(tag)
    }

    fun handleRegisterNfc(tag: Tag?) {
        val msg = Message()
        msg.what = MSG_HANDLE_NFC_REGISTER
        msg.obj = tag
        mHandler.sendMessage(msg)
    }

    fun reset() {
        // Queued behind any pending tag messages, so the cache is cleared only after they finish.
        mHandler.sendEmptyMessage(MSG_CLEAR_CACHE)
    }
}
