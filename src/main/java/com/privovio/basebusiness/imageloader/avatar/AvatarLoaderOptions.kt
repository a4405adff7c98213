/*
 * Immutable snapshot of the avatar fallback settings. AvatarLoader fills the Builder's public
 * fields, and build() copies them into this class.
 */
package com.privovio.basebusiness.imageloader.avatar

import androidx.annotation.ColorInt

class AvatarLoaderOptions(
    val firstName: String?,
    val lastName: String?,
    val name: String?,
    val withBorder: Boolean,
    val backGroundColor: Int,
    val radius: Int
) {

    constructor(builder: Builder) : this(
        builder.firstName,
        builder.lastName,
        builder.name,
        builder.withBorder,
        builder.backgroundColor,
        builder.radius
    )

    class Builder {

        // backgroundColor and withBorder have private setters, and the Builder's code never
        // changes them, so they stay 0 and false.
        @ColorInt
        var backgroundColor: Int = 0
            private set
        var withBorder: Boolean = false
            private set
        var firstName: String? = ""
        var radius: Int = 0
        var lastName: String? = ""
        var name: String? = ""

        constructor()

        fun build(): AvatarLoaderOptions {
            return AvatarLoaderOptions(this)
        }

    }

    companion object {

    }
}
