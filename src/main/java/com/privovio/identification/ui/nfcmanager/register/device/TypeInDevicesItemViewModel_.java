/*
 * Holds the attribute values for one device row in an Epoxy list and pushes them onto a
 * TypeInDevicesItemView. Callers chain the setter methods, which call onMutation and store each
 * value, then add the model to an EpoxyController; addTo rejects the model unless uniId and
 * deviceInfo were set. Epoxy then builds the view in code and binds either every attribute or only
 * those that differ from the previous model. It checks after binding that the model was not
 * changed, and unbind clears the three callbacks. equals and hashCode drive that diffing, and they
 * compare the device info and the callbacks only by whether they are null.
 */
package com.privovio.identification.ui.nfcmanager.register.device;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.AccessDevice;
import com.privovio.data.models.device.Device;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TypeInDevicesItemViewModel_ extends EpoxyModel<TypeInDevicesItemView>
        implements GeneratedModel<TypeInDevicesItemView>, TypeInDevicesItemViewModelBuilder {

    /**
     * Records which required attributes were given: uniId sets bit 2 and deviceInfo sets bit 4,
     * and addTo reads only these two bits.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);
    private boolean divideVisibility_Boolean = false;
    /**
     * Null means no background layout was chosen, and bind passes null to the view unchanged.
     */
    private Integer bgLayout_Integer = null;
    /**
     * Required, and left null until uniId is called; addTo checks for it through bit 2.
     */
    private String uniId_String;
    private boolean isAllowThirdPartyCards_Boolean = false;
    /**
     * Required, and checked by addTo through bit 4; equals, hashCode and the diffing bind look
     * only at whether it is null.
     */
    private AccessDevice deviceInfo_AccessDevice;
    private boolean stopAnim_Boolean = false;
    /**
     * The callbacks default to null and are cleared on the view in unbind, so a recycled view does
     * not keep them.
     */
    private Function1<? super AccessDevice, Unit> listener_Function1 = null;
    private Function1<? super Device, Unit> locationListener_Function1 = null;
    private Function0<Unit> wiegandTipListener_Function0 = null;

    @Override
    public TypeInDevicesItemViewModelBuilder id_3(CharSequence id) {
      return id_4(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required-attribute checks run once the model has been handed to the controller, so a
        // missing uniId or deviceInfo throws from addTo instead of surfacing later at bind time.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for setUniId");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
            throw new IllegalStateException("A value is required for setDeviceInfo");
        }
    }

    @Override
    public com.privovio.identification.ui.nfcmanager.register.device.TypeInDevicesItemView buildView(ViewGroup parent) {
        // The view is created in code with full width and content height, and no layout resource
        // is involved.
        TypeInDevicesItemView view = new TypeInDevicesItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handlePreBind(final EpoxyViewHolder holder, final com.privovio.identification.ui.nfcmanager.register.device.TypeInDevicesItemView object, final int position) {
        // Fails if the model's state differs from its state when it was added, for example when a
        // setter ran after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(final com.privovio.identification.ui.nfcmanager.register.device.TypeInDevicesItemView object) {
        // The full bind writes every attribute to the view and is used when there is no comparable
        // previous model.
        super.bind(object);
        object.setDivideVisibility(divideVisibility_Boolean);
        object.setLocationListener(locationListener_Function1);
        object.setStopAnim(stopAnim_Boolean);
        object.setBgLayout(bgLayout_Integer);
        object.isAllowThirdPartyCards(isAllowThirdPartyCards_Boolean);
        object.setUniId(uniId_String);
        object.setDeviceInfo(deviceInfo_AccessDevice);
        object.setListener(listener_Function1);
        object.setWiegandTipListener(wiegandTipListener_Function0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(final com.privovio.identification.ui.nfcmanager.register.device.TypeInDevicesItemView object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare, so the code falls back to the
        // full bind.
        if (!(previousModel instanceof TypeInDevicesItemViewModel_)) {
            bind(object);
            return;
        }
        TypeInDevicesItemViewModel_ that = (TypeInDevicesItemViewModel_) previousModel;
        super.bind(object);
        // Only changed attributes are set again: booleans compare by value, while bgLayout and
        // uniId use equals with null handling.
        if (divideVisibility_Boolean != that.divideVisibility_Boolean) {
            object.setDivideVisibility(divideVisibility_Boolean);
        }
        // Callbacks and deviceInfo are set again only when their nullness changes, so a new
        // non-null AccessDevice or lambda that replaces an old non-null one is not pushed to the
        // view by this path.
        if ((locationListener_Function1 == null) != (that.locationListener_Function1 == null)) {
            object.setLocationListener(locationListener_Function1);
        }
        if (stopAnim_Boolean != that.stopAnim_Boolean) {
            object.setStopAnim(stopAnim_Boolean);
        }
        if (bgLayout_Integer != null ? !bgLayout_Integer.equals(that.bgLayout_Integer) : that.bgLayout_Integer != null) {
            object.setBgLayout(bgLayout_Integer);
        }
        if (isAllowThirdPartyCards_Boolean != that.isAllowThirdPartyCards_Boolean) {
            object.isAllowThirdPartyCards(isAllowThirdPartyCards_Boolean);
        }
        if (uniId_String != null ? !uniId_String.equals(that.uniId_String) : that.uniId_String != null) {
            object.setUniId(uniId_String);
        }
        if ((deviceInfo_AccessDevice == null) != (that.deviceInfo_AccessDevice == null)) {
            object.setDeviceInfo(deviceInfo_AccessDevice);
        }
        if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
            object.setListener(listener_Function1);
        }
        if ((wiegandTipListener_Function0 == null) != (that.wiegandTipListener_Function0 == null)) {
            object.setWiegandTipListener(wiegandTipListener_Function0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handlePostBind(final com.privovio.identification.ui.nfcmanager.register.device.TypeInDevicesItemView object, int position) {
        // Checks again that bind did not change the model, then calls useProps on the view after
        // all the setters have run.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.useProps();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void unbind(com.privovio.identification.ui.nfcmanager.register.device.TypeInDevicesItemView object) {
        // Only the three callbacks are cleared, and the other values stay on the view until the
        // next bind.
        super.unbind(object);
        object.setListener(null);
        object.setLocationListener(null);
        object.setWiegandTipListener(null);
    }

    @Override
    public TypeInDevicesItemViewModel_ divideVisibility(boolean divideVisibility) {
        // Each setter calls onMutation before storing its value, so Epoxy can flag changes made
        // after the model was added.
        onMutation();
        this.divideVisibility_Boolean = divideVisibility;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ bgLayout(Integer bgLayout) {
        onMutation();
        this.bgLayout_Integer = bgLayout;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ uniId(String uniId) {
        // Null is rejected before bit 2 is set, so a set bit means a non-null uniId was given.
        if (uniId == null) {
            throw new IllegalArgumentException("uniId cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.uniId_String = uniId;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ isAllowThirdPartyCards(boolean isAllowThirdPartyCards) {
        onMutation();
        this.isAllowThirdPartyCards_Boolean = isAllowThirdPartyCards;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ deviceInfo(AccessDevice deviceInfo) {
        if (deviceInfo == null) {
            throw new IllegalArgumentException("deviceInfo cannot be null");
        }
        // Follows the same pattern as uniId, with bit 4 marking a non-null deviceInfo.
        assignedAttributes_epoxyGeneratedModel.set(4);
        onMutation();
        this.deviceInfo_AccessDevice = deviceInfo;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ stopAnim(boolean stopAnim) {
        onMutation();
        this.stopAnim_Boolean = stopAnim;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ listener(Function1<? super AccessDevice, Unit> listener) {
        onMutation();
        this.listener_Function1 = listener;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ locationListener(Function1<? super Device, Unit> locationListener) {
        onMutation();
        this.locationListener_Function1 = locationListener;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ wiegandTipListener(Function0<Unit> listener) {
        onMutation();
        this.wiegandTipListener_Function0 = listener;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public TypeInDevicesItemViewModel_ id_4(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // buildView makes the view in code, so a request for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TypeInDevicesItemViewModel_)) {
            return false;
        }
        // The base Epoxy model state is compared first, before the fields of this class.
        if (!super.equals(o)) {
            return false;
        }
        TypeInDevicesItemViewModel_ that = (TypeInDevicesItemViewModel_) o;
        if (divideVisibility_Boolean != that.divideVisibility_Boolean) {
            return false;
        }
        if (bgLayout_Integer != null ? !bgLayout_Integer.equals(that.bgLayout_Integer) : that.bgLayout_Integer != null) {
            return false;
        }
        if (uniId_String != null ? !uniId_String.equals(that.uniId_String) : that.uniId_String != null) {
            return false;
        }
        if (isAllowThirdPartyCards_Boolean != that.isAllowThirdPartyCards_Boolean) {
            return false;
        }
        // Two models whose deviceInfo and callbacks are all non-null count as equal here even if
        // the objects differ.
        if ((deviceInfo_AccessDevice == null) != (that.deviceInfo_AccessDevice == null)) {
            return false;
        }
        if (stopAnim_Boolean != that.stopAnim_Boolean) {
            return false;
        }
        if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
            return false;
        }
        if ((locationListener_Function1 == null) != (that.locationListener_Function1 == null)) {
            return false;
        }
        if ((wiegandTipListener_Function0 == null) != (that.wiegandTipListener_Function0 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: deviceInfo and each callback add only 1 or 0 by nullness, which keeps
        // equal models at equal hashes.
        int result = super.hashCode();
        result = 28629151 * result + (divideVisibility_Boolean ? 1 : 0);
        result = 31 * result + (bgLayout_Integer != null ? bgLayout_Integer.hashCode() : 0);
        result = 31 * result + (uniId_String != null ? uniId_String.hashCode() : 0);
        result = 31 * result + (isAllowThirdPartyCards_Boolean ? 1 : 0);
        result = 31 * result + (deviceInfo_AccessDevice != null ? 1 : 0);
        result = 31 * result + (stopAnim_Boolean ? 1 : 0);
        result = 31 * result + (listener_Function1 != null ? 1 : 0);
        result = 31 * result + (locationListener_Function1 != null ? 1 : 0);
        result = 31 * result + (wiegandTipListener_Function0 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The callbacks are left out of the string, and deviceInfo appears through its own
        // toString.
        return "TypeInDevicesItemViewModel_{" +
                "divideVisibility_Boolean=" + divideVisibility_Boolean +
                ", bgLayout_Integer=" + bgLayout_Integer +
                ", uniId_String=" + uniId_String +
                ", isAllowThirdPartyCards_Boolean=" + isAllowThirdPartyCards_Boolean +
                ", deviceInfo_AccessDevice=" + deviceInfo_AccessDevice +
                ", stopAnim_Boolean=" + stopAnim_Boolean +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each row span the whole width of a grid.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returns a fixed view type of 0 rather than one taken from a layout resource, since none
        // is used.
        return 0;
    }
}
