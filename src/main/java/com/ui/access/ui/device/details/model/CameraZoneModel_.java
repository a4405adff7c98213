/*
 * Epoxy model subclass for a camera detection-zone row, implementing CameraZoneModelBuilder so it
 * can be configured through chained calls. Each setter calls onMutation, delegates to the parent's
 * setter and returns the concrete type, so methods only on this class stay reachable. addTo turns
 * on Epoxy's debug validation, and the pre- and post-bind hooks check that the hashed state still
 * matches what was recorded when the model was added. equals and hashCode cover the device, zone,
 * signature key, loading flag and URL-load callback.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.ProtectDeviceInfo;
import com.privovio.data.models.device.SmartDetectZone;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CameraZoneModel_ extends CameraZoneModel implements GeneratedModel<ViewBindingHolder>, CameraZoneModelBuilder {

    @Override
    public CameraZoneModelBuilder id_3(CharSequence id) {
        // The interface method can only promise CameraZoneModelBuilder, so it forwards to id_4,
        // which does the work and returns the concrete type for callers holding a
        // CameraZoneModel_.
        return id_4(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        // Fails with this message if any field in hashCode, for example showLoading, changed
        // between addTo and binding.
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

    @Override
    public CameraZoneModel_ device(ProtectDeviceInfo device) {
        // onMutation runs before the parent setter, so the change is checked before it takes
        // effect.
        onMutation();
        super.setDevice(device);
        return this;
    }

    @Override
    public CameraZoneModel_ smartDetectZone(SmartDetectZone smartDetectZone) {
        onMutation();
        super.setSmartDetectZone(smartDetectZone);
        return this;
    }

    @Override
    public CameraZoneModel_ signatureKey(String signatureKey) {
        onMutation();
        super.setSignatureKey(signatureKey);
        return this;
    }

    @Override
    public CameraZoneModel_ showLoading(boolean showLoading) {
        onMutation();
        super.setShowLoading(showLoading);
        return this;
    }

    @Override
    public CameraZoneModel_ urlLoadSuccess(Function1<? super String, Unit> urlLoadSuccess) {
        onMutation();
        super.setUrlLoadSuccess(urlLoadSuccess);
        return this;
    }

    @Override
    public CameraZoneModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id from a CharSequence through the parent's overload; id_3 funnels here.
     */
    public CameraZoneModel_ id_4(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraZoneModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CameraZoneModel_ that = (CameraZoneModel_) o;
        if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
            return false;
        }
        if (getSmartDetectZone() != null ? !getSmartDetectZone().equals(that.getSmartDetectZone()) : that.getSmartDetectZone() != null) {
            return false;
        }
        if (getSignatureKey() != null ? !getSignatureKey().equals(that.getSignatureKey()) : that.getSignatureKey() != null) {
            return false;
        }
        // showLoading is a primitive boolean, so it is compared by value.
        if (getShowLoading() != that.getShowLoading()) {
            return false;
        }
        // The callback counts toward equality, so swapping in a different function instance is
        // seen as a change to the model.
        if (getUrlLoadSuccess() != null ? !getUrlLoadSuccess().equals(that.getUrlLoadSuccess()) : that.getUrlLoadSuccess() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (getDevice() != null ? getDevice().hashCode() : 0);
        result = 31 * result + (getSmartDetectZone() != null ? getSmartDetectZone().hashCode() : 0);
        result = 31 * result + (getSignatureKey() != null ? getSignatureKey().hashCode() : 0);
        // Fields are folded in a fixed order; reordering these lines changes every hash value but
        // not equality.
        result = 31 * result + (getShowLoading() ? 1 : 0);
        result = 31 * result + (getUrlLoadSuccess() != null ? getUrlLoadSuccess().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CameraZoneModel_{" +
                "device=" + getDevice() +
                ", smartDetectZone=" + getSmartDetectZone() +
                ", signatureKey=" + getSignatureKey() +
                ", showLoading=" + getShowLoading() +
                "}" + super.toString();
    }
}
