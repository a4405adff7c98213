/*
 * Sealed parent of the parcelable form values; the subclasses here narrow the label type from Any
 * to String.
 */
package com.privovio.data.models.approvals

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class FormComponentValue : Parcelable {
    abstract val componentName: String
    abstract val componentId: String?
    abstract val label: Any
}
