/*
 * Holds deep link results, each with a console id and user UUID, and adapts the Android Uri to
 * UriWrapper so the parsing code reads path segments and query parameters through the interface.
 */
package com.ui.app.utils

import com.privovio.data.models.MacAddress
import java.util.UUID
import android.net.Uri as AndroidUri

class DeepLinkHelper {

	sealed class Data {
		abstract val consoleId: String
		abstract val userId: UUID

		data class Dashboard(
			override val consoleId: String,
			override val userId: UUID
		) : Data()

		data class Device(
			override val consoleId: String,
			override val userId: UUID,
			val deviceMacAddress: MacAddress
		) : Data()
	}

	class Uri(private val uri: AndroidUri) : UriWrapper {
		companion object {
			fun fromAndroidUri(uri: AndroidUri?): UriWrapper? = uri?.let { Uri(it) }
		}

		/**
		 * This is read once at construction, and a null list becomes empty, so callers only need
		 * size checks.
		 */
		override val pathSegments: List<String> = uri.pathSegments ?: emptyList()

		override fun getQueryParameter(key: String) = uri.getQueryParameter(key)

		override fun toString(): String = uri.toString()
	}
}
