package com.ui.core.ui.sso.mfa.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ui.core.ui.theme.UiTheme

/**
 * The large title at the top of a sign-in wizard step.
 */
@Composable
fun UiWizardHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = UiTheme.colors.text._1,
        style = UiTheme.typography.bold.header20,
    )
}

/**
 * The explaining line under a wizard step's title.
 */
@Composable
fun UiWizardSubheader(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = UiTheme.colors.text._2,
        style = UiTheme.typography.regular.body14,
    )
}
