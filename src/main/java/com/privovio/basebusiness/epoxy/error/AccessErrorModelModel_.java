/*
 * Describes one full-size error view for an Epoxy list, holding a required message and an optional
 * click listener. Setters report each change through onMutation and mark required fields in a
 * BitSet, and addTo then refuses a model whose message was never set. Epoxy creates the
 * AccessErrorModel view in buildView, pushes the fields in bind and clears the listener in unbind.
 * equals and hashCode compare the message by value but the listener only by whether it is null,
 * and the two-argument bind uses the same test to choose which setters to call again.
 */
package com.privovio.basebusiness.epoxy.error;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Auto-generated with Epoxy.
 */
public class AccessErrorModelModel_
        extends EpoxyModel<AccessErrorModel>
        implements GeneratedModel<AccessErrorModel>,
        AccessErrorModelModelBuilder {


    /**
     * Bit 0 is set once message is assigned, and addTo checks it; no other bit is read here.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    private String message_String;

    /**
     * Optional and null by default; unbind also writes null to the view.
     */
    private View.OnClickListener clickListener_OnClickListener = null;

    public AccessErrorModelModelBuilder id_3(CharSequence key) {
        return id_4(key);
    }

    public AccessErrorModelModelBuilder spanSizeOverride_2(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        return spanSizeOverride_3(spanSizeCallback);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked when the model is added, so a model missing its message fails with an
        // IllegalStateException during the model build rather than at bind time.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setMessage");
        }
    }


    @Override
    public AccessErrorModel buildView(ViewGroup parent) {
        AccessErrorModel model = new AccessErrorModel(parent.getContext());
        // Both dimensions are MATCH_PARENT, so the error view fills its parent.
        model.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return model;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public void handlePreBind(final EpoxyViewHolder holder, final AccessErrorModel object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(AccessErrorModel object) {
        super.bind(object);
        object.setClickListener(clickListener_OnClickListener);
        object.setMessage(message_String);
    }

    @Override
    @SuppressWarnings({"unchecked", "StatementWithEmptyBody"})
    public void bind(AccessErrorModel object, EpoxyModel previousModel) {
        // A different or null previous model gives nothing to diff against, so every field is
        // bound.
        if (!(previousModel instanceof AccessErrorModelModel_)) {
            bind(object);
            return;
        }
        AccessErrorModelModel_ that = (AccessErrorModelModel_) previousModel;
        super.bind(object);
        // Listeners are compared only by nullness, matching equals, so moving from one non-null
        // listener to another does not call setClickListener.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
        // This null-safe string comparison pushes the message only when it differs from the
        // previous model's; for example, "a" after "a" skips the call.
        if (message_String != null ? !message_String.equals(that.message_String) : that.message_String != null) {
            object.setMessage(message_String);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public void handlePostBind(final AccessErrorModel object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // useProps runs once per bind, after the bind-time setters have pushed their values.
        object.useProps();

    }


    @Override
    public void unbind(AccessErrorModel object) {
        super.unbind(object);
        // Only the listener is cleared here; the message stays on the view until the next bind.
        object.setClickListener(null);
    }


    /**
     * set show message function message
     */
    public AccessErrorModelModel_ message(String message) {
        // Null is rejected before any state changes, so the required bit stays unset and addTo
        // will still fail.
        if (message == null) {
            throw new IllegalArgumentException("message cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        // onMutation is called before the field is written, so Epoxy can refuse edits to a model
        // already added to a controller.
        onMutation();
        this.message_String = message;
        return this;
    }


    public AccessErrorModelModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Override
    public AccessErrorModelModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id from a CharSequence key; id_3 from the builder interface delegates here.
     */
    public AccessErrorModelModel_ id_4(CharSequence key) {
        super.id(key);
        return this;
    }

    public AccessErrorModelModel_ spanSizeOverride_3(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always returns the total span count, so in a grid this model takes a whole row.
        return totalSpanCount;
    }

    /**
     * The view is built in code by buildView, so there is no layout resource to return.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AccessErrorModelModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AccessErrorModelModel_ that = (AccessErrorModelModel_) o;
        if (message_String != null ? !message_String.equals(that.message_String) : that.message_String != null) {
            return false;
        }
        // Listener equality rests on nullness alone, consistent with hashCode adding just 1 or 0
        // for it.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Scales the base hash by 31^4, then folds in the two fields; for example, with base hash h,
     * message "a" (hash 97) and a listener set, the result is ((h*923521)*31 + 97)*31 + 1, with
     * int overflow wrapping.
     */
    @Override
    public int hashCode() {
        // 923521 = 31^4
        int result = super.hashCode() * 923521;
        result = 31 * result + (message_String != null ? message_String.hashCode() : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccessErrorModelModel_{" +
                "message_String=" + message_String +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }
}
