/*
 * Parcelable Gson model of a caller graph as edge and vertex lists, either of which may be null.
 */
package com.privovio.data.models.device

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CallerTopology(
    @SerializedName("edges") val edges: List<Edge>? = null,
    @SerializedName("vertices") val vertices: List<Vertices>? = null
) : Parcelable
