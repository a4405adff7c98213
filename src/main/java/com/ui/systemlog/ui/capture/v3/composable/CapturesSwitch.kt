/*
 * Renders a strip of capture thumbnails that lets the user pick one by id. Portrait uses a
 * horizontal row and landscape uses a vertical column. Both list composables compose nothing when
 * given fewer than two items. Every item is drawn by the shared CaptureThumbInfo composable, which
 * sizes itself by the current orientation and passes the item's id to onClick. The landscape list
 * can also report through an optional callback whether its content overflows.
 */
package com.ui.systemlog.ui.capture.v3.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.theme.UiTheme
import com.ui.systemlog.R
import com.ui.systemlog.ui.capture.v3.CaptureThumbInfo
import com.privovio.basebusiness.ui.compose.AccessGlideImageLoader
import java.net.URI
import kotlinx.coroutines.delay

@Composable
fun CapturesThumbList(
    captureThumbInfos: List<CaptureThumbInfo>,
    onClick: (id: String) -> Unit
) {
    // A single capture needs no switcher, so lists of zero or one item compose nothing and take no
    // space.
    if(captureThumbInfos.size<2){
        return;
    }
    val scrollState = rememberScrollState()
    // Padding comes after horizontalScroll, so the 16.dp insets sit inside the scrolled content
    // and move with the thumbnails instead of staying fixed at the viewport edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(
                state = scrollState
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Every item is drawn, including the checked one; selection shows only through the styling
        // inside CaptureThumbInfo.
        captureThumbInfos.forEach {
            CaptureThumbInfo(captureThumbInfo = it, onClick = onClick)
        }
    }
}
@Composable
fun CapturesThumbListLandscape(
    captureThumbInfos: List<CaptureThumbInfo>,
    onClick: (id: String) -> Unit,
    onScrollableChanged: ((Boolean) -> Unit)? = null
) {
    // Same fewer-than-two rule as the portrait row.
    if (captureThumbInfos.size < 2) return
    val scrollState = rememberScrollState()
    // Report whether the list can scroll once the layout has settled
    LaunchedEffect(scrollState.maxValue, captureThumbInfos.size) {
        // The effect restarts whenever maxValue or the item count changes, and a restart during
        // the wait cancels the earlier report. maxValue is 0 when the column fits its height, so
        // the callback gets false then and true once any content overflows.
        delay(50)
        onScrollableChanged?.invoke(scrollState.maxValue > 0)
    }
    // Only horizontal padding is applied here, and items are spaced 8.dp apart, compared with
    // 12.dp in the portrait row.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(
                state = scrollState
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        captureThumbInfos.forEach {
            CaptureThumbInfo(captureThumbInfo = it, onClick = onClick)
        }
    }
}
@Composable
fun CaptureThumbInfo(
    captureThumbInfo: CaptureThumbInfo,
    onClick: (id: String) -> Unit
) {
    val isLandscape: Boolean =
        LocalConfiguration.current.isLandscape()
    // Landscape thumbnails are 84 by 50 dp and portrait ones are 108 by 64 dp. The column width
    // equals the image width, so the label wraps within that width.
    val width = if (isLandscape) 84.dp else 108.dp
    val height = if (isLandscape) 50.dp else 64.dp
    Column(
        modifier = Modifier
            .width(width)
            .wrapContentHeight()
            .clickable {
                // Only the id is passed back. The check flag is not changed here, so the highlight
                // moves only when the caller supplies updated items.
                onClick(captureThumbInfo.id)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        with(captureThumbInfo) {
            AccessGlideImageLoader().Image(
                drawable = CommonImage.Url(
                    url = URI.create(thumbUrl ?: "")
                ),
                modifier = Modifier
                    .width(width)
                    .height(height)
                    .graphicsLayer {
                        // Clipping in graphicsLayer rounds the image corners. The border added
                        // afterwards uses the same 4.dp radius, so the outline follows the clipped
                        // edge.
                        shape = RoundedCornerShape(4.dp)
                        clip = true
                    }
                    .run {
                        // run keeps the modifier chain intact: when check is false it returns the
                        // modifier unchanged, so unselected thumbnails get no border.
                        if (check) {
                            border(
                                width = 1.5.dp,
                                color = UiTheme.colors.text._1,
                                shape = RoundedCornerShape(4.dp)
                            )
                        } else {
                            this
                        }
                    },
                placeholder = CommonImage.Res(res = R.drawable.icon_thumbnail_default),
                errorFallback = CommonImage.Res(res = R.drawable.icon_thumbnail_error),
                contentDescription = "",
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                alpha = 1f,
                colorFilter = null
            )
            // The label colour is the same either way; only the font weight follows check.
            Text(
                text = name,
                modifier = Modifier
                    .padding(
                        top = 4.dp
                    )
                    .fillMaxWidth(),
                color = UiTheme.colors.text._1,
                textAlign = TextAlign.Start,
                style = if (check) {
                    UiTheme.typography.bold.label12
                } else {
                    UiTheme.typography.regular.label12
                }
            )
        }
    }
}
@Composable
fun CapturesThumbListBottom(
    captureThumbInfos: List<CaptureThumbInfo>
) {
    // Applies the same fewer-than-two rule as the list composables, so for such input nothing
    // takes up space.
    if(captureThumbInfos.size<2){
        return;
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
    }
}
