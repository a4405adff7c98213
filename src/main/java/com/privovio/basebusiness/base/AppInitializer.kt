package com.privovio.basebusiness.base

import android.app.Application

/**
 * One step of the application's start; the set of them runs once from the Application's onCreate.
 */
interface AppInitializer {
    fun init(applicaton: Application)
}
