// Stand-in for com.appspell.shaderview (not served by Maven Central): a TextureView that hands its
// GL drawing to a Renderer. The program implements only the Renderer contract.
package com.appspell.shaderview.gl.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

open class GLTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs) {

    interface Renderer {
        fun onSurfaceCreated(gl10: GL10?, eglConfig: EGLConfig?)

        fun onSurfaceChanged(gl10: GL10?, width: Int, height: Int)

        fun onDrawFrame(gl10: GL10?)
    }

    var renderer: Renderer? = null
}
