package com.privovio.basebusiness.utils

object FlavorsUtils {
    /**
     * Always returns true here.
     */
    fun isMobileFlavors():Boolean{
        return true
    }
}
