/*
 * An initializer whose init step takes no action on the application.
 */
package com.privovio.basebusiness.initializer

import android.app.Application
import com.privovio.basebusiness.base.AppInitializer

class AutoSizeInitializer : AppInitializer {

    override fun init(applicaton: Application) {
    }
}
