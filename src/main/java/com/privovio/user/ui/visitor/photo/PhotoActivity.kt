/*
 * An activity that shows one image full-screen under a back toolbar, taking the image path from a
 * string intent extra. The extra is read lazily, turned into a relative "/proxy/access/<path>" URI
 * and handed to a Glide-backed Compose image. No layout resource or state rendering is used,
 * because all UI comes from setContent in onCreate.
 */
package com.privovio.user.ui.visitor.photo

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.theme.UiTheme
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ui.compose.AccessGlideImageLoader
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.library.mvrx.MvRxActivity
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import java.net.URI
import timber.log.Timber

class PhotoActivity : MvRxActivity() {
    /**
     * Read on first access, which is inside setContent after onCreate has started; null when the
     * extra is absent.
     */
    val args: String? by lazy {
        intent.getStringExtra("mavericks:arg")
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

    override fun initInjector() {
        UserInjector.inject(this)
    }

    /**
     * Zero means no layout id is supplied; the screen is built by setContent in onCreate instead.
     */
    override fun initContentView(): Int {
        return 0
    }

    /**
     * Nothing to redraw here, since the composable reads only the intent extra.
     */
    override fun invalidate() {
        // no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class must finish its onCreate before setContent attaches the Compose UI.
        super.onCreate(savedInstanceState)
        setContent {
            // A missing extra becomes "", so the image URI becomes just "/proxy/access/".
            PhotoScreen(args.orEmpty())
        }
    }

    @Composable
    fun PhotoScreen(path: String) {
        // Runs on every composition of this function, so the path may be logged more than once.
        Timber.i("photo path: $path")
        AccessTheme {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    UiToolbar(
                        modifier = Modifier.statusBarsPadding(),
                        title = stringResource(id = R.string.uum_photo),
                        navigation = UiToolbar.Navigation.Back,
                        onNavigationClick = { finish() }
                    )
                },
                containerColor = UiTheme.colors.surface.background
            ) { contentPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                ) {
                    // For path "a/b.jpg" the URI is "/proxy/access/a/b.jpg", relative with no
                    // scheme or host; URI.create throws IllegalArgumentException if the path holds
                    // characters not allowed in a URI.
                    AccessGlideImageLoader().Image(
                        drawable = CommonImage.Url(URI.create("/proxy/access/$path")),
                        placeholder = null,
                        errorFallback = null,
                        modifier = Modifier
                            .wrapContentWidth()
                            .heightIn(max = 458.dp)
                            .graphicsLayer {
                                // Setting the shape alone does not change drawing; clip = true is
                                // what cuts the image to the rounded corners.
                                shape = RoundedCornerShape(4.dp)
                                clip = true
                            },
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                        contentDescription = "",
                        alpha = 1f,
                        colorFilter = null
                    )
                }
            }
        }
    }
}
