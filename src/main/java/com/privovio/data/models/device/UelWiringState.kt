/*
 * Holds one snapshot of wiring state as a nullable list of per-port states plus a fixed set of
 * boolean flags, parcelable so it can travel in an Android Bundle or Intent.
 */
package com.privovio.data.models.device

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every flag defaults to false and the port list to null, so a state built with no arguments
 * reports no flag set and no port data.
 */
@Parcelize
data class UelWiringState(
    val portWiringStates: List<PortWiringState>? = null,

    val doorOp: Boolean = false,

    val doorC1: Boolean = false,

    val stateGround: Boolean = false,

    val stateUp: Boolean = false,

    val stateDown: Boolean = false,

    val stateStop: Boolean = false,

    val stateFull: Boolean = false,

    val carPos0: Boolean = false,

    val carPos1: Boolean = false,

    val carPos2: Boolean = false,

    val carPos3: Boolean = false,

    val carPos4: Boolean = false,

    val emerPos: Boolean = false,

    val emerNeg: Boolean = false
) : Parcelable
