// Stand-in for the UI kit library's com.ui.core.ui.common.CommonDrawable (library not served): a picture drawn
// from local data (vector, bitmap, resource) or loaded from a URL or file by the UiImageLoader.
package com.ui.core.ui.common

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import java.net.URI

interface CommonDrawable {
    val contentDescription: CommonString?

    interface Local : CommonDrawable {
        interface Vector : Local {
            val vector: ImageVector
        }

        interface BitmapImage : Local {
            val imageBitmap: ImageBitmap
        }

        interface Resource : Local {
            val resource: Int
        }
    }

    sealed interface IO : CommonDrawable {
        /** Drawn while loading; null for none. */
        val placeholder: Local? get() = null

        /** Drawn when loading fails; null for none. */
        val fallback: Local? get() = null

        interface Url : IO {
            val url: URI
        }

        interface File : IO {
            val file: java.io.File
        }
    }
}
