/*
 * Builder contract for the standard dashboard card model: an id, a ConsoleUlpGoInfo value, and
 * dismiss and "more" click listeners, each returning the builder.
 */
package com.ui.app.ui.main.dashboard.model;

import android.view.View;

import com.privovio.data.models.controller.ConsoleUlpGoInfo;

public interface DashboardStandardModelBuilder {
    DashboardStandardModelBuilder id(CharSequence id);

    DashboardStandardModelBuilder consoleUlpGoInfo(ConsoleUlpGoInfo consoleUlpGoInfo);

    DashboardStandardModelBuilder dismissClickListener(View.OnClickListener onClickListener);

    DashboardStandardModelBuilder moreClickListener(View.OnClickListener onClickListener);
}
