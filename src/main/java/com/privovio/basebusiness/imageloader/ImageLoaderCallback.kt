/*
 * GlideImageLoader notifies this when a load started with a callback succeeds or fails.
 */
package com.privovio.basebusiness.imageloader

interface ImageLoaderCallback {
    fun onSuccess()
    fun onError()
}
