package com.ui.core.ui.component.authcode

import androidx.compose.ui.graphics.Color

object UiAuthCodeField {

    data class Colors(
        val text: Color,
        val error: Color,
        val fieldBorder: Color,
    )

    data class Field(
        val length: Int,
    )

    data class Params(
        val fields: List<Field>,
        val divider: String,
    ) {
        /**
         * Divider characters are not counted, so MFA gives 6 and RECOVERY gives 6 + 6 = 12.
         */
        val codeLength: Int
            get() = fields.sumOf { field -> field.length }
    }

    internal enum class Type(val params: Params) {
        MFA(
            Params(
                listOf(
                    Field(1),
                    Field(1),
                    Field(1),
                    Field(1),
                    Field(1),
                    Field(1),
                ),
                "",
            ),
        ),
        /**
         * Two groups of six characters joined by "-", for 12 code characters in all.
         */
        RECOVERY(
            Params(
                listOf(
                    Field(6),
                    Field(6),
                ),
                "-",
            ),
        ),
    }
}
