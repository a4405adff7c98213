package com.privovio.basebusiness.unifi

import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.basebusiness.data.LoginError
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.unifi.error.DirectConnectionTimeoutException
import com.privovio.basebusiness.unifi.error.WrongCredentialsException
import com.privovio.basebusiness.utils.ErrorUtils
import java.io.IOException
import java.util.concurrent.TimeoutException

/**
 * The sign-in errors that the login screens react to. Stored by name in parcels.
 */
enum class LoginErrorState {
    NEEDED_2FA,
    TWOFA_V2_REQUIRE,
    INVALID_2FA,
    MFA_PUSH_LOGIN_APPROVAL_DENIED,
    OTHER_ERROR;

    /** The message of the error last mapped to this state by [forError], shown by the login screens. */
    var errorMessage: String? = null

    companion object {
        /**
         * Maps a sign-in error, or the first of its causes that is a [LoginError], a
         * [TwoFactorAuthException], a refused password or a console that did not answer, to its state;
         * null when the chain holds none of these.
         */
        fun forError(error: Throwable): LoginErrorState? {
            for (t in causes(error)) {
                when (t) {
                    is LoginError.Needed2FA -> return NEEDED_2FA.withMessage(t)
                    is LoginError.TwoFaRequire, is TwoFactorAuthException -> return TWOFA_V2_REQUIRE.withMessage(t)
                    is LoginError.Forbidden2FA -> return INVALID_2FA.withMessage(t)
                    is LoginError.MfaPushLoginApprovalDenied -> return MFA_PUSH_LOGIN_APPROVAL_DENIED.withMessage(t)
                    is LoginError -> return OTHER_ERROR.withMessage(t)
                    // a direct console sign-in: the console refused the password, or did not answer
                    is WrongCredentialsException -> return OTHER_ERROR.apply {
                        errorMessage = App.context.getString(R.string.ui_sso_login_error_invalid_credentials)
                    }
                    is IOException, is TimeoutException, is DirectConnectionTimeoutException ->
                        return OTHER_ERROR.apply { errorMessage = ErrorUtils.getErrorMessage(t) }
                }
            }
            return null
        }

        /**
         * The error and its causes, a composite error (the connection's) standing for its members and theirs; a
         * composite's own cause is not read (RxJava 2 links its members' causes when it is), each error comes once.
         */
        fun causes(error: Throwable): Sequence<Throwable> = sequence {
            val seen = HashSet<Throwable>()
            val next = ArrayDeque<Throwable>().apply { add(error) }
            while (next.isNotEmpty()) {
                val t = next.removeFirst()
                if (!seen.add(t)) continue
                val members = (t as? io.reactivex.exceptions.CompositeException)?.exceptions
                    ?: (t as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
                if (members != null) {
                    members.asReversed().forEach { next.addFirst(it) }
                } else {
                    yield(t)
                    t.cause?.let { next.addFirst(it) }
                }
            }
        }

        private fun LoginErrorState.withMessage(t: Throwable) = apply { errorMessage = t.message }
    }
}
