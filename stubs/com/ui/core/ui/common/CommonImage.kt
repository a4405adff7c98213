// Stand-in for the UI kit library's com.ui.core.ui.common.CommonImage (library not served): a full-colour picture,
// from a resource or loaded from a URL (with a placeholder while loading and a fallback on failure).
package com.ui.core.ui.common

import androidx.annotation.DrawableRes
import java.net.URI

interface CommonImage : CommonDrawable {

    data class Res(
        @DrawableRes val res: Int,
        override val contentDescription: CommonString? = null,
    ) : CommonImage, CommonDrawable.Local.Resource {
        override val resource: Int get() = res
    }

    data class Url(
        override val url: URI,
        override val placeholder: CommonDrawable.Local? = null,
        override val fallback: CommonDrawable.Local? = null,
        override val contentDescription: CommonString? = null,
    ) : CommonImage, CommonDrawable.IO.Url
}
