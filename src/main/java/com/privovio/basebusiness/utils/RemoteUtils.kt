/*
 * Shows the app-rating prompt on a visible screen and builds cache file paths for captured
 * remote-view frames. showAppRate picks the newest live activity, excluding any named
 * RtcViewActivity. It waits for that activity's next resume, plus 500 ms, and then asks
 * appRateManager to show the prompt.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.privovio.basebusiness.App
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.library.utils.Md5Utils
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import java.io.File
import java.util.concurrent.TimeUnit
import timber.log.Timber

object RemoteUtils {
    private val logger: Logger = LoggerManager.get().getLogger("ui", "RemoteUtils")

    @JvmStatic
    fun showAppRate() {
        logger.i("showAppRate")
        //弹出评分的时候界面一定为可见界面
        val activity = ActivityStackManager
            .getActivityStack()
            .filter { it.javaClass.simpleName != "RtcViewActivity" }
            .findLast { !it.isFinishing && !it.isDestroyed }

        // If no suitable activity exists, no prompt is shown.
        if (activity != null) {
            App.instance
                .observeResumedActivity()
                .filter { it == activity }
                .delay(500L, TimeUnit.MILLISECONDS)
                .scheduler()
                .firstOrError()
                .subscribe({
                    if (activity is AppCompatActivity) {
                        Timber.d("appRateManager show")
                        App.getBaseComponent().appRateManager.show(activity)
                    }
                }, {
                    Timber.e("===error==>${it.printStackTrace()}")
                })
        }
    }

    @JvmStatic
    fun getCaptureFramePath(context: Context, uniqueId: String): String {
        val cacheDir = Utils.getRemoteViewDir(context)
        // The MD5 of uniqueId gives the same file name for the same id, so a later capture reuses
        // the earlier path.
        val doorImageName = Md5Utils.stringToMd5(uniqueId) + ".jpg"
        return cacheDir + File.separator + doorImageName
    }
}
