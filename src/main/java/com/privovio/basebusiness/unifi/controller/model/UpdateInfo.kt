/*
 * Pairs a current Version with the latest Version, both required.
 */
package com.privovio.basebusiness.unifi.controller.model

import com.privovio.data.models.Version

data class UpdateInfo(
    val currentVersion: Version,
    val latestVersion: Version,
)
