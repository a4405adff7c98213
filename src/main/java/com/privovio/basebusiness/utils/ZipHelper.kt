package com.privovio.basebusiness.utils

import com.privovio.library.base.Result
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs files and folders into one zip archive on the calling thread.
 */
class ZipHelper {

    /**
     * Writes [files] into a zip at [zipPath]; a folder goes in with everything below it, under
     * its own name. Gives the zip file, or the error that stopped the writing.
     */
    fun blockCompress(files: List<File>, zipPath: String): Result<File> {
        val zipFile = File(zipPath)
        return try {
            ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
                files.forEach { addEntry(zip, it, it.name) }
            }
            Result.success(zipFile)
        } catch (e: Exception) {
            Result.fail(e)
        }
    }

    private fun addEntry(zip: ZipOutputStream, file: File, entryName: String) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { addEntry(zip, it, "$entryName/${it.name}") }
        } else if (file.exists()) {
            zip.putNextEntry(ZipEntry(entryName))
            file.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
    }
}
