/*
 * Glide model wrapping a resource path; equal paths compare equal.
 */
package com.privovio.basebusiness.imageloader.glide

import androidx.annotation.Keep

@Keep
data class ResourceModel(val path:String?)
