/*
 * Draws an account avatar as a circle. The image is clipped to a circle through a graphics layer,
 * and a circular border is added only when a stroke is given. The result is fixed to the given
 * size, with the placeholder passed on to the shared image composable.
 */
package com.ui.core.ui.account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.util.img.Image

@Composable
fun UiAccountAvatar(
	modifier: Modifier = Modifier,
	image: CommonImage,
	placeholder: CommonDrawable.Local,
	size: Dp,
	stroke: BorderStroke? = null,
) {
	Image(
		modifier = modifier
			.graphicsLayer {
				shape = CircleShape
				clip = true
			}
			.then(
				if (stroke != null) {
					Modifier.border(
						border = stroke,
						shape = CircleShape,
					)
				} else {
					Modifier
				}
			)
			.requiredSize(size),
		image = image,
		placeholder = placeholder,
		scale = ContentScale.Fit,
	)
}
