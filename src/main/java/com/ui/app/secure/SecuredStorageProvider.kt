/*
 * Runs the enabling or disabling of keystore-backed protection and saves the outcome as a
 * SecurityType id in SecurePreference. A flow starts with tryToEnableKeystore or
 * certificationSecurityForSplash. Both store the caller's callback and the forced keystore flag,
 * then either run the chosen type's unlockKeyStore action or finish at once. Completion comes back
 * through the two success handlers, authenticationCancelAction or showUnlockProblemInfoDialog, and
 * each of these ends with resetState clearing the per-flow fields. The context and
 * securePreference fields must be set before any flow starts.
 */
package com.ui.app.secure

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.security.keystore.UserNotAuthenticatedException
import com.ui.app.secure.unlock.KeystoreResult
import com.ui.app.secure.unlock.LockScreenActivity
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject
import timber.log.Timber

class SecuredStorageProvider {


    lateinit var context: Context
    /**
     * Set only by the splash flow; the cancel and problem-dialog paths report ENABLING_FAILED only
     * while it is true.
     */
    private var isCertificationSecurityForSplash: Boolean = false
    private var unlockingInProgress: Boolean = false
    /**
     * Null outside a flow; evaluateSecurityType treats null like false, so keystore-backed types
     * are skipped.
     */
    private var forceKeyStoreUse: Boolean? = null
    var encryptionCipher: Cipher? = null

    private val INTERNAL_KEY_KEYSTORE_AUTH_DURATION_IN_SECOND = 30
    /**
     * Resolves to AES/CBC/PKCS7Padding; CBC is why decryption needs the initialization vector.
     */
    val TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/" +
            KeyProperties.BLOCK_MODE_CBC + "/" +
            KeyProperties.ENCRYPTION_PADDING_PKCS7
    private val KEYSTORE_PROVIDER_NAME = "AndroidKeyStore"

    private val ORDER_FOR_ENCRYPTED_DATA = ByteOrder.BIG_ENDIAN

    /**
     * resetState does not clear this, so a later completion with no new flow can still reach the
     * previous callback.
     */
    private var resultCallback: ((keyStoreResult: KeystoreResult) -> Unit)? = null

    var encryptionCipherPrepared = false
    var decryptionCipher: Cipher? = null
    var decryptionCipherPrepared = false

    private val lock = CountDownLatch(1)

    @Inject
    lateinit var securePreference: SecurePreference


    fun isDeviceSecure(context: Context) :Boolean {
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return km.isDeviceSecure
    }

    /**
     * Evaluates as if keystore use were forced, so the result is whether the first type whose
     * condition now holds uses the keystore.
     */
    fun canBeKeystoreEnabled(): Boolean = evaluateSecurityType(this,true).keystoreEnabled

    /**
     * Reflects the saved choice, not the device's current state.
     */
    fun isKeystoreEnabled(): Boolean = securityTypeFromPreferences.keystoreEnabled

    fun tryToEnableKeystore(forceEnableOrDisableKeyStoreUse: Boolean, resultCallback: (keyStoreResult: KeystoreResult) -> Unit) {
        val securityType = evaluateSecurityType(this, forceEnableOrDisableKeyStoreUse)
        Timber.d("using security type: $securityType")

        this.resultCallback = resultCallback
        this.forceKeyStoreUse = forceEnableOrDisableKeyStoreUse

        if (forceEnableOrDisableKeyStoreUse) {
            Timber.d("trying to enable keystore... ")
            securityType.unlockKeyStore.invoke(this)
        } else {
            Timber.d("trying to disabling keystore and delete data... ")
            // Disabling needs no unlock; the handler re-evaluates with the flag false, so a
            // non-keystore type or the fallback is saved.
            onAuthenticationDisableSucceeded()
        }
    }


    fun certificationSecurityForSplash(resultCallback: (keyStoreResult: KeystoreResult) -> Unit) {
        isCertificationSecurityForSplash = true
        // Uses the saved type rather than re-evaluating, and mirrors its keystore flag so success
        // can pick a keystore type again.
        val securityType = this.getSecurityTypeForId(securePreference.securityTypeId)

        Timber.d("certificationSecurityForSplash using security type: $securityType")

        this.resultCallback = resultCallback
        this.forceKeyStoreUse = securityType.keystoreEnabled

        if (securityType.keystoreEnabled) {
            Timber.d("certificationSecurityForSplash trying to enable keystore... ")
            securityType.unlockKeyStore.invoke(this)
        } else {
            Timber.d("certificationSecurityForSplash... ")
            onAuthenticationSucceeded()
        }
    }


    @Synchronized
    fun onAuthenticationSucceeded() {
        // The type is chosen again at completion, not reused from the start, so the saved id
        // follows the device conditions at this moment.
        val securityType = this.evaluateSecurityType(this, forceKeyStoreUse)
        securePreference.securityTypeId = securityType.id
        resultCallback?.invoke(KeystoreResult.ENABLING_SUCCESS)
        resetState()
    }

    @Synchronized
    fun onAuthenticationDisableSucceeded() {
        val securityType = this.evaluateSecurityType(this, forceKeyStoreUse)
        securePreference.securityTypeId = securityType.id
        resultCallback?.invoke(KeystoreResult.DISABLING_SUCCESS)
        resetState()
    }

    companion object {
        private val FALLBACK_SECURITY_TYPE = SecurityType.KEY_STORE_DISABLED

    }

    // First type whose condition holds; keystore-backed types only count when keystore use is forced on.
    private fun
            evaluateSecurityType(instance: SecuredStorageProvider, forceEnableOrDisableKeyStoreUse: Boolean?): SecurityType {
        // A null flag counts as not forced; when no type matches, KEY_STORE_DISABLED is returned.
        // Order in SecurityType.values() sets priority.
        val securityType = SecurityType.values().find { it.condition(instance, context) && (!it.keystoreEnabled || (forceEnableOrDisableKeyStoreUse == true)) }
        return securityType ?: FALLBACK_SECURITY_TYPE
    }

    private val securityTypeFromPreferences: SecurityType
        get() = getSecurityTypeForId(securePreference.securityTypeId)

    private fun getSecurityTypeForId(id: Int): SecurityType {
        // Unknown or stale ids fall back to KEY_STORE_DISABLED.
        return SecurityType.values().find { it.id == id } ?: FALLBACK_SECURITY_TYPE
    }

    @Synchronized
    fun initCipherForEncryption(cipher: Cipher, internalKey: SecretKey): Cipher {
        try {
            // No IV is given, so the cipher creates one; callers must keep cipher.iv for
            // decryption. Keystore failures are wrapped in this class's own exception types.
            cipher.init(Cipher.ENCRYPT_MODE, internalKey)
        } catch (e: UserNotAuthenticatedException) {
            throw AuthorizationNeededException(e)
        } catch (e: KeyPermanentlyInvalidatedException) {
            throw InvalidKeyException(e)
        }
        return cipher
    }

    @Synchronized
    fun initCipherForDecryption(cipher: Cipher, initializationVector: ByteArray, internalKey: SecretKey): Cipher {
        try {
            // The vector must be the one the encrypting cipher produced, or decryption yields
            // wrong bytes or a padding error.
            cipher.init(Cipher.DECRYPT_MODE, internalKey, IvParameterSpec(initializationVector))
        } catch (e: UserNotAuthenticatedException) {
            throw AuthorizationNeededException(e)
        } catch (e: KeyPermanentlyInvalidatedException) {
            throw InvalidKeyException(e)
        }
        return cipher
    }

    private fun resetState() {
        Timber.d("resetting secure storage provider state")
        isCertificationSecurityForSplash =false
        unlockingInProgress = false
        forceKeyStoreUse = null
        encryptionCipherPrepared = false
        decryptionCipherPrepared = false
        encryptionCipher = null
        decryptionCipher = null
    }

    fun openLockScreenActivity(lockScreenType: Int) {
        val intent = Intent(context, LockScreenActivity::class.java)
        // The new-task flag is needed to start an activity from a context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("LOCK_SCREEN_TYPE", lockScreenType)
        context.startActivity(intent)
    }

    fun authenticationCancelAction() {
        // Outside the splash flow a cancel reports nothing to the callback and only resets state.
        if (isCertificationSecurityForSplash) {
            resultCallback?.invoke(KeystoreResult.ENABLING_FAILED)
        }
        resetState()
    }

    fun showUnlockProblemInfoDialog(message: String?) {
        // Behaves the same as a cancel.
        if (isCertificationSecurityForSplash) {
            resultCallback?.invoke(KeystoreResult.ENABLING_FAILED)
        }
        resetState()
    }

    class AuthorizationNeededException(cause: Throwable? = null) : RuntimeException(cause)

    class InvalidKeyException(cause: Throwable) : RuntimeException(cause)

    class KeystoreDeletedException : RuntimeException()
}
