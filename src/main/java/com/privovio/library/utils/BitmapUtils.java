/*
 * Writes a bitmap to a path as JPEG at quality 80, replacing any file already there, and returns
 * whether compression reported success.
 */
package com.privovio.library.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        File tempFile = new File(path);
        if (tempFile.exists()) {
            // The result of delete is ignored; opening the FileOutputStream below truncates an
            // existing file anyway.
            tempFile.delete();
        }
        FileOutputStream out = null;
        boolean result = false;
        try {
            out = new FileOutputStream(tempFile);
            // result stays false if the file cannot be opened, since that exception is only
            // printed.
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A failure while closing is printed but does not turn a true result into false.
        return result;
    }
}
