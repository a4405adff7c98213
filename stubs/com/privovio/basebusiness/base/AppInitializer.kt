// Stand-in for com.privovio.basebusiness.base, a package the first commit holds no source of: the
// step interface the app's start-up initialisers implement.
package com.privovio.basebusiness.base

import android.app.Application

/**
 * One step of the application's start; the set of them runs once from the Application's onCreate.
 */
interface AppInitializer {
    fun init(applicaton: Application)
}
