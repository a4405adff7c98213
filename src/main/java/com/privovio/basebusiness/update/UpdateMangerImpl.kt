/*
 * Four update operations taking a Context, Activity or File; every body is empty, so each call
 * returns immediately.
 */
package com.privovio.basebusiness.update

import android.app.Activity
import android.content.Context
import java.io.File

class UpdateMangerImpl {
    fun subscribeCheckUpdate(context: Context) {
    }

    fun checkUpdate(activity: Activity?) {
    }

    fun install(context: Context, file: File?) {
    }

    fun reset() {
    }
}
