package com.ui.unifi.core.base.net.traces.model

import kotlinx.serialization.Serializable

/**
 * One trace; each kind is registered as a polymorphic subclass in TracesClientImpl.
 */
@Serializable
abstract class TraceBody
