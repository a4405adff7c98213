package com.privovio.basebusiness.utils

import android.content.Context
import androidx.annotation.RawRes
import io.reactivex.Single
import java.nio.charset.Charset

/**
 * The AssetFileReader contains useful methods for reading raw resource files.
 */
object AssetFileReader {

    /**
     * Method for reading content from a raw resource file.
     *
     * @return [Single] which returns string content of the file, or if error as [Throwable].
     */
    fun readFile(context: Context, @RawRes assetId: Int): Single<String> {
        // This runs on subscribe. An exception from opening or reading reaches subscribers as
        // onError, and use closes the stream either way.
        return Single.create { emitter ->
            context.resources.openRawResource(assetId).use { stream ->
                val buffer = ByteArray(stream.available())
                stream.read(buffer)
                // The whole resource is decoded as UTF-8.
                val charset = Charset.forName("UTF-8")
                emitter.onSuccess(String(buffer, charset))
            }
        }
    }
}
