/*
 * Epoxy model subclass for the access-methods settings row that adds chainable setters and the
 * validation hooks Epoxy calls around adding and binding. Each setter calls onMutation before it
 * writes through the parent's setter, so a change made after the model is added to a controller
 * can be caught. equals and hashCode cover the device, click listener, background and divider
 * flag. The pre- and post-bind checks compare the current state against the state recorded when
 * the model was added.
 */
package com.ui.access.ui.device.details.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.UniFiDevice;
import com.privovio.library.epoxy.ViewBindingHolder;

public class AccessMethodsSettingsModel_ extends AccessMethodsSettingsModel implements GeneratedModel<ViewBindingHolder> {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This runs after super.addTo so the model is registered first; with Epoxy's debug
        // validation enabled, it records the model's state so the bind-time checks below can
        // detect a change.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        // Runs before binding; if any field counted in hashCode changed since addTo, Epoxy reports
        // an error that carries this message and the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    public AccessMethodsSettingsModel_ device(UniFiDevice device) {
        // This must come before the write, because it is Epoxy's hook for checking mutations of a
        // model that is already added.
        onMutation();
        super.setDevice(device);
        return this;
    }

    public AccessMethodsSettingsModel_ itemClickListener(View.OnClickListener itemClickListener) {
        onMutation();
        super.setItemClickListener(itemClickListener);
        return this;
    }

    public AccessMethodsSettingsModel_ layoutBg(Integer layoutBg) {
        onMutation();
        super.setLayoutBg(layoutBg);
        return this;
    }

    public AccessMethodsSettingsModel_ showDivider(Boolean showDivider) {
        onMutation();
        super.setShowDivider(showDivider);
        return this;
    }

    @Override
    public AccessMethodsSettingsModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * CharSequence id variant that forwards to the parent's CharSequence overload and returns this
     * subtype for chaining.
     */
    public AccessMethodsSettingsModel_ id_3(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AccessMethodsSettingsModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AccessMethodsSettingsModel_ that = (AccessMethodsSettingsModel_) o;
        // Null-safe comparison: two null devices count as equal, while a null and a non-null
        // device do not.
        if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
            return false;
        }
        if (getItemClickListener() != null ? !getItemClickListener().equals(that.getItemClickListener()) : that.getItemClickListener() != null) {
            return false;
        }
        if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
            return false;
        }
        if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Starts from the parent hash and folds in each field in turn with a multiplier; a null
        // field adds 0.
        result = 28629151 * result + (getDevice() != null ? getDevice().hashCode() : 0);
        result = 31 * result + (getItemClickListener() != null ? getItemClickListener().hashCode() : 0);
        result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
        result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccessMethodsSettingsModel_{" +
                "device=" + getDevice() +
                ", itemClickListener=" + getItemClickListener() +
                ", layoutBg=" + getLayoutBg() +
                ", showDivider=" + getShowDivider() +
                "}" + super.toString();
    }
}
