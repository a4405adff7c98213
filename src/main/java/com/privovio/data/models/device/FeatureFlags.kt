package com.privovio.data.models.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The feature flags a protect camera reports; the app reads whether it has a package camera.
 */
@Parcelize
data class FeatureFlags(
    @SerializedName("hasPackageCamera") val hasPackageCamera: Boolean = false,
) : Parcelable
