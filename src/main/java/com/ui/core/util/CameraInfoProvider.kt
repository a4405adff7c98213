package com.ui.core.util

import com.privovio.data.camera.CameraInfoProviderBase

/**
 * The app-wide camera lookup: the default camera models, matched by guid or type.
 */
object CameraInfoProvider : CameraInfoProviderBase(CameraInfoProviderBase.DefaultCameraInfoFactory())
