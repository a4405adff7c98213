/*
 * Empty class with no members, passed to ItemEditDecorView.setDragAdsorptionTool.
 */
package com.ui.policy.widget;

public class DragAdsorptionTool {}
