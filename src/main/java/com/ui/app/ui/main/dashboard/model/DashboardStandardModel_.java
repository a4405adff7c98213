/*
 * Epoxy model for the standard dashboard card. It holds a ConsoleUlpGoInfo value and two click
 * listeners, all stored through base-class setters and read back through getters. Every setter
 * calls onMutation first, and the bind hooks verify that the model has not changed since it was
 * added. equals and hashCode include all three values. So Epoxy rebinds the card when the info or
 * either listener changes, including when a new listener instance replaces an equal-looking one.
 */
package com.ui.app.ui.main.dashboard.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.controller.ConsoleUlpGoInfo;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DashboardStandardModel_ extends DashboardStandardModel implements GeneratedModel<ViewBindingHolder>, DashboardStandardModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder viewHolder2, int position) {
        // The check works through hashCode, which covers the info and both listeners, so any
        // setter call after addTo is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewHolder2, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        // Only delegates to the base unbind.
        super.unbind(holder);
    }

    @Override
    public DashboardStandardModel_ consoleUlpGoInfo(ConsoleUlpGoInfo consoleUlpGoInfo) {
        // onMutation runs before the superclass setter, so a change to a model already added is
        // caught before the state changes.
        onMutation();
        super.setConsoleUlpGoInfo(consoleUlpGoInfo);
        return this;
    }

    @Override
    public DashboardStandardModel_ dismissClickListener(View.OnClickListener dismissClickListener) {
        onMutation();
        super.setDismissClickListener(dismissClickListener);
        return this;
    }

    @Override
    public DashboardStandardModel_ moreClickListener(View.OnClickListener moreClickListener) {
        onMutation();
        super.setMoreClickListener(moreClickListener);
        return this;
    }

    @Override
    public DashboardStandardModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DashboardStandardModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Class and base equality are checked first. Each of the three comparisons below is
        // null-safe, and two nulls count as equal.
        if (!(o instanceof DashboardStandardModel_) || !super.equals(o)) {
            return false;
        }
        DashboardStandardModel_ that = (DashboardStandardModel_) o;
        that.getClass();
        // ConsoleUlpGoInfo is compared by its own equals, so equal content counts as unchanged
        // even across different instances.
        if (getConsoleUlpGoInfo() != null) {
            if (!getConsoleUlpGoInfo().equals(that.getConsoleUlpGoInfo())) {
                return false;
            }
        } else if (that.getConsoleUlpGoInfo() != null) {
            return false;
        }
        // Listeners usually compare by identity, so creating new listeners on every build marks
        // the model as changed and forces a rebind.
        if (getDismissClickListener() != null) {
            if (!getDismissClickListener().equals(that.getDismissClickListener())) {
                return false;
            }
        } else if (that.getDismissClickListener() != null) {
            return false;
        }
        if (getMoreClickListener() != null) {
            if (!getMoreClickListener().equals(that.getMoreClickListener())) {
                return false;
            }
        } else if (that.getMoreClickListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null values add 0, matching equals treating two nulls as equal. The info and the
        // listeners are mixed in with a factor of 31.
        int result = (super.hashCode() * 28629151) + (getConsoleUlpGoInfo() != null ? getConsoleUlpGoInfo().hashCode() : 0);
        int result2 = ((result * 31) + (getDismissClickListener() != null ? getDismissClickListener().hashCode() : 0)) * 31;
        return result2 + (getMoreClickListener() != null ? getMoreClickListener().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the info and both listeners, then appends the base model's text.
        return "DashboardStandardModel_{consoleUlpGoInfo=" + getConsoleUlpGoInfo() + ", dismissClickListener=" + getDismissClickListener() + ", moreClickListener=" + getMoreClickListener() + "}" + super.toString();
    }
}
