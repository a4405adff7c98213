/*
 * Epoxy model subclass for a device-caller row that implements DeviceCallerModelBuilder, so the
 * model can be filled through chained calls. Every setter runs onMutation, then the parent's
 * setter, and returns the concrete type. On addTo the model is registered and debug validation
 * records its state; binding then re-checks that state before and after the bind call. equals and
 * hashCode cover all seven setter-backed values, including the click callback, so a change to any
 * of them makes the model differ.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.device.DeviceCaller;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DeviceCallerModel_ extends DeviceCallerModel implements GeneratedModel<ViewBindingHolder>, DeviceCallerModelBuilder {

    @Override
    public DeviceCallerModelBuilder id_3(CharSequence id) {
        // Bridges the interface's builder return type to id_4, which holds the implementation and
        // returns DeviceCallerModel_.
        return id_4(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        // Catches a model changed after addTo but before binding, such as a deviceName set late;
        // the message and adapter position go into Epoxy's error.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        // Catches changes made during the bind itself, for example a bind step that sets canEdit.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public DeviceCallerModel_ clickListener(Function1<? super Integer, Unit> clickListener) {
        // The callback is part of equality and hashing, so replacing it with a new function
        // instance makes the model differ from its previous build.
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public DeviceCallerModel_ device(Device device) {
        onMutation();
        super.setDevice(device);
        return this;
    }

    @Override
    public DeviceCallerModel_ deviceName(String deviceName) {
        onMutation();
        super.setDeviceName(deviceName);
        return this;
    }

    @Override
    public DeviceCallerModel_ canEdit(boolean canEdit) {
        onMutation();
        super.setCanEdit(canEdit);
        return this;
    }

    @Override
    public DeviceCallerModel_ hasNoSet(boolean hasNoSet) {
        onMutation();
        super.setHasNoSet(hasNoSet);
        return this;
    }

    @Override
    public DeviceCallerModel_ supportDirectoryDirect(boolean supportDirectoryDirect) {
        onMutation();
        super.setSupportDirectoryDirect(supportDirectoryDirect);
        return this;
    }

    @Override
    public DeviceCallerModel_ deviceCaller(DeviceCaller deviceCaller) {
        onMutation();
        super.setDeviceCaller(deviceCaller);
        return this;
    }

    @Override
    public DeviceCallerModel_ id(long id) {
        // Narrows the parent's numeric id to this subtype so chaining can continue.
        super.id(id);
        return this;
    }

    public DeviceCallerModel_ id_4(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceCallerModel_)) {
            return false;
        }
        // The parent comparison runs first, so models that already differ there are rejected
        // before any field here is read.
        if (!super.equals(o)) {
            return false;
        }
        DeviceCallerModel_ that = (DeviceCallerModel_) o;
        if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
            return false;
        }
        if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
            return false;
        }
        if (getDeviceName() != null ? !getDeviceName().equals(that.getDeviceName()) : that.getDeviceName() != null) {
            return false;
        }
        // These are three primitive booleans in a row, each compared by value.
        if (getCanEdit() != that.getCanEdit()) {
            return false;
        }
        if (getHasNoSet() != that.getHasNoSet()) {
            return false;
        }
        if (getSupportDirectoryDirect() != that.getSupportDirectoryDirect()) {
            return false;
        }
        if (getDeviceCaller() != null ? !getDeviceCaller().equals(that.getDeviceCaller()) : that.getDeviceCaller() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The parent hash is multiplied first, then each of the seven values is folded in with 31;
        // each true flag adds 1 and each null object adds 0.
        result = 28629151 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
        result = 31 * result + (getDeviceName() != null ? getDeviceName().hashCode() : 0);
        result = 31 * result + (getCanEdit() ? 1 : 0);
        result = 31 * result + (getHasNoSet() ? 1 : 0);
        result = 31 * result + (getSupportDirectoryDirect() ? 1 : 0);
        result = 31 * result + (getDeviceCaller() != null ? getDeviceCaller().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeviceCallerModel_{" +
                "device=" + getDevice() +
                ", deviceName=" + getDeviceName() +
                ", canEdit=" + getCanEdit() +
                ", hasNoSet=" + getHasNoSet() +
                ", supportDirectoryDirect=" + getSupportDirectoryDirect() +
                ", deviceCaller=" + getDeviceCaller() +
                "}" + super.toString();
    }
}
