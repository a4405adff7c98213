/*
 * Packages the log directory into a zip, then encrypts it into a .sf file for feedback upload.
 * getZipFile chains the steps in a Single. collectLogs prunes rotated logs and returns the
 * directory, compressToZip writes feedback.zip beside that directory, and encryptLogs seals the
 * zip with a libsodium sealed box into a freshly cleared feedback_sf folder. Any exception thrown
 * along the way reaches the subscriber as an error.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import android.util.Log
import com.privovio.library.base.Result
import io.reactivex.Single
import org.libsodium.jni.Sodium
import org.libsodium.jni.SodiumJNI
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UploadUtils {
    // Recipient public key for the sealed boxes
    private val RECIPIENT_PK = ByteArray(32)
    private const val TAG = "UploadUtils"

    @JvmStatic
    fun getZipFile(context: Context, path: String =  Utils.getLogDir(context)): Single<Result<File>> {
        return Single.create<List<File>> { emitter ->
            val files = collectLogs(path)
            if (files != null) {
                emitter.onSuccess(files)
            } else {
                emitter.onError(RuntimeException("files is empty"))
            }
        }.map { files ->
            return@map compressToZip(path, files)
        }.map {
            // The zip result's data is cast to File; if it holds anything else, the cast throws
            // and the Single errors.
            return@map encryptLogs(it.data as File)
        }
    }

    @Throws(IOException::class)
    fun encryptLogs(file: File): Result<File> {
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)
        val currentTime = sdf.format(Date())
        // Clearing the folder deletes earlier outputs, so only the file written now remains there.
        val sfFile = File(file.parent + File.separator + "feedback_sf")
        if (!sfFile.exists()) {
            sfFile.mkdirs()
        } else {
            sfFile.listFiles()?.forEach { it.delete() }
        }
        val pfFile = File(sfFile.absolutePath + File.separator + "/access_app_android_2.16.1(2534)_${currentTime}" + ".sf")
        val inputFile = BufferedInputStream(FileInputStream(file))
        val outputFile = FileOutputStream(pfFile)
        val buffer = ByteArray(1024 * 1024)
        // A sealed box adds crypto_box_sealbytes() of overhead to the message length.
        val targetSize =  1024 * 1024 + SodiumJNI.crypto_box_sealbytes()
        val encryptResultMessageByte = ByteArray(targetSize)
        var read = 0
        // Each chunk read is padded with zeros to the full 1 MiB and sealed whole, so every output
        // block is exactly targetSize bytes. Example: a 2.5 MiB zip gives three blocks, the last
        // holding 0.5 MiB of data and 0.5 MiB of zeros.
        while (inputFile.read(buffer).also { read = it } != -1) {
            buffer.fill(0, read, buffer.size)
            Sodium.crypto_box_seal(encryptResultMessageByte, buffer, buffer.size, RECIPIENT_PK)
            outputFile.write(encryptResultMessageByte,0, targetSize)
        }
        inputFile.close()
        outputFile.close()
        return if (pfFile.exists()) {
            Result.success(pfFile)
        } else {
            Result.fail(RuntimeException("encryptLogs error"))
        }

    }

    private fun collectLogs(path: String): List<File> {
        val files: MutableList<File> = ArrayList(1)
        val file = File(path)
        if (file.exists()) {
            // Prunes rotated uid logs, then adds the directory itself as the single list entry; a
            // missing directory yields an empty list.
            removeOldLog4jLogs(file.absolutePath, "uid", 2)
            files.add(file)
        }
        return files
    }

    private fun compressToZip(path: String, files: List<File>): Result<File>{
        val zipFile = File(File(path).parent + "/feedback.zip")
        if (zipFile.exists()) {
            zipFile.delete()
        }
        return ZipHelper().blockCompress(files, zipFile.absolutePath)
    }

    /**
     * 删除log4j日志旧文件
     * @param saveCount 历史文件保留个数
     */
    private fun removeOldLog4jLogs(directory: String, prefix: String, saveCount: Int) {
        val files = File(directory).listFiles { dir, name ->
            name.contains(
                "${prefix}.log."
            )
        }
        // The count covers all matching files, not only old ones. With uid.log.1 and uid.log.5
        // there are two entries, so nothing is deleted.
        if (files == null || files.size <= saveCount) return
        for (file in files) {
            try {
                // With saveCount 2, suffixes 0 and 1 are kept and 2 or higher are deleted. A
                // non-numeric suffix throws, is logged, and the file is kept.
                if (file.name.replace("${prefix}.log.", "").toInt() > (saveCount - 1)) {
                    file.delete()
                }
            } catch (e: Exception) {
                Log.w(TAG, "removeOldLog4jLogs: prefix=${prefix}${e.message}")
            }
        }
        // 更新日志
        File(directory).listFiles { dir, name ->
            name.contains(
                "${prefix}.log."
            )
        }
    }
}
