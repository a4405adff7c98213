/*
 * Lets a UbiquitiProduct look up its image resources in ImagesHolder; returns null when the
 * product has no entry.
 */
package com.ui.devicecatalog

val UbiquitiProduct.imgRes: UiProductImageRes?
    get() {
        return ImagesHolder.images[this]
    }
