package com.ui.access.cmpts.rtc.initializer

import android.content.Context
import com.ui.access.rtc.pr.IProtectService
import org.webrtc.EglBase

/**
 * The IProtectService the router hands out ("/singleton"): camera info and players for the
 * Protect live view, with one EGL context shared by all players, made on first use.
 */
class ProtectServiceImpl(context: Context) : IProtectService(context) {

    private val rootEglBase: EglBase by lazy { EglBase.create() }

    override fun useMediaStream(): Boolean {
        return true
    }

    override fun getEglBase(): EglBase.Context {
        return rootEglBase.eglBaseContext
    }
}
