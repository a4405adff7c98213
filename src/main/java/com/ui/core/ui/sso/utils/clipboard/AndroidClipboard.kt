package com.ui.core.ui.sso.utils.clipboard

import android.content.ClipboardManager
import android.content.Context

/** Reads the text on the clipboard, so a copied code can be pasted into the code field. */
class AndroidClipboard(context: Context) {

    private val clipboard: ClipboardManager? = context.getSystemService(ClipboardManager::class.java)

    /** The clipboard's first text, or null when it holds none. */
    fun text(): String? = clipboard?.primaryClip
        ?.takeIf { it.itemCount > 0 }
        ?.getItemAt(0)
        ?.text
        ?.toString()
}
