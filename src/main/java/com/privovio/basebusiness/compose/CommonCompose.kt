/*
 * Shared Compose building blocks for screens: a rounded card surface, a status switcher, an
 * animated settings check row, and an empty-data placeholder. UiMultipleStatusView reads a State
 * value on each recomposition. It hands off to the private LoadingContent or ErrorContent, or
 * composes the caller's content, so callers change what is shown only by passing a new State.
 * Colors come from Android color resources through ContextCompat at composition time, not from a
 * Compose theme.
 */
package com.privovio.basebusiness.compose

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.layout.UiColumnWithDividersScope
import com.ui.core.ui.component.settings.UiSettingsCheck
import com.privovio.basebusiness.R

/**
 * Clipping comes before the background, so the fill is painted inside the 12dp rounded corners;
 * swapping the two would draw square corners. The caller's modifier is applied first, so its size
 * and padding sit outside the clip.
 */
@Composable
fun Card(
    context: Context,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) = Box(
    modifier
        .clip(RoundedCornerShape(12.dp))
        .background(Color(ContextCompat.getColor(context, R.color.default_mode_bg))),
    contentAlignment = Alignment.TopStart
) {
    content()
}

@Composable
fun UiMultipleStatusView(
    modifier: Modifier = Modifier,
    state: State,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Only one branch is composed at a time, so the loading and error screens replace the
        // caller's content rather than overlaying it. The Error state carries both the message and
        // the retry callback, so the error screen needs nothing else from the caller.
        when (state) {
            is State.Loading -> {
                LoadingContent()
            }

            is State.Error -> {
                ErrorContent(message = state.message, onRetryClicked = state.onRetry)
            }

            // Content is matched by equality rather than with is, so this branch runs only for
            // that single State.Content value.
            State.Content -> {
                content()
            }
        }
    }
}

@Composable
fun UiColumnWithDividersScope.CheckItem(
    check: Boolean,
    @DrawableRes iconRes: Int,
    title: String,
    canEdit: Boolean,
    visible: Boolean,
    onCheckedChange: () -> Unit,
    onInfoClicked: () -> Unit
) {
    // When visible turns false, AnimatedVisibility plays its default exit transition and then
    // removes the row from composition, so the row takes no space once hidden.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // The checked value is fully controlled by check. The caller's callback takes no argument,
        // so it learns only that a toggle was requested and must pass a new check value for the
        // switch to move. canEdit becomes enabled.
        UiSettingsCheck(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            title,
            checked = check,
            icon = CommonIcon.Res(iconRes),
            onCheckedChange = { onCheckedChange() },
            onInfoClicked = onInfoClicked,
            enabled = canEdit,
        )
    }
}

/**
 * The no-internet image is shown for every message, whatever the error text says.
 */
@Composable
private fun ErrorContent(
    message: String,
    onRetryClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(ContextCompat.getColor(LocalContext.current, R.color.default_neutral_bg))),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            androidx.compose.foundation.Image(
                painter = painterResource(R.drawable.ic_base_no_internet),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
            Text(
                text = message,
                modifier = Modifier.padding(top = 16.dp),
                style = TextStyle(
                    color = Color(ContextCompat.getColor(LocalContext.current, R.color.uum2_text_primary)),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // Padding comes before the background, so the 42dp gap stays outside the blue fill.
            // clickable comes last, so the tap area is exactly the 120 by 40dp button.
            Box(
                modifier = Modifier
                    .padding(top = 42.dp)
                    .height(40.dp)
                    .width(120.dp)
                    .background(
                        Color(ContextCompat.getColor(LocalContext.current, R.color.uiBlue6)),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickable(
                        onClick = onRetryClicked
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.uum_retry),
                    color = Color.White,
                    fontSize = 15.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Composable
private fun LoadingContent() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(ContextCompat.getColor(LocalContext.current, R.color.default_neutral_bg))),
        contentAlignment = Alignment.Center
    ) {
        // The composition loads asynchronously and is null until the asset is parsed. Until then,
        // or if loading fails, only the neutral background is drawn.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset("access_app_loading.json")
        )

        composition?.let {
            // With IterateForever the animation loops until LoadingContent leaves composition,
            // which happens when the state stops being Loading.
            LottieAnimation(
                composition = it,
                isPlaying = true,
                iterations = LottieConstants.IterateForever,
                modifier = Modifier.size(100.dp)
            )
        }
    }
}


/**
 * UiMultipleStatusView never shows this placeholder; callers compose it themselves. It takes no
 * modifier and always fills the maximum size, with the icon and hint centred.
 */
@Composable
fun EmptyContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.uum_empty_data),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.uum_status_empty_hint),
            color = Color(ContextCompat.getColor(LocalContext.current, R.color.uum2_text_primary)),
        )
    }
}
