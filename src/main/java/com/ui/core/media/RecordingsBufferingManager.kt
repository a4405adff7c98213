/*
 * Buffering manager for recordings that passes the constant 5000L to DynamicBufferingManager.
 */
package com.ui.core.media

class RecordingsBufferingManager : DynamicBufferingManager(5000L)
