/*
 * Describes one device row in an Epoxy-driven list and pushes that state onto a
 * TypeInDevicesItemView. Builder calls store each attribute and call onMutation before the write;
 * location, device, uniId, type and deviceInfo also reject null and mark a bit in
 * assignedAttributes. addTo refuses to add the model until those five bits are set. On binding,
 * every attribute is copied to the view, or only the changed ones when the previous model is of
 * the same class, and useProps runs last. equals and hashCode compare Device and listener fields
 * only by whether they are null.
 */
package com.privovio.identification.ui.register.device;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TypeInDevicesItemViewModel_ extends EpoxyModel<TypeInDevicesItemView>
        implements GeneratedModel<TypeInDevicesItemView>, TypeInDevicesItemViewModelBuilder {

    /**
     * Bits 0, 5, 6, 7 and 8 record that location, device, uniId, type and deviceInfo were set; no
     * other index is set anywhere in the class.
     */
    private final BitSet assignedAttributes = new BitSet(12);
    private String location_String = null;
    private int locationVisibility_Int = 0;
    private boolean divideVisibility_Boolean = false;
    private boolean isRecent_Boolean = false;
    private Integer bgLayout_Integer = null;
    private String device_String = null;
    private String uniId_String = null;
    private String type_String = null;
    private Device deviceInfo_Device = null;
    private boolean stopAnim_Boolean = false;
    private Function1<? super Device, Unit> listener_Function1 = null;
    private Function1<? super Device, Unit> locationListener_Function1 = null;

    @Override
    public TypeInDevicesItemViewModelBuilder idText(CharSequence id) {
        return idTextModel(id);
    }

    /**
     * The base addTo and the debug-validation step run before the required-attribute checks, so a
     * model missing, say, only type passes both and then fails on the bit 7 check with the setType
     * message.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setLocation");
        }
        if (!assignedAttributes.get(6)) {
            throw new IllegalStateException("A value is required for setUniId");
        }
        if (!assignedAttributes.get(8)) {
            throw new IllegalStateException("A value is required for setDeviceInfo");
        }
        if (!assignedAttributes.get(7)) {
            throw new IllegalStateException("A value is required for setType");
        }
        if (!assignedAttributes.get(5)) {
            throw new IllegalStateException("A value is required for setDevice");
        }
    }

    /**
     * The view is built in code with full parent width and content height, which is why
     * getDefaultLayout refuses to return a layout resource.
     */
    @Override
    public TypeInDevicesItemView buildView(ViewGroup parent) {
        TypeInDevicesItemView typeInDevicesItemView = new TypeInDevicesItemView(parent.getContext());
        typeInDevicesItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return typeInDevicesItemView;
    }

    /**
     * Checks that the model's state still matches what it was when added to the controller, so
     * setter calls made after addTo surface here, before any view setter runs.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TypeInDevicesItemView data, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    /**
     * Full bind: every attribute is pushed to the view, nulls included, so a recycled view gets no
     * value left over from an earlier row.
     */
    @Override
    public void bind(final TypeInDevicesItemView view) {
        super.bind(view);

        view.setIsRecent(isRecent_Boolean);
        view.setDivideVisibility(divideVisibility_Boolean);
        view.setLocationListener(locationListener_Function1);

        view.setLocation(location_String);
        view.setStopAnim(stopAnim_Boolean);
        view.setBgLayout(bgLayout_Integer);


        view.setUniId(uniId_String);
        view.setDeviceInfo(deviceInfo_Device);
        view.setListener(listener_Function1);
        view.setType(type_String);
        view.setLocationVisibility(locationVisibility_Int);
        view.setDevice(device_String);


    }


    /**
     * A previous model of another class gives no baseline, so it falls back to the full bind.
     */
    @Override
    public void bind(final TypeInDevicesItemView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof TypeInDevicesItemViewModel_)) {
            bind(view);
            return;
        }
        TypeInDevicesItemViewModel_ that = (TypeInDevicesItemViewModel_) previousModel;
        // From here only differing attributes reach the view; strings and the Integer are compared
        // with equals, primitives with !=.
        super.bind(view);

        if (isRecent_Boolean != that.isRecent_Boolean) {
            view.setIsRecent(isRecent_Boolean);
        }
        if (divideVisibility_Boolean != that.divideVisibility_Boolean) {
            view.setDivideVisibility(divideVisibility_Boolean);
        }
        // Listeners are compared only by null-ness, so replacing one non-null listener with
        // another leaves this setter uncalled.
        if ((locationListener_Function1 == null) != (that.locationListener_Function1 == null)) {
            view.setLocationListener(locationListener_Function1);
        }


        if (location_String != null ? !location_String.equals(that.location_String) : that.location_String != null) {
            view.setLocation(location_String);
        }
        if (stopAnim_Boolean != that.stopAnim_Boolean) {
            view.setStopAnim(stopAnim_Boolean);
        }
        if (bgLayout_Integer != null ? !bgLayout_Integer.equals(that.bgLayout_Integer) : that.bgLayout_Integer != null) {
            view.setBgLayout(bgLayout_Integer);
        }


        if (uniId_String != null ? !uniId_String.equals(that.uniId_String) : that.uniId_String != null) {
            view.setUniId(uniId_String);
        }
        // Same presence-only rule for the Device: going from one non-null Device to a different
        // non-null Device does not call setDeviceInfo.
        if ((deviceInfo_Device == null) != (that.deviceInfo_Device == null)) {
            view.setDeviceInfo(deviceInfo_Device);
        }
        if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
            view.setListener(listener_Function1);
        }
        if (type_String != null ? !type_String.equals(that.type_String) : that.type_String != null) {
            view.setType(type_String);
        }
        if (locationVisibility_Int != that.locationVisibility_Int) {
            view.setLocationVisibility(locationVisibility_Int);
        }
        if (device_String != null ? !device_String.equals(that.device_String) : that.device_String != null) {
            view.setDevice(device_String);
        }
    }

    /**
     * The state check runs again to catch changes made during bind, and useProps is called only
     * after all setters, so the view handles each batch of props in one call.
     */
    @Override
    public void handlePostBind(final TypeInDevicesItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.useProps();
    }


    /**
     * Both callbacks are cleared so a view waiting to be reused does not keep references to this
     * row's listeners.
     */
    @Override
    public void unbind(TypeInDevicesItemView view) {
        super.unbind(view);

        view.setListener(null);
        view.setLocationListener(null);
    }


    /**
     * Required attribute: null throws IllegalArgumentException, otherwise bit 0 is marked for the
     * addTo check.
     */
    @Override
    public TypeInDevicesItemViewModel_ location(String location) {
        if (location == null) {
            throw new IllegalArgumentException("location cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.location_String = location;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ divideVisibility(boolean divideVisibility) {
        onMutation();
        this.divideVisibility_Boolean = divideVisibility;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ locationVisibility(int locationVisibility) {
        onMutation();
        this.locationVisibility_Int = locationVisibility;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ isRecent(boolean isRecent) {
        onMutation();
        this.isRecent_Boolean = isRecent;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ bgLayout(Integer bgLayout) {
        onMutation();
        this.bgLayout_Integer = bgLayout;
        return this;
    }



    /**
     * Required like location; marks bit 5.
     */
    @Override
    public TypeInDevicesItemViewModel_ device(String device) {
        if (device == null) {
            throw new IllegalArgumentException("device cannot be null");
        }
        assignedAttributes.set(5);
        onMutation();
        this.device_String = device;
        return this;
    }

    /**
     * Required; marks bit 6.
     */
    @Override
    public TypeInDevicesItemViewModel_ uniId(String uniId) {
        if (uniId == null) {
            throw new IllegalArgumentException("uniId cannot be null");
        }
        assignedAttributes.set(6);
        onMutation();
        this.uniId_String = uniId;
        return this;
    }

    /**
     * Required; marks bit 7.
     */
    @Override
    public TypeInDevicesItemViewModel_ type(String type) {
        if (type == null) {
            throw new IllegalArgumentException("type cannot be null");
        }
        assignedAttributes.set(7);
        onMutation();
        this.type_String = type;
        return this;
    }

    /**
     * Required; marks bit 8. On rebinding, only whether a Device is present is compared, not which
     * one.
     */
    @Override
    public TypeInDevicesItemViewModel_ deviceInfo(Device deviceInfo) {
        if (deviceInfo == null) {
            throw new IllegalArgumentException("deviceInfo cannot be null");
        }
        assignedAttributes.set(8);
        onMutation();
        this.deviceInfo_Device = deviceInfo;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ stopAnim(boolean stopAnim) {
        onMutation();
        this.stopAnim_Boolean = stopAnim;
        return this;
    }

    /**
     * Optional and may be null; unbind resets the view's listener to null in any case.
     */
    @Override
    public TypeInDevicesItemViewModel_ listener(Function1<? super Device, Unit> listener) {
        onMutation();
        this.listener_Function1 = listener;
        return this;
    }

    /**
     * Optional; cleared on the view during unbind along with the main listener.
     */
    @Override
    public TypeInDevicesItemViewModel_ locationListener(Function1<? super Device, Unit> locationListener) {
        onMutation();
        this.locationListener_Function1 = locationListener;
        return this;
    }

    @Override
    public TypeInDevicesItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Text id variant, which idText delegates to; returns this concrete type for further chaining.
     */
    public TypeInDevicesItemViewModel_ idTextModel(CharSequence id) {
        super.id(id);
        return this;
    }


    /**
     * Always throws because the view comes from buildView, not from an inflated layout.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Every instance reports the same view type, 0.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Rows with different Device objects or different non-null listeners can compare equal here,
     * since those fields are compared only as null or non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TypeInDevicesItemViewModel_)) return false;
        if (!super.equals(o)) return false;
        TypeInDevicesItemViewModel_ that = (TypeInDevicesItemViewModel_) o;
        if (location_String != null ? !location_String.equals(that.location_String) : that.location_String != null) {
            return false;
        }
        if (locationVisibility_Int != that.locationVisibility_Int) {
            return false;
        }

        if (divideVisibility_Boolean != that.divideVisibility_Boolean) {
            return false;
        }
        if (isRecent_Boolean != that.isRecent_Boolean) {
            return false;
        }
        if (bgLayout_Integer != null ? !bgLayout_Integer.equals(that.bgLayout_Integer) : that.bgLayout_Integer != null) {
            return false;
        }
        if (device_String != null ? !device_String.equals(that.device_String) : that.device_String != null) {
            return false;
        }
        if (uniId_String != null ? !uniId_String.equals(that.uniId_String) : that.uniId_String != null) {
            return false;
        }
        if (type_String != null ? !type_String.equals(that.type_String) : that.type_String != null) {
            return false;
        }
        if ((deviceInfo_Device == null) != (that.deviceInfo_Device == null)) {
            return false;
        }
        if (stopAnim_Boolean != that.stopAnim_Boolean) {
            return false;
        }
        if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
            return false;
        }
        return (locationListener_Function1 == null) == (that.locationListener_Function1 == null);
    }

    /**
     * Built to match equals: Device and the two listeners add only 1 or 0. Example with a null
     * location and all other fields at defaults: result is super.hashCode() times 31^5, and each
     * later step multiplies by 31 and adds 0 (device, uniId and type are null, the booleans are
     * false, the listeners are null).
     */
    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151 + (location_String != null ? location_String.hashCode() : 0);
        result = 31 * result + locationVisibility_Int;
        result = 31 * result + (divideVisibility_Boolean ? 1 : 0);
        result = 31 * result + (isRecent_Boolean ? 1 : 0);
        result = 31 * result + (bgLayout_Integer != null ? bgLayout_Integer.hashCode() : 0);
        result = 31 * result + (device_String != null ? device_String.hashCode() : 0);
        result = 31 * result + (uniId_String != null ? uniId_String.hashCode() : 0);
        result = 31 * result + (type_String != null ? type_String.hashCode() : 0);
        result = 31 * result + (deviceInfo_Device != null ? 1 : 0);
        result = 31 * result + (stopAnim_Boolean ? 1 : 0);
        result = 31 * result + (listener_Function1 != null ? 1 : 0);
        result = 31 * result + (locationListener_Function1 != null ? 1 : 0);
        return result;
    }

    /**
     * Neither listener is included in the text, only the other data fields and the base model's
     * string.
     */
    @Override
    public String toString() {
        return "TypeInDevicesItemViewModel_{" +
                "location_String=" + location_String +
                ", locationVisibility_Int=" + locationVisibility_Int +
                ", divideVisibility_Boolean=" + divideVisibility_Boolean +
                ", isRecent_Boolean=" + isRecent_Boolean +
                ", bgLayout_Integer=" + bgLayout_Integer +
                ", device_String=" + device_String +
                ", uniId_String=" + uniId_String +
                ", type_String=" + type_String +
                ", deviceInfo_Device=" + deviceInfo_Device +
                ", stopAnim_Boolean=" + stopAnim_Boolean +
                "}" + super.toString();
    }

    /**
     * Returning the total span count makes each row fill an entire grid row, for example all 3
     * spans when totalSpanCount is 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
