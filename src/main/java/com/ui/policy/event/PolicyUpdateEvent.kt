/*
 * Declares PolicyUpdateEvent as an empty class with no fields or behaviour of its own.
 */
package com.ui.policy.event

class PolicyUpdateEvent
