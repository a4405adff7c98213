package com.ui.app.utils

/**
 *  Wrapper for Uri used by deep link handling
 */
interface UriWrapper {
	val pathSegments: List<String>
	/**
	 * Returns null when the key is absent. Deep link parsing then gives no data.
	 */
	fun getQueryParameter(key: String): String?
}
