/*
 * Decides when to ask the user to rate the app and shows the matching prompt. It keeps its
 * counters and timestamps in the private "appRate" preferences, so they survive restarts. A caller
 * runs init with an AppRateConfig and a feedback callback, then calls show after each counted
 * operation. show checks the enable flag, the opt-out flag, both cooldown windows and the
 * operation counter before opening the rating dialog. The dialog's items lead to the Play in-app
 * review, the Play Store page, or a feedback dialog that runs the callback, while internal users
 * on a Play build skip the dialog and go straight to the in-app review.
 */
package com.privovio.basebusiness.apprate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.AppRateListviewBinding
import com.privovio.log.LoggerManager
import java.util.concurrent.TimeUnit

/**
 * app评价调用类
 *
 * 一体适配：分内外部用户
 * 外部用户：引导google play 五星评价，否则是内部形式的功能不好/好用反馈，内部形式反馈
 * 内部用户：Play版本引导五星评价
 * 其他版本：引导google play五星评价，否则不反馈
 *
 * AppRateConfig的配置：
 * 内外部用户都受 enable / debug控制
 * 外部用户受 appRateIntervalDays, appRateLikeIntervalDays, operationCount控制
 * 内部用户受 appRateIntervalDays, appRateLikeIntervalDays, internalOperationCount控制
 */
class AppRateManager(private val context: Context) {
    /**
     * Set only by init, and show reads it first, so calling show before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appRateConfig: AppRateConfig
    private val appRatePreference: SharedPreferences = context.getSharedPreferences("appRate", Context.MODE_PRIVATE)
    private val logger = LoggerManager.get().getLogger("UI", "AppRateManager")

    /**
     * Does nothing until init replaces it; it runs when the user taps the positive button of the
     * feedback dialog.
     */
    private var gotoFeedback: () -> Unit = {}

    /**
     * 上次弹AppStore评价框时间
     */
    private var showAppStoreTime: Long
        get() {
            // A missing key reads as 0, so the elapsed-days check in show passes on first use.
            return appRatePreference.getLong("showAppStoreTime", 0)
        }
        set(value) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next read in the same process already sees the new value.
            appRatePreference.edit().putLong("showAppStoreTime", value).apply()
        }

    /**
     * 选择评论界的Like的时间
     */
    private var rateLikeTime: Long
        get() {
            return appRatePreference.getLong("rateLikeTime", 0)
        }
        set(value) {
            logger.d("rateLikeTime " + value)
            appRatePreference.edit().putLong("rateLikeTime", value).apply()
        }

    /**
     * 上次弹AppStore评价框的时候App版本
     */
    private var showAppStoreAppVersionName: String
        get() {
            return appRatePreference.getString("showAppStoreAppVersionName", "")!!
        }
        set(value) {
            appRatePreference.edit().putString("showAppStoreAppVersionName", value).apply()
        }

    /**
     * 外部用户的操作计数
     */
    private var operationCount: Int
        get() {
            return appRatePreference.getInt("operationCount", 0)
        }
        set(value) {
            appRatePreference.edit().putInt("operationCount", value).apply()
        }

    /**
     * 内部用户的操作计数
     */
    private var internalOperationCount: Int
        get() {
            return appRatePreference.getInt("internalOperationCount", 0)
        }
        set(value) {
            appRatePreference.edit().putInt("internalOperationCount", value).apply()
        }

    /**
     * don't ask again
     */
    private var dontAskAgain: Boolean
        get() {
            return appRatePreference.getBoolean("dontAskAgain", false)
        }
        set(value) {
            appRatePreference.edit().putBoolean("dontAskAgain", value).apply()
        }


    /**
     * increase OperationCount
     */
    private fun increaseOperationCount() {
        // Both counters rise together whether or not the user is internal; show chooses which one
        // to compare.
        operationCount += 1
        internalOperationCount += 1
    }

    /**
     * update OperationCount
     */
    fun updateOperationCount(count: Int) {
        // show passes 0 after it decides to prompt, so counting starts over from there.
        operationCount = count
        internalOperationCount = count
    }

    /**
     * 初始化AppRateConfig和GotoFeedBack
     */
    fun init(config: AppRateConfig, gotoFeedback: () -> Unit) {
        this.appRateConfig = config
        this.gotoFeedback = gotoFeedback
    }

    /**
     * 重置记录
     */
    fun reset() {
        // Clears every key in the "appRate" file, including dontAskAgain; the timestamps fall back
        // to 0, so the next show passes both cooldown checks.
        appRatePreference.edit().clear().apply()
    }

    /**
     * 主流程
     */
    fun show(activity: FragmentActivity) {
        if (!appRateConfig.enable) {
            return
        }

        // Set only by the fourth item of the external dialog, this blocks every later prompt until
        // reset clears it.
        if (dontAskAgain) {
            return
        }

        val now = System.currentTimeMillis()
        // toDays truncates and the comparison is strict: with a 30-day interval, 30.9 elapsed days
        // gives 30, which is not greater than 30, so the prompt waits until 31 full days have
        // passed.
        val timeValid1 = TimeUnit.MILLISECONDS.toDays(now - showAppStoreTime) > appRateConfig.appRateIntervalDays
        // rateLikeTime is written only when the first dialog item is chosen, so this second window
        // starts from that choice.
        val timeValid2 = TimeUnit.MILLISECONDS.toDays(now - rateLikeTime) > appRateConfig.appRateLikeIntervalDays

        val timeValid = timeValid1 && timeValid2
        logger.i("valid $timeValid " +
            "${TimeUnit.MILLISECONDS.toDays(now - showAppStoreTime)} $timeValid1 " +
            "${TimeUnit.MILLISECONDS.toDays(now - rateLikeTime)} $timeValid2, isInternalUser: ${appRateConfig.isInternalUser}")

        // Counting happens before the time gate, so operations done during a cooldown still add
        // toward the threshold.
        increaseOperationCount()

        // debug skips only the cooldown windows; the operation threshold below still applies.
        if (!timeValid && !appRateConfig.debug) {
            return
        }

        // 操作数校验
        if (appRateConfig.isInternalUser) {
            // The counter must exceed the threshold: with the default internalOperationCount of 1,
            // the first call returns here and the second one prompts.
            if (internalOperationCount <= appRateConfig.internalOperationCount) {
                return
            }
        } else {
            // With the default operationCount of 3, counts 1 to 3 return here and the fourth call
            // reaches the dialog.
            if (operationCount <= appRateConfig.operationCount) {
                return
            }
        }

        // Both counters restart from zero before the prompt, so the next one needs another full
        // run of operations.
        updateOperationCount(0)
        showRateDialog(activity, gotoFeedback)
    }

    /**
     * 内部弹框实现
     * 分内外部用户，内部用户在Play版本时直接引导Google Play评价
     */
    private fun showRateDialog(activity: FragmentActivity, gotoFeedback: () -> Unit) {
        val isInternal = appRateConfig.isInternalUser
        // 外部用户：引导google play 五星评价，否则是内部形式的功能不好/好用反馈，内部形式反馈
        // 内部用户：Play版本引导五星评价
        if (appRateConfig.isPlayVersion && isInternal) {
            logger.d("showRateDialog play version ")
            showAppStoreTime = System.currentTimeMillis()
            showAppStoreAppVersionName = getAppCurrentVersionName(context)
            reviewByGooglePlay(activity, true)
            return
        }

        // 用户提示
        val (title, description, listItems) = if (isInternal) {
            Triple(
                context.getString(R.string.apprate_review_title_internal, appRateConfig.appName),
                context.getString(R.string.apprate_review_description_internal),
                arrayOf(
                context.getString(R.string.apprate_review_rate, appRateConfig.appName),
                context.getString(R.string.apprate_review_not_now))
            )
        } else {
            Triple(
                context.getString(R.string.apprate_review_title),
                context.getString(R.string.apprate_review_description, appRateConfig.appName),
                arrayOf(
                    context.getString(R.string.apprate_review_great),
                    context.getString(R.string.apprate_review_useful),
                    context.getString(R.string.apprate_review_don_like),
                    context.getString(R.string.apprate_review_dont_ask_again)
                )
            )
        }

        val binding = AppRateListviewBinding.inflate(activity.layoutInflater)
        // Remove list divider.
        binding.root.setDivider(null)
        // Apply a new array adapter.
        binding.root.adapter = ArrayAdapter(
            context,
            R.layout.app_rate_text_view,
            R.id.tvText,
            listItems
        )

        val alertDialog = MaterialAlertDialogBuilder(activity, R.style.RateAlertDialogStyle)
            .setTitle(title)
            .setMessage(description)
            .setView(binding.root)
            .create()

        // The dialog is created first so this listener can dismiss it after the chosen item is
        // handled.
        binding.root.setOnItemClickListener { parent, view, position, id ->
            handleAppRateItemClick(position, isInternal, activity, gotoFeedback)
            alertDialog.dismiss()
        }

        // The cooldown timestamp is saved when the dialog is actually displayed, not when it is
        // built.
        alertDialog.setOnShowListener {
            logger.d("showRateDialog")
            showAppStoreTime = System.currentTimeMillis()
            showAppStoreAppVersionName = getAppCurrentVersionName(context)
        }
        alertDialog.show()
    }

    private fun handleAppRateItemClick(position: Int, isInternal: Boolean, activity: FragmentActivity, gotoFeedback: () -> Unit) {
        when (position) {
            // The first item starts the appRateLikeIntervalDays cooldown; internal users go to the
            // store page, external users get the in-app review only when both showGoogleAppRate
            // and isPlayVersion are true.
            0 -> {
                rateLikeTime = System.currentTimeMillis()
                if (isInternal) {
                    reviewByGooglePlay(activity, false)
                } else {
                    reviewByGooglePlay(activity, appRateConfig.showGoogleAppRate && appRateConfig.isPlayVersion)
                }
            }
            1 -> {
                // For internal users position 1 is the not-now item, so nothing follows; external
                // users get the feedback dialog.
                if (!isInternal) {
                    showFeedbackDialog(activity, gotoFeedback)
                }
            }
            2 -> {
                showFeedbackDialog(activity, gotoFeedback)
            }
            // Only the external list has a fourth item.
            3 -> {
                dontAskAgain = true
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun reviewByGooglePlay(activity: Activity, showGoogleAppRate: Boolean) {
        if (showGoogleAppRate) {
            // requestReviewFlow is asynchronous; a failed request, a null result or a failed
            // launch all fall back to opening the store page.
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    if (reviewInfo == null) {
                        reviewToGooglePlay(activity)
                    } else {
                        val flow = manager.launchReviewFlow(activity, reviewInfo)
                        flow.addOnCompleteListener {
                            logger.i("launchReviewFlow complete")
                        }.addOnFailureListener {
                            logger.i("launchReviewFlow fail")
                            reviewToGooglePlay(activity)
                        }
                    }
                } else {
                    // There was some problem, fall back to the Play Store page.
                    reviewToGooglePlay(activity)
                }
            }
        } else {
            reviewToGooglePlay(activity)
        }
    }

    // 引导用户使用Google Play评论
    private fun reviewToGooglePlay(activity: Activity) {
        try {
            // setPackage limits the view intent to the Play Store app; if startActivity throws,
            // for example because no activity handles it, the catch below only prints the trace.
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appRateConfig.packageName)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            intent.setPackage("com.android.vending")
            activity.startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showFeedbackDialog(activity: FragmentActivity, gotoFeedback: () -> Unit) {

        // Both buttons close the dialog; only the positive one runs the feedback callback given to
        // init.
        val builder = MaterialAlertDialogBuilder(activity, R.style.RateAlertDialogStyle)
        builder.setTitle(R.string.apprate_give_feedback_title)
            .setMessage(R.string.apprate_give_feedback_description)
            .setNegativeButton(R.string.apprate_review_not_now) { dialog, id ->
            }
            .setPositiveButton(R.string.apprate_review_feedback) { dialog, id ->
                gotoFeedback()
            }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * get Current Version's name
     */
    private fun getAppCurrentVersionName(context: Context): String {
        // Stays an empty string when the package lookup throws or versionName is null.
        var currentVersionName = ""
        try {
            // Get the package info
            val pm: PackageManager = context.packageManager
            val pi: PackageInfo = pm.getPackageInfo(context.packageName, 0)
            currentVersionName = pi.versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentVersionName
    }

}
