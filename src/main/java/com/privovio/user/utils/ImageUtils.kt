/*
 * Renders a view off-screen into a bitmap and writes a bitmap to an app-specific folder as a PNG.
 * createBitmapFromLayout measures the view at its natural size, lays it out and draws it onto an
 * ARGB_8888 bitmap, which saveBitmapToLocal can then store, returning the file's absolute path or
 * an empty string on failure.
 */
package com.privovio.user.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

object ImageUtils {

    fun createBitmapFromLayout(view: View): Bitmap {
        // Size 0 with UNSPECIFIED lets the view pick its own size; if it measures 0 wide or high,
        // Bitmap.createBitmap throws.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        // 设置视图大小
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // 创建空白的bitmap
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        // 将bitmap 交给view 画布
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun saveBitmapToLocal(context: Context, bitmap: Bitmap,dirName:String,fileName: String): String {
        // Prefers the external app-specific files directory, else the internal one.
        val pictureFolder = context.getExternalFilesDir(null) ?: context.filesDir
        ?: File("${Environment.getExternalStorageDirectory()}/Android/data/${context.packageName}/files")
        val appDir = File(pictureFolder, "$dirName")
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // ".png" is appended, so fileName needs no extension; an existing file of that name is
        // overwritten.
        val file = File(appDir, "$fileName.png")
        Timber.e("saveBitmapToLocal  "+file.absoluteFile)
        val fos: FileOutputStream
        try {
            fos = FileOutputStream(file)
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        return try {
            // 把bitmap保存到本地
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } finally {
            // Runs on success and failure; an IOException from close is not caught.
            fos.close()
        }
    }
}
