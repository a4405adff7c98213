/*
 * Gets remote resources and writes them to files in app storage. downloadResourceFile streams a
 * download straight into the given file's channel and reports progress as (total, read) pairs.
 * fetchResourceFilePath fetches the whole body as bytes, then getBytes asks getSaveFile for a
 * target path and copies the bytes there, emitting the file's absolute path. The target path is a
 * base files directory, then dirName, then a name built from fileName or an MD5 of the url, then
 * an extension taken from fileFormat or from the url.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import android.os.Environment
import com.privovio.basebusiness.App
import com.privovio.library.utils.Md5Utils
import io.reactivex.Flowable
import io.reactivex.Single
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class DownLoadUtils {
    companion object {
        private val instance: DownLoadUtils =
            SingletonHolder.holder

        fun downloadResourceFile(url: String, file: File): Flowable<Pair<Int, Int>> {
            // Opening the stream creates or truncates the file at once, before anyone subscribes
            // to the returned Flowable.
            val channel = FileOutputStream(file).channel

            return App.baseComponent.resourceRepository.downloadResource(url, null, channel)
                .map { progress -> Pair(progress.contentLength.toInt(), progress.bytesRead.toInt()) }
        }

        fun fetchResourceFilePath(
            context: Context,
            url: String,
            dirName: String,
            fileName: String? = null,
            fileFormat: String? = null
        ): Single<String> {
            return App.baseComponent.resourceRepository.fetchResource(url).flatMap {
                // The try covers only building the Single. The copy runs later inside getBytes's
                // map, so an IOException there reaches the subscriber as onError and not this
                // catch.
                try {
                    val inputStream = ByteArrayInputStream(it)
                    getBytes(context, inputStream, url, dirName, fileName, fileFormat)
                        .map { newFile -> newFile.absolutePath }
                } catch (e: IOException) {
                    e.printStackTrace()
                    throw RuntimeException("fetchResourceFilePath fail")
                }
            }
        }

        @Throws(IOException::class)
        fun getSaveFile(
            context: Context,
            url: String,
            dirName: String,
            fileName: String?,
            fileFormat: String?
        ): Single<File> {

            // Nothing here runs until subscription, and each subscription works out the path
            // again.
            return Single.create<File> { emitter ->
                var externalFilesDir = context.getExternalFilesDir(null)
                // Falls back from external app storage to internal filesDir, and as a last resort
                // to a path built by hand under external storage.
                if (externalFilesDir == null) {
                    externalFilesDir = context.filesDir
                }
                if (externalFilesDir == null) {
                    externalFilesDir = File(Environment.getExternalStorageDirectory().toString() +
                            "/Android/data/" + context.packageName + "/" + "files");
                }
                val file = File(externalFilesDir, dirName)

                if (!file.exists()) {
                    file.mkdirs()
                }

                // A null or empty fileName is replaced by the MD5 of the url, so the same url
                // always maps to the same file.
                val fileNameNew =
                    if (fileName != null && fileName.isNotEmpty()) fileName else Md5Utils.stringToMd5(
                        url
                    )

                val fileFormatNew = if (fileFormat != null && fileFormat.isNotEmpty())
                    fileFormat
                else {
                    // Query and fragment are cut before the last path segment is read. For
                    // example, ".../img/photo.jpg?size=2#top" gives "photo.jpg" and then "jpg". A
                    // segment with no dot gives "".
                    val lastSegment = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
                    lastSegment.substringAfterLast('.', "")
                }
                // With an empty extension the name ends in a bare dot, as in "name.".
                emitter.onSuccess(File(file, "${fileNameNew}.${fileFormatNew}"))

            }
        }

        @Throws(IOException::class)
        fun getBytes(
            context: Context,
            inputStream: InputStream,
            url: String,
            dirName: String,
            fileName: String?,
            fileFormat: String?
        ): Single<File> {
            // The copy happens only when the returned Single is subscribed. The stream is read
            // from its current position to its end and is not closed here, while use closes the
            // output stream.
            val saveFile = getSaveFile(context, url, dirName, fileName, fileFormat)
            return saveFile.map { file ->
                FileOutputStream(file).use { fileOutputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // The also block stores the count before it is compared, and -1 marks the end
                    // of the stream.
                    while (inputStream.read(buffer).also { length = it } != -1) {
                        fileOutputStream.write(buffer, 0, length)
                    }
                }
                if (file.exists()) {
                    file
                } else {
                    throw RuntimeException("file not exists")
                }
            }
        }
    }

    private object SingletonHolder {
        val holder = DownLoadUtils()
    }

}
