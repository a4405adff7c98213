/*
 * Exposes fixed nullable version, etag and timestamp constants through a singleton object.
 */
package com.ui.devicecatalog

object LocalUiDBSnapshotMetadata {
	val version: String?   = "7cc285550eb8eb386980913bd32f71d3fd8a4b46"
	val etag: String?      = "\"ca1b6108a5f28f260be72fa84a09638a\""
	val timestamp: Long?   = 1770620448219
}
