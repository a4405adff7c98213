/*
 * Renders a sign-in screen with two ways to authenticate, split by an "or" divider: two numbered
 * steps showing a web address and a code, and a QR code. A sign-in button sits below them.
 * SsoTokenAuthPane collects the view model's state and picks a landscape or portrait layout from
 * the context. Both layouts pass the same state to CodeAuthSteps and QrCodeContainer, which show
 * shimmer placeholders while the state is Loading and the real code and QR image once it is
 * Loaded. Toolbar and button clicks go back to the view model, and getPreviewVm supplies a
 * fixed-state view model for previews.
 */
package com.ui.app.ui.authentication.sso.token

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.ui.access.app.R
import com.ui.app.ui.authentication.sso.token.SsoTokenAuthPane.VM
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.shimmer.uiShimmer
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.util.HorizontalSpacer
import com.ui.core.ui.theme.UiTheme
import com.privovio.basebusiness.extensions.isLandscape
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun SsoTokenAuthPane(vm: VM) {
    // Reading the collected value here makes the whole pane recompose each time the flow emits a
    // new state.
    val state = vm.state().collectAsState().value
    val isLandscape = LocalContext.current.isLandscape()

    // Landscape groups the logo, card and button around the vertical center with 10dp gaps.
    // Portrait uses SpaceBetween, which pushes the content and the button apart when the column
    // has spare height.
    val verticalArrangement =
        when {
            isLandscape -> Arrangement.spacedBy(10.dp, Alignment.CenterVertically)
            else -> Arrangement.SpaceBetween
        }

    // Read once here and passed down as a parameter, so both divider composables draw in the same
    // theme color.
    val dividerColor = UiTheme.colors.divider

    Column(
        Modifier.background(UiTheme.colors.surface.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close toolbar shows only when the view model reports forced auth, and its navigation
        // click goes straight back to the view model.
        if (vm.isForceAuth()) {
            UiToolbar(
                Modifier.fillMaxWidth(),
                navigation = UiToolbar.Navigation.Close,
                onNavigationClick = { vm.onNavigationClicked() }
            )
        }

        // weight(1f) gives the scroll area whatever height the optional toolbar leaves. Because
        // padding comes after verticalScroll, it is applied inside the scrolled content, not
        // around the viewport.
        Column(
            Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = UiTheme.window.margin.h.default,
                    vertical = if (isLandscape || vm.isForceAuth()) {
                        0.dp
                    } else {
                        UiTheme.window.margin.h.default
                    }
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = verticalArrangement,
        ) {
            // LandscapeContent emits the logo and the card as separate children of this column, so
            // the arrangement above spaces them as well.
            if (isLandscape) LandscapeContent(state, dividerColor)
            else PortraitContent(state, dividerColor)

            // As the last child, the button is what SpaceBetween pushes to the bottom in portrait.
            UiButtonPlain(
                onClick = vm::signInClicked,
                text = stringResource(R.string.auth_code_sign_in)
            )
        }
    }
}

/**
 * Fills the width and wraps the height, centering its children with 16dp between them. The
 * caller's modifier is applied before these size modifiers.
 */
@Composable
private fun ContentColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier.wrapContentHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        content = content,
        horizontalAlignment = Alignment.CenterHorizontally
    )
}

/**
 * This RowScope variant takes an equal share of the row's width through weight(1f) and adds 16dp
 * padding on every side.
 */
@Composable
private fun RowScope.ContentColumn(
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        Modifier
            .wrapContentHeight()
            .weight(1f)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        content = content,
        horizontalAlignment = Alignment.CenterHorizontally
    )
}

/**
 * The two lines each take weight(1f), so they split whatever width the "OR" label leaves and stay
 * the same length.
 */
@Composable
private fun DividerRow(dividerColor: Color) {
    Row(
        modifier = Modifier.wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = dividerColor
        )

        DividerText()

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = dividerColor
        )
    }
}

/**
 * The vertical lines can only stretch because LandscapeContent gives its row a bounded height
 * through height(IntrinsicSize.Min). Each line gets half of the height the label leaves.
 */
@Composable
private fun DividerColumn(dividerColor: Color) {
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        VerticalDivider(
            modifier = Modifier.fillMaxHeight().weight(1f),
            color = dividerColor
        )

        DividerText()

        VerticalDivider(
            modifier = Modifier.fillMaxHeight().weight(1f),
            color = dividerColor
        )
    }
}

@Composable
private fun DividerText() {
    // Kotlin's uppercase() uses the invariant locale, not the device locale.
    Text(
        text = stringResource(
            R.string.generic_or
        ).uppercase(),
        style = UiTheme.typography.regular.label12,
        color = UiTheme.colors.text._4
    )
}

/**
 * width(IntrinsicSize.Max) sizes the card to its widest child rather than the screen. weight(1f,
 * false) caps its height at the space the button leaves without forcing it to fill that space.
 */
@Composable
private fun ColumnScope.PortraitContent(state: VM.State, dividerColor: Color) {
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .fillMaxHeight()
            .padding(vertical = UiTheme.window.margin.h.default)
            .weight(1f, false),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo keeps its top-start alignment and has 24dp padding at the start, end and
        // bottom, which separates it from the card below.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Logo(59.dp)
        }

        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    UiTheme.colors.surface.content,
                    RoundedCornerShape(16.dp)
                )
                .padding(horizontal = UiTheme.window.margin.h.large, vertical = UiTheme.window.margin.v.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uneven padding, 28dp at the top and 32dp at the bottom, sets the steps off from the
            // card edge and the divider.
            ContentColumn(
                modifier = Modifier.padding(bottom = 32.dp, top = 28.dp)
            ) {
                CodeAuthSteps(state, false)
            }

            DividerRow(dividerColor)

            // The extra 16dp horizontal padding narrows the QR area compared with the steps above
            // it.
            ContentColumn(modifier = Modifier.padding(vertical = 32.dp, horizontal = 16.dp)) {
                QrCodeContainer(state = state)
            }
        }
    }
}

@Composable
private fun NumberCircle(number: Int) {
    // A fixed 28dp circle with the number centered, so one-digit and two-digit steps take the same
    // space.
    Box(
        modifier = Modifier
            .size(28.dp)
            .background(UiTheme.colors.base.neutral._4, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "$number",
            style = UiTheme.typography.bold.body14,
            color = UiTheme.colors.text._1
        )
    }
}

/**
 * Landscape form of a step: the number circle, then an icon and title row, then the value, stacked
 * and centered with 8dp gaps.
 */
@Composable
private fun VerticalStep(step: Int, iconRes: Int, title: String, value: String?, spaced: Boolean = false) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Circle
        NumberCircle(step)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = UiTheme.colors.base.neutral._10
            )
            HorizontalSpacer(8.dp)
            StepTitle(title)
        }

        // Value
        StepValue(value, spaced = spaced)
    }
}

/**
 * Portrait form of a step: the title takes weight(1f) so it wraps, while the value stays against
 * the right edge. The 16dp spacer adds to the row's 8dp spacing.
 */
@Composable
private fun HorizontalStep(step: Int, title: String, value: String?, spaced: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NumberCircle(step)

        StepTitle(title, modifier = Modifier.weight(1f))

        HorizontalSpacer(16.dp)

        // While the value is null, the placeholder bar covers a quarter of the width the value
        // receives, narrower than the 0.4 default used in VerticalStep.
        StepValue(value, alignRight = true, spaced = spaced, shimmerFillFraction = 0.25f)
    }
}

@Composable
private fun Logo(size: Dp) {
    val modifier = Modifier.size(size)
    Image(
        painter = painterResource(R.drawable.ic_logo_rethinking),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * Emits the logo and the card directly into the caller's column, with no wrapping container.
 */
@Composable
private fun LandscapeContent(state: VM.State, dividerColor: Color) {
    Logo(47.dp)

    // height(IntrinsicSize.Min) bounds the row to its tallest child, which lets the divider and
    // the QR column use fillMaxHeight. The two side columns each use weight(1f), so they get equal
    // widths.
    Row(
        Modifier
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Min)
            .background(
                UiTheme.colors.surface.content,
                RoundedCornerShape(16.dp)
            )
            .padding(horizontal = UiTheme.window.margin.h.large, vertical = UiTheme.window.margin.v.default),
        horizontalArrangement = Arrangement.spacedBy(
            UiTheme.window.margin.h.default,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top
    ) {
        ContentColumn { CodeAuthSteps(state, true) }

        DividerColumn(dividerColor)

        Column(
            modifier = Modifier.fillMaxHeight().weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            QrCodeContainer(state = state)
        }
    }
}

@Composable
private fun CodeAuthSteps(state: VM.State, isLandscape: Boolean) {
    val step1 = stringResource(R.string.auth_code_step_web)
    val step2 = stringResource(R.string.auth_code_step_code)

    val url = stringResource(R.string.sso_token_auth_step_1_url)

    // A null code while Loading makes StepValue show a shimmer bar in place of the code.
    val code = when (state) {
        VM.State.Loading -> null
        is VM.State.Loaded -> state.code
    }

    if (isLandscape) {
        VerticalStep(1, R.drawable.ic_login_web, step1, url)
        // spaced = true widens the letter spacing of the code so its characters are easier to read
        // and type.
        VerticalStep(2, R.drawable.ic_login_code_edit, step2, code, true)
    } else {
        HorizontalStep(1, step1, url)
        HorizontalStep(2, step2, code, true)
    }
}

@Composable
private fun StepTitle(text: String, modifier: Modifier = Modifier, softWrap: Boolean = true) {
    Text(
        modifier = modifier,
        text = text,
        style = UiTheme.typography.regular.label12,
        color = UiTheme.colors.text._2,
        softWrap = softWrap
    )
}

@Composable
private fun StepValue(
    value: String?, alignRight: Boolean = false, spaced: Boolean = false, shimmerFillFraction: Float = 0.4f
) {
    // Crossfade is keyed on the value, so the switch from null to a code fades over 300ms. A
    // change from one code to another fades the same way.
    Crossfade(
        targetState = value,
        modifier = Modifier.wrapContentWidth(),
        animationSpec = tween(300),
        label = "auth_code_crossfade"
    ) { animatedValue ->
        if (animatedValue == null) {
            Box(
                modifier = Modifier.wrapContentWidth(),
                contentAlignment = if (alignRight) {
                    Alignment.CenterEnd
                } else {
                    Alignment.Center
                }
            ) {
                // The placeholder is 16dp tall, close to the line height of the text it replaces,
                // which limits how much the layout jumps when the code arrives.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(shimmerFillFraction)
                        .height(16.dp)
                        .uiShimmer(),
                    shape = RoundedCornerShape(4.dp),
                    color = UiTheme.colors.base.neutral._3
                ) {}
            }
        } else {
            // copy builds a new style, so the shared theme style keeps its letter spacing.
            var style = UiTheme.typography.bold.body14
            if (spaced) {
                style = style.copy(letterSpacing = 4.sp)
            }

            Text(
                modifier = Modifier.wrapContentWidth(),
                text = animatedValue,
                color = UiTheme.colors.base.blue._6,
                textAlign = if (alignRight) TextAlign.End else TextAlign.Center,
                style = style
            )
        }
    }
}

@Composable
private fun QrCodeContainer(state: VM.State) {
    when (state) {
        VM.State.Loading -> {
            // The placeholder matches the loaded box at 132dp, so the layout keeps its size when
            // the QR image arrives.
            Surface(
                Modifier
                    .size(132.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .uiShimmer(),
                color = UiTheme.colors.base.neutral._3
            ) {}
        }

        is VM.State.Loaded -> {
            Box(
                modifier = Modifier.size(132.dp),
                contentAlignment = Alignment.Center
            ) {
                // Glide loads whatever model state.qrCode holds. previewPlaceholder is what the
                // preview shows, since nothing is loaded there.
                GlideImage(
                    imageModel = { state.qrCode },
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(12.dp)),
                    imageOptions = ImageOptions(
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.Center
                    ),
                    previewPlaceholder = R.drawable.preview_qr_code
                )

                // The 33dp overlay image is centered by the box on top of the QR code.
                Image(
                    painter = painterResource(R.drawable.ic_qr_overlay),
                    contentDescription = null,
                    modifier = Modifier
                        .size(33.dp)
                        .clip(RoundedCornerShape(8.dp))
                )
            }
        }
    }

    // The caption follows the when block, so it shows in both the Loading and Loaded states.
    val scanQr = com.privovio.basebusiness.extensions.Text.Resource(R.string.auth_code_scan_qr)

    Text(
        text = scanQr.getText(LocalContext.current, UiTheme.colors.base.blue._6),
        color = UiTheme.colors.text._2,
        style = UiTheme.typography.regular.label12,
        textAlign = TextAlign.Center
    )
}

/**
 * Each call to state() returns a new flow that starts at the given state, so the preview never
 * changes state. isForceAuth returns true, so the close toolbar always shows, and both click
 * handlers do nothing.
 */
internal fun getPreviewVm(state: VM.State) = object : VM {
    override fun state(): StateFlow<VM.State> = MutableStateFlow(state)
    override fun isForceAuth(): Boolean = true
    override fun onNavigationClicked() {}
    override fun signInClicked() {}
}
