/*
 * Fluent setters for the health-tip list model: an id, a no-argument callback and the tip text,
 * each returning the builder.
 */
package com.ui.app.ui.main.dashboard.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DashboardHealthTipModelBuilder {
    DashboardHealthTipModelBuilder id(CharSequence id);

    DashboardHealthTipModelBuilder listener(Function0<Unit> function0);

    DashboardHealthTipModelBuilder tip(String str);
}
