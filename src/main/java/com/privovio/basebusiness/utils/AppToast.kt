/*
 * Shows custom toasts and turns failures into user-facing messages. On construction it loads an
 * error-code table from a raw JSON resource in the background. Each toast targets the newest
 * activity that is not finishing or destroyed and is shown once the resumed-activity stream emits
 * that activity. A single disposable holds the pending toast, so a new request cancels the
 * previous one. showError(Throwable) sorts exceptions into timeout, no-network, server,
 * resource-message or unknown cases, and one server code opens an app-update dialog instead of a
 * toast.
 */
package com.privovio.basebusiness.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.AccessToastBinding
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.unifi.utils.NetworkUtils
import com.privovio.basebusiness.unifi.utils.getCompositeCause
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class AppToast(
    private val context: Context,
    private val gson: Gson
) {

    /**
     * Empty until the asynchronous load finishes, so earlier lookups fall back to the exception
     * message or the generic unknown string.
     */
    private val errorCode = mutableListOf<ErrorCode>()
    /**
     * Only the most recent pending toast is kept here, and each show call disposes of it before
     * scheduling a new one.
     */
    private var toastDisposable: Disposable? = null

    /**
     * Parsing runs on the io scheduler and adding to the list runs on the main thread. A read or
     * parse failure is only printed, which leaves the table empty.
     */
    init {
        AssetFileReader.readFile(context, R.raw.error_code)
            .map {
                val type = object : TypeToken<List<ErrorCode>>() {}.type
                gson.fromJson<List<ErrorCode>>(it, type)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                Timber.d(it.toString())
                errorCode.addAll(it)
            }
            .cache()
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    fun showNormal(
        message: String?,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        cancelToastDisposable()
        // A null message becomes an empty string. A null icon makes createCustomToast hide the
        // icon view.
        toastDisposable = createCustomToast(message ?: "", null, duration)
            .scheduler()
            .doFinally {
                cancelToastDisposable()
            }
            .subscribe({
                // Because the stream is filtered to the captured activity, this runs only after
                // that activity is reported as resumed.
                it.show()
                cancelToastDisposable()
            }, {
                cancelToastDisposable()
                Timber.e("show toast fail ${it.message}")
            })
    }

    private fun cancelToastDisposable() {
        if (
            toastDisposable != null &&
            toastDisposable?.isDisposed == false
        ) {
            toastDisposable?.dispose()
        }
    }

    /**
     * With the default show = false, this overload and the string-resource one do nothing.
     */
    fun showSuccess(
        message: String?,
        show: Boolean = false
    ) {
        showSuccess(message, Toast.LENGTH_SHORT, show)
    }

    fun showSuccess(
        @StringRes msgRes: Int,
        show: Boolean = false
    ) {
        showSuccess(context.getString(msgRes), show)
    }

    fun showSuccess(
        message: String?,
        duration: Int,
        show: Boolean
    ) {
        // A success toast appears only when show is true. Otherwise the call has no effect.
        if (show) {
            cancelToastDisposable()
            toastDisposable = createCustomToast(
                message ?: "",
                R.drawable.icon_toast_success,
                duration
            )
                .scheduler()
                .doFinally {
                    cancelToastDisposable()
                }
                .subscribe({
                    it.show()
                    cancelToastDisposable()
                }, {
                    cancelToastDisposable()
                    Timber.e("show toast fail ${it.message}")
                })
        }
    }

    fun showError(
        message: String?,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        cancelToastDisposable()
        toastDisposable = createCustomToast(
            message ?: "",
            R.drawable.icon_toast_fail,
            duration
        )
            .scheduler()
            .doFinally {
                cancelToastDisposable()
            }
            .subscribe({
                it.show()
                cancelToastDisposable()
            }, {
                Timber.e("show toast fail ${it.message}")
                cancelToastDisposable()
            })
    }

    fun showError(
        @StringRes msgRes: Int,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        showError(
            message = context.getString(msgRes),
            duration = duration
        )
    }

    fun showError(t: Throwable?) {
        // When there is no network, that message wins whatever the throwable is.
        if (NetworkUtils.isNetworkConnected().not()) {
            showError(context.getString(R.string.uum_no_network))
        } else {
            // Unwraps a composite cause first, then goes down at most one cause level. For
            // example, an IOException wrapping SocketTimeoutException ends up in the timeout
            // branch.
            var exception = t?.let {
                it.getCompositeCause()
            } ?: t
            exception?.cause?.let {
                exception = it
            }

            if (
                exception is TimeoutException ||
                exception is SocketTimeoutException
            ) {
                showError(context.getString(R.string.uum_network_timeout))
            } else if (
                exception is ConnectException ||
                exception is UnknownHostException
            ) {
                showError(context.getString(R.string.uum_no_network))
            } else if (exception is RetrofitResponseException) {
                showServerError(exception as RetrofitResponseException)
            } else if (exception is AppToastException) {
                // An AppToastException shows its own string resource instead of a looked-up
                // message.
                showError((exception as AppToastException).msgRes)
            } else {
                Timber.d(t)
                showError(context.getString(R.string.uum_unifi_unknow))
            }
        }
    }

    private fun showServerError(exception: RetrofitResponseException) {
        // This server code opens the update dialog instead of showing a toast.
        if (exception.codeS == "CODE_APP_UPDATE_AVAILABLE") {
            showAppUpdateAvailableDialog()
        } else {
            val message = getExceptionMessage(exception)
            // An empty message shows nothing.
            if (!TextUtils.isEmpty(message)) {
                showError(message)
            }
        }
    }

    private var appUpdateAvailableDialogDisposable: Disposable? = null
    /**
     * Set once the dialog is created and cleared on dismiss, so repeated update errors do not
     * stack dialogs.
     */
    private var isAppUpdateAvailableDialogShowing = false

    private fun cancelAppUpdateAvailableDialogDisposable() {
        if (
            appUpdateAvailableDialogDisposable != null &&
            appUpdateAvailableDialogDisposable?.isDisposed == false
        ) {
            appUpdateAvailableDialogDisposable?.dispose()
        }
    }

    private fun showAppUpdateAvailableDialog() {
        cancelAppUpdateAvailableDialogDisposable()
        // With no live activity, the dialog request is dropped.
        val currentActivity = ActivityStackManager.getActivityStack().lastOrNull {
            !it.isFinishing && !it.isDestroyed
        } ?: return
        appUpdateAvailableDialogDisposable = App.instance
            .observeResumedActivity()
            .filter {
                it == currentActivity
            }
            .scheduler()
            .doFinally {
                cancelAppUpdateAvailableDialogDisposable()
            }
            .subscribe({
                realShowAppUpdateAvailableDialog(it)
                cancelAppUpdateAvailableDialogDisposable()
            }, {
                Timber.e("showAppUpdateAvailableDialog fail ${it.message}")
                cancelAppUpdateAvailableDialogDisposable()
            })
    }

    private fun realShowAppUpdateAvailableDialog(currentActivity: Activity) {
        // While an update dialog is still open, later requests are ignored.
        if (isAppUpdateAvailableDialogShowing) {
            return
        }
        DialogUtils.showDialogWithTitleV2(
            context = currentActivity,
            title = currentActivity.getString(R.string.uum_app_update_available),
            tip = currentActivity.getString(R.string.uum_app_update_available_tips),
            cancelTip = currentActivity.getString(R.string.uum_close),
            confirm = currentActivity.getString(R.string.uum_update_now),
            confirmAction = {
                AppUtils.openPlayStore(
                    activity = currentActivity,
                    packageName = currentActivity.packageName
                )
            }
        ).apply {
            isAppUpdateAvailableDialogShowing = true
            setOnDismissListener {
                isAppUpdateAvailableDialogShowing = false
            }
        }
    }

    /**
     * The message comes from the error table entry whose code equals the exception code. If there
     * is none, the exception's own message is used, and then the generic unknown string, so the
     * result is never null.
     */
    fun getExceptionMessage(exception: RetrofitResponseException?): String {
        val result = errorCode
            .firstOrNull {
                it.code == exception?.code
            }
            ?.message
            ?: exception?.message
        return result ?: context.getString(R.string.uum_unifi_unknow)
    }

    /**
     * Compares the entry code's toString() with the given string and returns null when nothing
     * matches.
     */
    fun getMessageByErrorCode(code: String?): String? {
        return errorCode
            .firstOrNull {
                it.code.toString() == code
            }
            ?.message
    }

    /**
     * Non-Retrofit exceptions get the generic string. For Retrofit ones, entries with a null code
     * are skipped before the table lookup.
     */
    fun fetchErrorMsg(exception: Throwable?): String {
        return if (exception !is RetrofitResponseException) {
            context.getString(R.string.uum_unifi_unknow)
        } else {
            errorCode
                .firstOrNull {
                    it.code != null && it.code == exception.code
                }
                ?.message
                ?: (exception.message ?: context.getString(R.string.uum_unifi_unknow))
        }
    }

    private fun createCustomToast(
        message: String,
        @DrawableRes iconResId: Int?,
        duration: Int
    ): Observable<Toast> {
        // With no live activity, a plain system toast on the constructor's context is emitted at
        // once.
        val currentActivity = ActivityStackManager.getActivityStack().lastOrNull {
            !it.isFinishing && !it.isDestroyed
        } ?: return Observable.just(Toast.makeText(context, message, duration))
        return App.instance
            .observeResumedActivity()
            .filter {
                it == currentActivity
            }.scheduler()
            .map {
                val accessToastBinding = AccessToastBinding.inflate(
                    LayoutInflater.from(ContextThemeWrapper(currentActivity, R.style.AppTheme))
                )
                val toastIcon = accessToastBinding.toastIcon
                val toastText = accessToastBinding.toastText
                // The icon view is hidden when no drawable is given, as in showNormal.
                toastIcon.visibility = if (iconResId != null) View.VISIBLE else View.GONE
                iconResId?.let {
                    toastIcon.setImageResource(it)
                }
                toastText.text = message
                val toast = Toast.makeText(currentActivity, message, duration)
                toast.view = accessToastBinding.root
                // Anchors the toast at the bottom and stretches it to the full width.
                toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
                toast
            }
    }
}
