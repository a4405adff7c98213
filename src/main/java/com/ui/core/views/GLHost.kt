/*
 * Lets a renderer ask its host view to draw a new frame.
 */
package com.ui.core.views

interface GLHost {
    
    fun requestRender()
    
}
