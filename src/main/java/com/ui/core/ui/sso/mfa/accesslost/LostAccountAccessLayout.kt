/*
 * Builds a screen whose content is stacked at the bottom: a close toolbar, an illustration,
 * explanatory text, a primary create-account button and a plain cancel button. Each click starts
 * the matching suspend handler of the view model in a coroutine tied to this composition.
 */
package com.ui.core.ui.sso.mfa.accesslost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.toolbar.UiToolbarDefaults
import com.ui.core.ui.sso.R
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Image
import com.ui.core.ui.util.string

import kotlinx.coroutines.launch

@Composable
fun LostAccountAccessLayout(vm: LostAccountAccessVM) {
    // The handlers are suspend functions but click lambdas are not, so clicks launch them in this
    // scope; coroutines still running are cancelled when the layout leaves composition.
    val scope = rememberCoroutineScope()
    // System-bar padding comes before keyboard padding so the content stays above both, and
    // Arrangement.Bottom keeps the children at the bottom when the column is taller than its
    // content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(bottom = UiTheme.window.margin.v.custom(20.dp)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the bottom-sheet toolbar height, and the Close icon calls the toolbar navigation
        // handler.
        UiToolbar(
            title = stringResource(R.string.ui_sso_mfa_lost_access_header),
            navigation = UiToolbar.Navigation.Close,
            onNavigationClick = { scope.launch { vm.onToolbarNavigationClicked() } },
            height = UiToolbarDefaults.appBarBottomSheetHeight,
        )
        Image(
            CommonImage.Res(R.drawable.img_mfa_lost_access),
            Modifier.height(200.dp).width(200.dp),
            scale = ContentScale.Fit,
        )
        // Body14 is enlarged to 16sp here, and its horizontal padding matches the buttons below so
        // the text and buttons line up at both edges.
        Text(
            string(CommonString.Res(R.string.ui_sso_mfa_lost_access_text)),
            Modifier.fillMaxWidth().padding(start = UiTheme.window.margin.h.large, top = 24.dp, end = UiTheme.window.margin.h.large),
            style = UiTheme.typography.regular.body14.copy(fontSize = 16.sp),
            color = UiTheme.colors.text._3,
            textAlign = TextAlign.Center,
        )
        // The 40dp top gap separates the main action from the text above it.
        UiButtonPrimary(
            text = stringResource(R.string.ui_sso_mfa_lost_access_btn_create_account),
            modifier = Modifier.fillMaxWidth().padding(start = UiTheme.window.margin.h.large, top = 40.dp, end = UiTheme.window.margin.h.large),
            onClick = { scope.launch { vm.onCreateAccountClicked() } },
        )
        // Has no top padding, so it sits directly under the primary button.
        UiButtonPlain(
            text = stringResource(R.string.ui_sso_mfa_lost_access_btn_cancel),
            modifier = Modifier.fillMaxWidth().padding(horizontal = UiTheme.window.margin.h.large),
            onClick = { scope.launch { vm.onCancelClicked() } }
        )
    }
}
