package com.ui.core.views.rendering

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLU
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.ShortBuffer
import timber.log.Timber

object Utils {

  /**
   * glGetError returns one flag per call, so all queued errors are drained and logged; the last
   * one is thrown. Does nothing when there are no errors.
   */
  fun checkGlError() {
    var error: Int = GLES20.glGetError()
    if (error == GLES20.GL_NO_ERROR) return
    var lastError: Int
    do {
      Timber.e("glError " + GLU.gluErrorString(error))
      lastError = error
      error = GLES20.glGetError()
    } while (error != GLES20.GL_NO_ERROR)
    throw RuntimeException("glError " + GLU.gluErrorString(lastError))
  }

  /**
   * Compiles and links the vertex and fragment shader sources into a program and verifies that the
   * program linked correctly.
   * @param vertexCode A string containing the program's vertex shader source code.
   * @param fragmentCode A string containing the program's fragment shader source code.
   * @return An OpenGL object identifier that can be used to reference the shader program.
   */
  fun compileProgram( vertexCode: String, fragmentCode: String) : Int {
    var status: IntArray = IntArray(1)
    var program: Int = 0

    // Create and compile vertex shader
    checkGlError()
    val vertexShader: Int = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
    GLES20.glShaderSource(vertexShader, vertexCode)
    GLES20.glCompileShader(vertexShader)
    checkGlError()

    // Create and compile fragment shader
    val fragmentShader: Int = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
    GLES20.glShaderSource(fragmentShader, fragmentCode)
    GLES20.glCompileShader(fragmentShader)
    checkGlError()

    program = GLES20.glCreateProgram()
    GLES20.glAttachShader(program, vertexShader)
    GLES20.glAttachShader(program, fragmentShader)
    GLES20.glLinkProgram(program)
    GLES20.glDetachShader(program, vertexShader)
    GLES20.glDetachShader(program, fragmentShader)
    GLES20.glDeleteShader(vertexShader)
    GLES20.glDeleteShader(fragmentShader)

    // Only link status is queried; a shader that failed to compile makes linking fail, so its log
    // appears here.
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
    if (status[0] != GLES20.GL_TRUE) {
      val msg: String = """
                Unable to link shader program: 
                ${GLES20.glGetProgramInfoLog(program)}
            """.trimIndent()
      Timber.e(msg)
      GLES20.glDeleteProgram(program)
      throw RuntimeException(msg)
    }
    checkGlError()

    return program
  }

  // Utility code for creating OpenGL buffers.

  fun toFloatBuffer(data: FloatArray): FloatBuffer {
    // Byte count is elements times 4, so 6 floats take 24 bytes. The buffer is direct and in
    // native order so GL can read it.
    val byteBuffer: ByteBuffer = ByteBuffer.allocateDirect(data.size * java.lang.Float.SIZE / java.lang.Byte.SIZE)
    byteBuffer.order(ByteOrder.nativeOrder())
    val buffer: FloatBuffer = byteBuffer.asFloatBuffer()
    buffer.put(data)
    // Rewound so GL reads from the first element.
    buffer.position(0)
    return buffer
  }

  fun toShortBuffer(data: ShortArray) : ShortBuffer {
    // Byte count is elements times 2, so 6 shorts take 12 bytes.
    val byteBuffer: ByteBuffer = ByteBuffer.allocateDirect(data.size * java.lang.Short.SIZE / java.lang.Byte.SIZE)
    byteBuffer.order(ByteOrder.nativeOrder())
    val buffer: ShortBuffer = byteBuffer.asShortBuffer()
    buffer.put(data)
    buffer.position(0)
    return buffer
  }

  fun createFloatBuffer(data: FloatArray, target: Int): Int {
    return createBuffer(toFloatBuffer(data), target, java.lang.Float.SIZE / java.lang.Byte.SIZE)
  }

  fun createShortBuffer(data: ShortArray, target: Int): Int {
    return createBuffer(toShortBuffer(data), target, java.lang.Short.SIZE / java.lang.Byte.SIZE)
  }

    fun createBuffer(data: Buffer, target: Int, bytesPerElement: Int): Int {
    val bufferName: IntArray = IntArray(1)
    GLES20.glGenBuffers(1, bufferName, 0)
    updateBufferData(bufferName[0], data, target, bytesPerElement)
    return bufferName[0]
  }

  fun updateBufferData(bufferName: Int, data: Buffer, target: Int, bytesPerElement: Int) {
    GLES20.glBindBuffer(target, bufferName)
    // Size uses capacity, not remaining, so the whole buffer is uploaded. Unbinding afterwards
    // keeps later calls from writing into it.
    GLES20.glBufferData(target, data.capacity() * bytesPerElement, data, GLES20.GL_STATIC_DRAW)
    GLES20.glBindBuffer(target, 0)
  }

  /**
   * Creates a new external OpenGL texture identifier. This texture identifier is configured to
   * match the ones required by Android's SurfaceTexture.
   * @return An OpenGL texture name (identifier).
   */
  fun glCreateExternalTexture(): Int {
    // Generate a texture and bind it as an external texture:
    val ids: IntArray = IntArray(1)
    // SurfaceTexture needs the GL_TEXTURE_EXTERNAL_OES target; the texture is left bound.
    GLES20.glGenTextures(1, IntBuffer.wrap(ids))
    GLES20.glBindTexture(
      GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
      ids[0]
    )

    // Set parameters to an external texture:
    GLES20.glTexParameteri(
      GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
      GLES20.GL_TEXTURE_MIN_FILTER,
      GLES20.GL_LINEAR
    )

    // External textures allow only CLAMP_TO_EDGE wrapping and no mipmaps, hence these parameters.
    GLES20.glTexParameteri(
      GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
      GLES20.GL_TEXTURE_WRAP_S,
      GLES20.GL_CLAMP_TO_EDGE
    )
    GLES20.glTexParameteri(
      GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
      GLES20.GL_TEXTURE_WRAP_T,
      GLES20.GL_CLAMP_TO_EDGE
    )

    checkGlError()

    return ids[0]
  }

}
