/*
 * Copies a Parcelable by writing it into a pooled Parcel and reading it back. It returns null for
 * null input and rethrows any failure.
 */
package com.privovio.basebusiness.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class ParcelUtils {
    public static <T extends Parcelable> T deepClone(@Nullable T parcelable) throws Exception {
        T ret = null;
        if (parcelable == null) {
            return null;
        }

        Parcel in = null;
        try {
            in = Parcel.obtain();
            in.writeParcelable(parcelable, 0);
            // Rewinds to the start, because writing leaves the position at the end, where the
            // written object would not be read.
            in.setDataPosition(0);
            ret  =in.readParcelable(
                    parcelable.getClass().getClassLoader()
            );
            return ret;
        } catch (Throwable e) {
            throw e;
        } finally {
            if (in != null) {
                // Runs on both success and failure, returning the Parcel to the pool.
                in.recycle();
            }
        }
    }
}
