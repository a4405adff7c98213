/*
 * Describes one full-width network-error row. It pushes an optional click listener and an error,
 * held either as an int or as a String, into a NetErrorStatusView. After addTo records the state,
 * binding either sets every property or, when the previous model at that position was of the same
 * class, only the changed ones; handlePostBind then calls useProps. The builder interface exposes
 * only the id, span and listener setters. Equality and hashing include both error fields but only
 * whether a listener is present.
 */
package com.privovio.library.epoxy.status;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import org.jetbrains.annotations.Nullable;

public class NetErrorStatusViewModel_ extends EpoxyModel<NetErrorStatusView> implements GeneratedModel<NetErrorStatusView>, NetErrorStatusViewModelBuilder {
  /**
   * Bit 0 marks the int error as chosen and bit 1 the String error; bind tests bit 0 first to pick
   * the error overload.
   */
  private final BitSet assignedAttributes_ = new BitSet(3);

  private int errorInt_Int = 0;

  @Nullable("")
  private String errorString_String = null;

  @Nullable("")
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state just added so the pre-bind and post-bind checks can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public NetErrorStatusView buildView(ViewGroup parent) {
    NetErrorStatusView v = new NetErrorStatusView(parent.getContext());
    // MATCH_PARENT in both directions makes the view fill its parent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  protected int getDefaultLayout() {
    // The view is created in buildView, so asking for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NetErrorStatusView object,
      final int position) {
    // Throws if a setter ran after addTo, since the bound view would then not match what the
    // controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(NetErrorStatusView object) {
    super.bind(object);
    // Set on every full bind, null included, so a recycled view does not keep an earlier listener.
    object.setClickListener(clickListener_OnClickListener);
    if(assignedAttributes_.get(0)) {
      object.error(errorInt_Int);

    } else if(assignedAttributes_.get(1)) {
      object.error(errorString_String);

    } else {
      // With neither bit set, the String field is passed as it stands.
      object.error(errorString_String);
    }

  }

  @Override
  public void bind(NetErrorStatusView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared, so every property is set through the
    // full bind.
    if (!(previousModel instanceof NetErrorStatusViewModel_)) {
      bind(object);
      return;
    }
    NetErrorStatusViewModel_ that = (NetErrorStatusViewModel_) previousModel;
    super.bind(object);
    // Only a switch between null and non-null is pushed; swapping one non-null listener for
    // another does not reach the view.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if(assignedAttributes_.get(0)) {
      if (errorInt_Int != that.errorInt_Int) {
        object.error(errorInt_Int);
      }

    } else if(assignedAttributes_.get(1)) {
      // The call is skipped only when the previous model also chose the String form with an equal
      // value; for example, "Offline" after "Offline" sets nothing, while null after "Offline"
      // calls error.
      if (!(that.assignedAttributes_.get(1) && ((errorString_String != null) ? errorString_String.equals(that.errorString_String) : (that.errorString_String == null)))) {
        object.error(errorString_String);
      }

    } else {
      // Nothing is chosen now, so the view is reset only if the previous model had chosen one of
      // the two forms.
      if(((that.assignedAttributes_.get(0)) || (that.assignedAttributes_.get(1)))) {
        object.error(errorString_String);
      }
    }



  }

  @Override
  public void handlePostBind(final NetErrorStatusView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the check, once the listener and the error have both reached the view.
    object.useProps();
  }

  @Override
  public void unbind(NetErrorStatusView object) {
    super.unbind(object);
    // Drops the listener so a recycled view holds no reference to this model's handler.
    object.setClickListener(null);

  }

  @Override
  public NetErrorStatusViewModel_ clickListener(@Nullable("") View.OnClickListener clickListener) {
    // onMutation runs before the new listener is stored.
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Override
  public NetErrorStatusViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NetErrorStatusViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NetErrorStatusViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full span count, so the row spans the whole grid width.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NetErrorStatusViewModel_)) return false;
    if (!super.equals(o)) return false;
    NetErrorStatusViewModel_ that = (NetErrorStatusViewModel_) o;
    if (errorInt_Int != that.errorInt_Int) return false;
    if (errorString_String != null ? !errorString_String.equals(that.errorString_String) : that.errorString_String != null) return false;
    // Listeners count only by presence, so models differing just in which non-null listener they
    // hold are equal.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (errorInt_Int);
    result = 31 * result + (errorString_String != null ? errorString_String.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, because getDefaultLayout has no layout to supply.
    return 0;
  }

  @Override
  public String toString() {
    return "NetErrorStatusViewModel_{" +
        "error_Int=" + errorInt_Int +
        ", error_String=" + errorString_String +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}
