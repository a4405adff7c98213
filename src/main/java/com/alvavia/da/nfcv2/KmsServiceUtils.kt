/*
 * Runs KMS key commands (verify, recover, write and read) and parses their text replies. A
 * registered shell-command callback is used first. Otherwise an AIDL callback is tried, and the
 * shell is used whenever its reply lacks PASSED. With no callback set, the shell is used directly.
 * Each command holds one shared lock, and each reply becomes a KMSCommandResult holding its status
 * word and result word.
 */
package com.alvavia.da.nfcv2

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import java.util.Locale

object KmsServiceUtils {
    private const val TAG = "KMSCommandUtils"
    private var kmsExecShellCmdCallback: KmsExecShellCmdCallback? = null
    /**
     * Every command method holds this lock. verifyKms takes it once per step, not across the whole
     * sequence.
     */
    private val KMS_COMMAND_LOCK = Object()

    private var aidlCallback: KmsAidlCallback? = null

    @JvmStatic
    fun verifyKms(): Boolean {
        val pemVerifyResult = verifyPEM()
        var keyVerifyResult = verifyKey()
        // Only a failed key check whose result word is exactly 00020000 triggers
        // recoverKeyNo1Seed17 and a second key check. Any other failure returns false straight
        // away.
        if (!keyVerifyResult.isPassed && TextUtils.equals("00020000", keyVerifyResult.result)) {
            recoverKeyNo1Seed17()
            keyVerifyResult = verifyKey()
        }
        return pemVerifyResult.isPassed && keyVerifyResult.isPassed
    }

    private fun verifyPEM(): KMSCommandResult {
        synchronized(KMS_COMMAND_LOCK) {
            val result = execCmd(" v p")
            log("verifyPEM: $result")
            return KMSCommandResult(result)
        }
    }

    private fun verifyKey(): KMSCommandResult {
        synchronized(KMS_COMMAND_LOCK) {
            val result = execCmd(" v k")
            log("verifyKey: $result")
            return KMSCommandResult(result)
        }
    }

    private fun recoverKeyNo1Seed17(): KMSCommandResult {
        synchronized(KMS_COMMAND_LOCK) {
            val result = execCmd(" f")
            log("recoverKeyNo1Seed17: $result")
            return KMSCommandResult(result)
        }
    }

    @JvmStatic
    fun writeKeyForKeyNoSeedNo(
        keyNo: Int,
        seedNo: Int,
        key: String?
    ): KMSCommandResult {
        synchronized(KMS_COMMAND_LOCK) {
            // Builds, for example, " w k 3 17 ABCD" for keyNo 3 and seedNo 17. A null key is
            // formatted as the text null.
            val args = String.format(
                Locale.US,
                " w k %d %d %s",
                keyNo,
                seedNo,
                key
            )
            val result = execCmd(args)
            log("writeKeyForKeyNoSeedNo: $result")
            return KMSCommandResult(result)
        }
    }

    fun setKmsExecShellCmdCallback(kmsExecShellCmdCallback: KmsExecShellCmdCallback?) {
        this.kmsExecShellCmdCallback = kmsExecShellCmdCallback
    }

    fun setAidlCallback(aidlCallback: KmsAidlCallback?) {
        this.aidlCallback = aidlCallback
    }

    private fun execCmd(arg: String): String {
        if (kmsExecShellCmdCallback != null) {
            return kmsExecShellCmdCallback?.execShellCmd(kmsCmd + arg).orEmpty()
        } else if (aidlCallback != null) {
            var result = execWithAidl(arg)
            // Any AIDL reply without PASSED is retried over the shell, including the empty string
            // returned when the AIDL call fails.
            if (!result.contains("PASSED")) {
                result = ShellUtils.execCmd(kmsCmd + arg, false).successMsg
            }
            return result
        } else {
            return ShellUtils.execCmd(kmsCmd + arg, false).successMsg
        }
    }

    private fun execWithAidl(arg: String): String {
        return try {
            // The three fixed commands map to their own AIDL calls. Anything else is parsed as a
            // write or a read.
            when (arg.trim()) {
                "v p" -> return aidlCallback?.verifyKeyP() ?: ""
                "v k" -> return aidlCallback?.verifyKeyK() ?: ""
                "f" -> return aidlCallback?.verifyFixedKey() ?: ""
            }
            // Tokens are passed on by position, so " r k 3 17 ABCD" gives readKey("k", "3", 17,
            // "ABCD"). Fewer than five tokens, or a non-integer fourth token, throws, and the
            // catch turns that into an empty reply.
            val args = arg.trim().split(" ")
            val type: String = args[1]
            val isoMode: String = args[2]
            val keyNo: Int = args[3].toInt()
            val key: String = args[4]
            when (args[0]) {
                "w" -> return aidlCallback?.writeKey(type, isoMode, keyNo, key) ?: ""
                "r" -> return aidlCallback?.readKey(type, isoMode, keyNo, key) ?: ""
                else -> ""
            }
        } catch (e: Throwable) {
            ""
        }
    }

    private val kmsCmd: String get() = "kms"

    fun generateKey(keyNo: Int, seedNo: Int, key: String?): String {
        synchronized(KMS_COMMAND_LOCK) {
            val t0 = SystemClock.elapsedRealtime()
            val kmsCmd = String.format(
                Locale.US,
                " r k %d %d %s",
                keyNo,
                seedNo,
                key
            )
            val result = execCmd(kmsCmd)
            Log.d(TAG, "kms use " + (if (aidlCallback != null) "aidl" else "shell") + ", takes time: " + (SystemClock.elapsedRealtime() - t0) + "ms")
            // Only the result word is returned. A reply without "result = " yields an empty
            // string.
            return KMSCommandResult(result).result
        }
    }

    private fun log(msg: String) {
        // Logs only the word after "status = ". Replies without it are not logged.
        val statusArray = ByteUtils.getMatches("(?<=status = )\\w+\\b", msg)
        if (statusArray.isNotEmpty()) Log.d(TAG, statusArray[0])
    }

    class KMSCommandResult(shellResultText: String) {
        var isPassed: Boolean = false
        var result: String = ""

        /**
         * For a reply such as status = PASSED result = 1A2B, isPassed becomes true and result
         * becomes 1A2B. Any other status word, or none, leaves isPassed false.
         */
        init {
            val statusArray = ByteUtils.getMatches(STATUS_REGEX, shellResultText)
            val resultArray = ByteUtils.getMatches(RESULT_REGEX, shellResultText)
            if (statusArray.isNotEmpty() && TextUtils.equals(statusArray[0], PASSED)) {
                isPassed = true
            }
            if (resultArray.isNotEmpty()) {
                result = resultArray[0]
            }
        }

        companion object {
            private const val STATUS_REGEX = "(?<=status = )\\w+\\b"
            private const val RESULT_REGEX = "(?<=result = )\\w+\\b"

            private const val PASSED = "PASSED"
            private const val FAILED = "FAILED"
        }
    }
}
