package com.ui.app.secure.unlock

import android.os.Bundle
import android.view.Window
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.secure.SecuredStorageProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows either a strong-biometric or a device-credential prompt, hands the outcome to
 * SecuredStorageProvider and then finishes itself.
 */
class LockScreenActivity : FragmentActivity() {
    @Inject
    lateinit var securedStorageProvider: SecuredStorageProvider

    private lateinit var biometricPrompt: BiometricPrompt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Passing zero for both animations makes the activity appear without a transition.
        overridePendingTransition(0, 0)
        // Must run before anything reads securedStorageProvider, or the lateinit field throws.
        UlpInjector.inject(this)
        // Built here, not inside the delayed block, because androidx expects the prompt to be
        // created during onCreate.
        biometricPrompt = createBiometricPrompt()
        // Get lock screen type passed through the intent.
        val lockScreenType = intent.getIntExtra(EXTRA_LOCK_SCREEN_TYPE, LOCK_SCREEN_TYPE_SYSTEM_UNLOCK)
        // A missing extra means system unlock. Any value other than 1 or 2 throws inside
        // doOnSuccess; that error is only logged and finish() is never called.
        Timber.d("onCreate lockScreenType= $lockScreenType")
        // Show the prompt after a short delay on the main thread.
        Single.just(Unit)
            .delay(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Decide what to show - system unlock or biometric unlock.
                when (lockScreenType) {
                    // Handle biometric unlock.
                    LOCK_SCREEN_TYPE_BIOMETRIC_UNLOCK -> {
                        // Create the PromptInfo.
                        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle(getString(R.string.confirm_device_credentials_dialog_title))
                            .setDescription(getString(R.string.confirm_device_credentials_dialog_description))
                            .setNegativeButtonText(getString(R.string.uum_cancel))
                            .setConfirmationRequired(false)
                            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                            .build()
                        // Prepare cipher, so we could call authenticate() on the biometricPrompt with it.
                        // We might get here while encryption cipher is needed.
                        // In such case we need to use that cipher instead.
                        val cipher = if (securedStorageProvider.decryptionCipherPrepared) {
                            // A prepared decryption cipher takes priority over the encryption
                            // cipher.
                            securedStorageProvider.decryptionCipher
                        } else {
                            securedStorageProvider.encryptionCipher
                        }
                        Timber.d("onCreate() decryptionCipherPrepared=${securedStorageProvider.decryptionCipherPrepared} cipher=${securedStorageProvider.decryptionCipher}")
                        Timber.d("onCreate() encryptionCipherPrepared=${securedStorageProvider.encryptionCipherPrepared} cipher=${securedStorageProvider.encryptionCipher}")
                        // Authenticate with the cipher when one is available, otherwise without a crypto object.
                        if (cipher != null) {
                            // The CryptoObject ties the cipher's key to this biometric success, so
                            // the cipher is usable only after it.
                            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
                        } else {
                            // With neither cipher available, the prompt still runs, but nothing is
                            // unlocked by it.
                            biometricPrompt.authenticate(promptInfo)
                        }
                    }
                    // Handle system unlock.
                    LOCK_SCREEN_TYPE_SYSTEM_UNLOCK -> {
                        // Create the PromptInfo.
                        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle(getString(R.string.confirm_device_credentials_dialog_title))
                            .setDescription(getString(R.string.confirm_device_credentials_dialog_description))
                            .setConfirmationRequired(false)
                            .setAllowedAuthenticators(BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                            .build()
                        // No negative button here, because androidx rejects one when only
                        // DEVICE_CREDENTIAL is allowed.
                        biometricPrompt.authenticate(promptInfo)
                    }
                    else -> throw IllegalArgumentException("Lock screen activity opened with unexpected type.")
                }
            }
            .subscribe({
                // Do nothing.
            }, { e ->
                Timber.e("Failed to handle biometric auth! $e")
            })
    }

    private fun createBiometricPrompt(): BiometricPrompt {
        // The main executor runs callbacks on the UI thread, where finish() is called.
        val executor = ContextCompat.getMainExecutor(application)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Timber.d("onAuthenticationError= $errorCode :: $errString")
                when (errorCode) {
                    // Cancelling the prompt counts as a cancel action, not a problem. Every error
                    // path ends the activity.
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED -> securedStorageProvider.authenticationCancelAction()
                    else -> securedStorageProvider.showUnlockProblemInfoDialog(errString as String?)
                }
                finish()
            }

            // The result is not passed on; the provider works with the cipher it prepared.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Timber.d("Authentication was successful")
                // Process the authenticated cipher.
                securedStorageProvider.onAuthenticationSucceeded()
                // Close the activity afterwards.
                finish()
            }

            // A rejected attempt leaves the prompt open for a retry, so the activity is not
            // finished.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Timber.d("Authentication failed for an unknown reason")
            }
        }
        return BiometricPrompt(this@LockScreenActivity, executor, callback)
    }

    companion object {
        /**
         * Intent extra used to check the type of lock screen that should be displayed.
         * This extra is expected to store an integer which is defined in [LOCK_SCREEN_TYPE_BIOMETRIC_UNLOCK] or [LOCK_SCREEN_TYPE_SYSTEM_UNLOCK].
         */
        const val EXTRA_LOCK_SCREEN_TYPE = "LOCK_SCREEN_TYPE"
        /**
         * Used to check if lock screen should be opened in biometric unlock mode.
         */
        const val LOCK_SCREEN_TYPE_BIOMETRIC_UNLOCK = 2
        /**
         * Used to check if lock screen should be opened in system unlock mode.
         */
        const val LOCK_SCREEN_TYPE_SYSTEM_UNLOCK = 1
    }
}
