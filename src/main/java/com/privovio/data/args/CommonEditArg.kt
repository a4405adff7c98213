/*
 * Sealed Parcelable base holding an argument, an optional actor and a save flag.
 */
package com.privovio.data.args

import android.os.Parcelable

sealed class CommonEditArg<A : Parcelable, T : Parcelable>(
    open val arg: T,
    open val actor: A?,
    open val saveMode: Boolean = true
) : Parcelable
