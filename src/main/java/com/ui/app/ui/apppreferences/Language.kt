/*
 * A plain value holding a language's code, name and baseName, with equality over all three.
 */
package com.ui.app.ui.apppreferences

data class Language(
    val code: String,
    val name: String,
    val baseName: String
) {

}
