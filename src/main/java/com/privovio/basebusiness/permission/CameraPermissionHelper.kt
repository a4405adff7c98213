/*
 * Holds, inside a nested Impl bound to a Context, the single permission string it requires.
 */
package com.privovio.basebusiness.permission

import android.Manifest
import android.content.Context

class CameraPermissionHelper {

    class Impl(
        private val context: Context
    ) {

        private val requiredCameraPermission: String = Manifest.permission.CAMERA
    }
}
