/*
 * Full-width list model for a programmatically built empty-state view. The setters store text, an
 * image resource, a span and two click listeners in fields and call onMutation. A bit set tracks
 * which of two forms, numeric or string, each text attribute was given in. bind(view) pushes every
 * value, while bind(view, previousModel) pushes only the values that differ from the model last
 * bound to the same view. After either bind, handlePostBind calls useProps on the view, and unbind
 * clears both listeners.
 */
package com.ui.app.ui.main.devices.model;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class DeviceTabEmptyStatusViewModel_ extends EpoxyModel<DeviceTabEmptyStatusView> implements GeneratedModel<DeviceTabEmptyStatusView>, DeviceTabEmptyStatusViewModelBuilder {
  /**
   * Bits read in bind: 0 and 1 are the numeric and string forms of the empty text, and 3 and 4 are
   * the numeric and string forms of the extra text.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);

  private int empty_Int = 0;
  private String empty_String = null;
  private int emptyImageResource_Int = 0;
  private int extra_Int = 0;
  private String extra_String = null;
  private Spannable extraSpan_Spannable = null;
  private int background_Int = 0;
  private View.OnClickListener clickListener_OnClickListener = null;
  private View.OnClickListener extraListener_OnClickListener = null;

  @Override
  public DeviceTabEmptyStatusViewModelBuilder id_3(Number... ids) {
    // Interface entry point; it delegates so that callers of the builder type and of the concrete
    // type reach the same base id call.
    return id_4(ids);
  }

  @Override
  public DeviceTabEmptyStatusViewModelBuilder spanSizeOverride_2(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    return spanSizeOverride_3(spanSizeCallback);
  }

  @Override
  public DeviceTabEmptyStatusViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public DeviceTabEmptyStatusViewModel_ id_4(Number... ids) {
    super.id(ids);
    return this;
  }

  public DeviceTabEmptyStatusViewModel_ spanSizeOverride_3(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This view is built in code by buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public DeviceTabEmptyStatusView buildView(ViewGroup parent) {
    DeviceTabEmptyStatusView view = new DeviceTabEmptyStatusView(parent.getContext());
    // The view fills its parent in both directions.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DeviceTabEmptyStatusView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DeviceTabEmptyStatusView object) {
    super.bind(object);
    object.emptyImageResource(emptyImageResource_Int);
    object.setClickListener(clickListener_OnClickListener);
    object.setExtraListener(extraListener_OnClickListener);
    object.background(background_Int);
    // Uses numeric extra text if bit 3 is set, and otherwise the string; with neither bit set the
    // string is still pushed, so a recycled view receives the default null.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.extra(extra_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.extra(extra_String);
    } else {
      object.extra(extra_String);
    }
    object.extraSpan(extraSpan_Spannable);
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.empty(empty_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.empty(empty_String);
    } else {
      object.empty(empty_String);
    }
  }

  /**
   * Diffing bind: values equal to the previous model's are not pushed again. A previous model of
   * another type gives no basis for comparison, so every value is bound instead.
   */
  @Override
  public void bind(final DeviceTabEmptyStatusView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DeviceTabEmptyStatusViewModel_)) {
      bind(object);
      return;
    }
    DeviceTabEmptyStatusViewModel_ that = (DeviceTabEmptyStatusViewModel_) previousModel;
    super.bind(object);
    if (emptyImageResource_Int != that.emptyImageResource_Int) {
      object.emptyImageResource(emptyImageResource_Int);
    }
    // Listeners are compared only by nullness, as in equals, so replacing one non-null listener
    // with another is not pushed by this path.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if ((extraListener_OnClickListener == null) != (that.extraListener_OnClickListener == null)) {
      object.setExtraListener(extraListener_OnClickListener);
    }
    if (background_Int != that.background_Int) {
      object.background(background_Int);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (extra_Int != that.extra_Int) {
        object.extra(extra_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      // If both models used the string form, only a changed string is pushed; if the previous
      // model used another form, the string must be pushed to replace it.
      if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
        if (extra_String != null ? !extra_String.equals(that.extra_String) : that.extra_String != null) {
          object.extra(extra_String);
        }
      } else {
        object.extra(extra_String);
      }
    } else {
      // Neither form is set here, so the default string is pushed only to undo a value the
      // previous model set; otherwise the view already shows the default.
      if (that.assignedAttributes_epoxyGeneratedModel.get(3) || that.assignedAttributes_epoxyGeneratedModel.get(4)) {
        object.extra(extra_String);
      }
    }
    if (extraSpan_Spannable != null ? !extraSpan_Spannable.equals(that.extraSpan_Spannable) : that.extraSpan_Spannable != null) {
      object.extraSpan(extraSpan_Spannable);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (empty_Int != that.empty_Int) {
        object.empty(empty_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        if (empty_String != null ? !empty_String.equals(that.empty_String) : that.empty_String != null) {
          object.empty(empty_String);
        }
      } else {
        object.empty(empty_String);
      }
    } else {
      // Example: the previous model called empty("x") and this one set no empty text. Bit 1 is set
      // only on that model, so empty(null) is pushed.
      if (that.assignedAttributes_epoxyGeneratedModel.get(0) || that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        object.empty(empty_String);
      }
    }
  }

  @Override
  public void handlePostBind(final DeviceTabEmptyStatusView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps runs after the validation and after every setter, so the view sees the complete set
    // of values at once.
    object.useProps();
  }

  @Override
  public void unbind(DeviceTabEmptyStatusView object) {
    super.unbind(object);
    // Clearing both listeners leaves the unbound view holding no listener from this model.
    object.setClickListener(null);
    object.setExtraListener(null);
  }

  @Override
  public DeviceTabEmptyStatusViewModel_ empty(String empty) {
    // Marking the string form and clearing the numeric bit makes bind choose the string.
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(0);
    // Zeroing the numeric value keeps equals and hashCode from carrying a stale number.
    empty_Int = 0;
    // Although the bits change before onMutation, the text field changes only after it.
    onMutation();
    this.empty_String = empty;
    return this;
  }

  @Override
  public DeviceTabEmptyStatusViewModel_ emptyImageResource(int emptyImageResource) {
    onMutation();
    this.emptyImageResource_Int = emptyImageResource;
    return this;
  }

  @Override
  public DeviceTabEmptyStatusViewModel_ extraSpan(Spannable extraSpan) {
    onMutation();
    this.extraSpan_Spannable = extraSpan;
    return this;
  }

  @Override
  public DeviceTabEmptyStatusViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Override
  public DeviceTabEmptyStatusViewModel_ extraListener(View.OnClickListener extraListener) {
    onMutation();
    this.extraListener_OnClickListener = extraListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeviceTabEmptyStatusViewModel_)) return false;
    if (!super.equals(o)) return false;
    DeviceTabEmptyStatusViewModel_ that = (DeviceTabEmptyStatusViewModel_) o;
    // Both forms of each text are compared, so the active form and any leftover value both count.
    if (empty_Int != that.empty_Int) return false;
    if (empty_String != null ? !empty_String.equals(that.empty_String) : that.empty_String != null) return false;
    if (emptyImageResource_Int != that.emptyImageResource_Int) return false;
    if (extra_Int != that.extra_Int) return false;
    if (extra_String != null ? !extra_String.equals(that.extra_String) : that.extra_String != null) return false;
    if (extraSpan_Spannable != null ? !extraSpan_Spannable.equals(that.extraSpan_Spannable) : that.extraSpan_Spannable != null) return false;
    if (background_Int != that.background_Int) return false;
    // Listeners count only by nullness, matching hashCode and the diffing bind.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;
    if ((extraListener_OnClickListener == null) != (that.extraListener_OnClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + empty_Int;
    result = 31 * result + (empty_String != null ? empty_String.hashCode() : 0);
    result = 31 * result + emptyImageResource_Int;
    result = 31 * result + extra_Int;
    result = 31 * result + (extra_String != null ? extra_String.hashCode() : 0);
    result = 31 * result + (extraSpan_Spannable != null ? extraSpan_Spannable.hashCode() : 0);
    result = 31 * result + background_Int;
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (extraListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceTabEmptyStatusViewModel_{" +
        "empty_Int=" + empty_Int +
        ", empty_String=" + empty_String +
        ", emptyImageResource_Int=" + emptyImageResource_Int +
        ", extra_Int=" + extra_Int +
        ", extra_String=" + extra_String +
        ", extraSpan_Spannable=" + extraSpan_Spannable +
        ", background_Int=" + background_Int +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        ", extraListener_OnClickListener=" + extraListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a grid the view occupies a whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // The same constant for every instance of this model.
    return 0;
  }
}
