/*
 * Wraps the OpenGL ES 2.0 setup steps used for video rendering: linking a shader program,
 * uploading vertex or index data, and creating an external texture. The array helpers build
 * direct, native-ordered NIO buffers. createFloatBuffer and createShortBuffer pass these to
 * createBuffer, which makes a buffer object and hands the upload to updateBufferData. checkGlError
 * runs between GL steps so a failure is raised at the step that caused it. Every method issues GL
 * calls, so each needs a current GL context on the calling thread.
 */
package com.ui.access.cmpts.rtc.protect.views.video.rendering

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLU

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.ShortBuffer

import javax.microedition.khronos.opengles.GL10

import timber.log.Timber

object Utils {

    /**
     * Logs every pending GL error. If an error has been raised, this throws a
     * `RuntimeException` for the last one logged.
     */
    fun checkGlError() {
        var error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            // glGetError returns and clears one flag per call, so the loop drains the flags until
            // GL_NO_ERROR and keeps the previous one to report.
            while (true) {
                Timber.e("glError ${GLU.gluErrorString(error)}")
                val nextError = GLES20.glGetError()
                if (nextError == GLES20.GL_NO_ERROR) {
                    throw RuntimeException("glError ${GLU.gluErrorString(error)}")
                }
                error = nextError
            }
        }
    }

    /**
     * Compiles a vertex shader and fragment shader from the provided code and returns an OpenGL
     * handle to the GL program.
     *
     * @param vertexCode the GLSL shader code for a vertex shader
     * @param fragmentCode the GLSL shader code for a fragment shader
     * @return the OpenGL handle to the program
     */
    fun compileProgram(vertexCode: String, fragmentCode: String): Int {
        // Raises any error left by earlier GL calls first, so errors caught later in this method
        // are not mixed up with them.
        checkGlError()
        val vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER).also { shader ->
            GLES20.glShaderSource(shader, vertexCode)
            GLES20.glCompileShader(shader)
        }
        checkGlError()
        val fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER).also { shader ->
            GLES20.glShaderSource(shader, fragmentCode)
            GLES20.glCompileShader(shader)
        }
        checkGlError()
        return GLES20.glCreateProgram().also { program ->
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            // Deleting right after linking is allowed, because attached shaders are only flagged
            // for deletion and are freed together with the program.
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(fragmentShader)
            val linkResult = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkResult, 0)
            // On a failed link the program is deleted before throwing, so a caller never receives
            // a handle it would have to free.
            if (linkResult[0] != GLES20.GL_TRUE) {
                val errorMessage = """
                Unable to link shader program: 
                ${GLES20.glGetProgramInfoLog(program)}
            """.trimIndent()
                Timber.e(errorMessage)
                GLES20.glDeleteProgram(program)
                throw RuntimeException(errorMessage)
            }
        }.also {
            checkGlError()
        }
    }

    fun toFloatBuffer(data: FloatArray): FloatBuffer {
        // Four bytes per float, so 8 floats allocate 32 bytes; glBufferData reads from this
        // direct, native-order storage.
        return ByteBuffer.allocateDirect(data.size * 4).run {
            order(ByteOrder.nativeOrder())
            asFloatBuffer().apply {
                put(data)
                // put leaves the position at the end, and rewinding to 0 lets GL read from the
                // first element.
                position(0)
            }
        }
    }

    fun toShortBuffer(data: ShortArray): ShortBuffer {
        return ByteBuffer.allocateDirect(data.size * 2).run {
            order(ByteOrder.nativeOrder())
            asShortBuffer().apply {
                put(data)
                position(0)
            }
        }
    }

    fun createFloatBuffer(data: FloatArray, target: Int): Int {
        return createBuffer(toFloatBuffer(data), target, 4)
    }

    fun createShortBuffer(data: ShortArray, target: Int): Int {
        return createBuffer(toShortBuffer(data), target, 2)
    }

    fun createBuffer(data: Buffer, target: Int, bytesPerElement: Int): Int {
        val bufferArray = IntArray(1).apply {
            GLES20.glGenBuffers(1, this, 0)
        }
        updateBufferData(bufferArray.first(), data, target, bytesPerElement)
        return bufferArray.first()
    }

    fun updateBufferData(bufferName: Int, data: Buffer, target: Int, bytesPerElement: Int) {
        GLES20.glBindBuffer(target, bufferName)
        // The size comes from capacity, not remaining, so the whole buffer is uploaded; 6 shorts
        // with bytesPerElement 2 give 12 bytes.
        GLES20.glBufferData(
                target, data.capacity() * bytesPerElement, data, GLES20.GL_STATIC_DRAW)
        // Binding 0 leaves no buffer bound to target after the call, so later client-side pointer
        // calls are not read against this buffer.
        GLES20.glBindBuffer(target, 0)
    }

    /**
     * Creates an external OES texture with linear filtering and edge clamping and returns its
     * identifier.
     */
    fun glCreateExternalTexture(): Int {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, IntBuffer.wrap(textures))
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])

        // External OES textures accept only linear or nearest filtering and clamp-to-edge
        // wrapping, and these settings stay within that.
        GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_MIN_FILTER,
                GL10.GL_LINEAR
        )
        GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_WRAP_S,
                GL10.GL_CLAMP_TO_EDGE
        )
        GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_WRAP_T,
                GL10.GL_CLAMP_TO_EDGE
        )
        checkGlError()
        // The texture is still bound to GL_TEXTURE_EXTERNAL_OES when this returns.
        return textures[0]
    }
}
