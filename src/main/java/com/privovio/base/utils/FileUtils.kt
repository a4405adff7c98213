package com.privovio.base.utils

import android.content.Context
import android.os.Environment
import java.io.File

object FileUtils {

    /**
     * The app's picture folder (external files when mounted, else internal files), made if
     * missing.
     */
    @JvmStatic
    fun getImageDir(context: Context): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(context.filesDir, Environment.DIRECTORY_PICTURES)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * Deletes a file, or a folder with everything in it; false if something could not be deleted.
     */
    @JvmStatic
    fun deleteFileOrDir(file: File?): Boolean {
        if (file == null || !file.exists()) return true
        return file.deleteRecursively()
    }
}
