package com.privovio.basebusiness.unifi.utils

/**
 * The empty [Optional].
 */
object None : Optional<Nothing>() {
    override fun toString(): String = "None"
}
