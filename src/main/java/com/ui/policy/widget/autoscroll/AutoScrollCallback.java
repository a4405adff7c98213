/*
 * An empty marker type that the auto-scroll views' setAutoScrollCallback methods accept.
 */
package com.ui.policy.widget.autoscroll;

public interface AutoScrollCallback {
}
