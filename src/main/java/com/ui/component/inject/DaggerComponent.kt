/*
 * Marker interface for the component types that BaseModuleInjector accepts.
 */
package com.ui.component.inject

interface DaggerComponent
