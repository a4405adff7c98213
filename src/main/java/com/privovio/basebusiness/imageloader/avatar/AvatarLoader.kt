/*
 * Loads a user avatar into an ImageView or a Compose slot, and falls back to a drawable built from
 * name fields when there is no usable URL. Callers chain the name and radius setters, which write
 * into one shared Builder. They then call into or intoFromCompose, and each of these takes an
 * AvatarLoaderOptions snapshot through build(). Both paths build the fallback drawable and pick a
 * source for ImageLoaderManager. A blank URL or one with a marker word becomes an empty string;
 * otherwise the URL goes to uniFiLoad or load. A positive radius gives rounded corners and
 * anything else gives a circle.
 */
package com.privovio.basebusiness.imageloader.avatar

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.skydoves.landscapist.ImageOptions
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.imageloader.ImageLoaderStrategy
import com.privovio.basebusiness.imageloader.RoundTransformParam
import com.privovio.basebusiness.utils.NameUtils

/**
 * url and withResourceModel are fixed for the life of the instance, while the setters only change
 * the builder, so each into call reads whatever values were set up to that point.
 */
class AvatarLoader(private var url: String?, private var withResourceModel: Boolean) {
    /**
     * Holds the chained values until an into method snapshots them with build(); it is never
     * reset, so earlier settings carry over to later calls.
     */
    private var builder: AvatarLoaderOptions.Builder = AvatarLoaderOptions.Builder()

    companion object {

    }

    /**
     * Returns this so calls chain, e.g. AvatarLoader(url,
     * false).firstName("A").radius(8).into(view).
     */
    fun firstName(firstName: String?): AvatarLoader {
        builder.firstName = firstName
        return this
    }

    /**
     * A radius of 0 or below selects a circle crop; a positive value selects rounded corners, and
     * Compose reads it as dp.
     */
    fun radius(radius: Int): AvatarLoader {
        builder.radius = radius
        return this
    }

    fun lastName(lastName: String?): AvatarLoader {
        builder.lastName = lastName
        return this
    }

    fun name(name: String?): AvatarLoader {
        builder.name = name
        return this
    }

    fun into(view: ImageView) {
        val options = builder.build()
        // A backGroundColor of 0 selects the overload without a Context; any other colour passes
        // the view's context and that colour.
        val errorDrawable = if (options.backGroundColor == 0) {
            NameUtils.getNameDrawable(
                options.firstName,
                options.lastName,
                options.name,
                options.withBorder,
                builder.radius
            )
        } else {
            NameUtils.getNameDrawable(
                view.context,
                options.firstName,
                options.lastName,
                options.name,
                options.withBorder,
                options.backGroundColor,
                options.radius
            )
        }
        // A null or empty URL is not requested: an empty source is loaded, with the name drawable
        // as both error and placeholder.
        val imageLoaderStrategy: ImageLoaderStrategy = if (url.isNullOrEmpty()) {
            ImageLoaderManager.getInstance().load("").error(errorDrawable)
                .placeholder(errorDrawable)
        } else if (url?.contains("default", true) == true) {
            ImageLoaderManager.getInstance().load("").error(errorDrawable)
                .placeholder(errorDrawable)
        } else if (url?.contains("defalut", true) == true) {
            ImageLoaderManager.getInstance().load("").error(errorDrawable)
                .placeholder(errorDrawable)
        } else {
            // withResourceModel sends the URL through uniFiLoad instead of load; both get the same
            // fallback drawable.
            if(withResourceModel){
                ImageLoaderManager.getInstance().uniFiLoad(url).error(errorDrawable)
                    .placeholder(errorDrawable)
            }else{
                ImageLoaderManager.getInstance().load(url).error(errorDrawable)
                    .placeholder(errorDrawable)
            }
        }
        // e.g. radius 8 gives RoundTransformParam(8, centerCrop = true), while radius 0 or -1
        // gives asCircle().
        if (options.radius > 0) {
            imageLoaderStrategy
                .roundTransform(RoundTransformParam(radius = options.radius, centerCrop = true))
                .into(view)
        } else {
            imageLoaderStrategy
                .asCircle().into(view)
        }
    }

    /**
     * Compose version of into: same source and fallback rules, but it always renders a 28dp square
     * clipped to the chosen shape.
     */
    @Composable
    fun intoFromCompose(modifier: Modifier) {
        val density = LocalDensity.current
        val options = builder.build()
        val errorDrawable = if (options.backGroundColor == 0) {
            NameUtils.getNameDrawable(
                options.firstName,
                options.lastName,
                options.name,
                options.withBorder,
                builder.radius
            )
        } else {
            NameUtils.getNameDrawable(
                LocalContext.current,
                options.firstName,
                options.lastName,
                options.name,
                options.withBorder,
                options.backGroundColor,
                options.radius
            )
        }
        // Keyed on errorDrawable, so a new drawable instance rasterizes again; 28dp at density 2.0
        // gives a 56x56 px bitmap.
        val imageBitmap = remember(errorDrawable) {
            val px = with(density) {
                28.dp.roundToPx()
            }
            errorDrawable!!.toBitmap(px, px).asImageBitmap()
        }
        // Clips the Compose node with the same radius rule, e.g. 8 becomes
        // RoundedCornerShape(8.dp) and 0 becomes CircleShape.
        val shape =
            if (options.radius > 0) RoundedCornerShape(options.radius.dp) else CircleShape
        val imageLoaderStrategy = if (url.isNullOrEmpty()) {
            ImageLoaderManager.getInstance().load("").error(errorDrawable)
                .placeholder(errorDrawable)
        } else if (url?.contains("default", true) == true) {
            ImageLoaderManager.getInstance().load("").error(errorDrawable)
                .placeholder(errorDrawable)
        } else if (url?.contains("defalut", true) == true) {
            ImageLoaderManager.getInstance().load("").error(errorDrawable)
                .placeholder(errorDrawable)
        } else {
            if (withResourceModel) {
                ImageLoaderManager.getInstance().uniFiLoad(url).error(errorDrawable)
                    .placeholder(errorDrawable)
            } else {
                ImageLoaderManager.getInstance().load(url).error(errorDrawable)
                    .placeholder(errorDrawable)
            }
        }.apply {
            // Uses the same radius rule as into to choose between a rounded transform and a circle
            // crop.
            if (options.radius > 0) {
                roundTransform(RoundTransformParam(radius = options.radius, centerCrop = true))
            } else {
                asCircle()
            }
        }
        // Both the placeholder and error slots show the remembered name bitmap, cropped to fill
        // the 28dp clipped box.
        imageLoaderStrategy.IntoCompose(
            modifier
                .size(28.dp)
                .clip(shape),
            ImageOptions(
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center
            ),
            placeHolderComposable = {
                Box(modifier = Modifier.fillMaxWidth(), Alignment.TopStart) {
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            },
            errorComposable = {
                Box(modifier = Modifier.fillMaxWidth(), Alignment.TopStart) {
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        )
    }
}
