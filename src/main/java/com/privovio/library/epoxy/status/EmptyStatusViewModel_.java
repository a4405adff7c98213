/*
 * Epoxy model that builds an EmptyStatusView in code and copies its fields onto it when bound.
 * Setters record values, call onMutation and return this. The empty and extra fields each hold
 * either an int or a String alternative, and bits in a BitSet record which form was chosen. The
 * single-argument bind pushes every field, while the bind that takes a previous model pushes only
 * the fields that differ. handlePreBind and handlePostBind check that the model was not changed
 * after being added, and handlePostBind then calls useProps.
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

public class EmptyStatusViewModel_ extends EpoxyModel<EmptyStatusView> implements GeneratedModel<EmptyStatusView>, EmptyStatusViewModelBuilder {
  /**
   * Bit 0 marks empty set as an int and bit 1 as a String; bits 3 and 4 do the same for extra. The
   * empty setters keep bits 0 and 1 mutually exclusive.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

  private int empty_Int = 0;

  @Nullable("")
  private String empty_String = null;

  private int emptyImageResource_Int = 0;

  private int extra_Int = 0;

  @Nullable("")
  private String extra_String = null;

  private int background_Int = 0;

  @Nullable("")
  private View.OnClickListener clickListener_OnClickListener = null;

  @Nullable("")
  private View.OnClickListener extraListener_OnClickListener = null;


  @Override
  public EmptyStatusViewModelBuilder id_3(Number[] p0) {
    return id_4(p0);
  }

  @Override
  public EmptyStatusViewModelBuilder spanSizeOverride_2(
      EpoxyModel.SpanSizeOverrideCallback p0) {
    return spanSizeOverride_3(p0);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public EmptyStatusView buildView(ViewGroup parent) {
    // The view is created in code with match-parent width and height, which is why
    // getDefaultLayout throws.
    EmptyStatusView v = new EmptyStatusView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EmptyStatusView object, int p2) {
    // Fails if any setter ran between addTo and binding; p2 is the position being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", p2);
  }

  @Override
  public void bind(EmptyStatusView object) {
    super.bind(object);
    object.emptyImageResource(emptyImageResource_Int);
    object.setClickListener(clickListener_OnClickListener);
    object.setExtraListener(extraListener_OnClickListener);
    object.background(background_Int);
    // When neither bit 3 nor bit 4 is set, extra_String, null by default, is passed, so the String
    // overload is the fallback; the same holds for empty below.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.extra(extra_Int);
    }
    else  if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.extra(extra_String);
    } else {
      object.extra(extra_String);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.empty(empty_Int);
    }
    else  if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.empty(empty_String);
    } else {
      object.empty(empty_String);
    }

  }

  @Override
  public void bind(EmptyStatusView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so everything is rebound.
    if (!(previousModel instanceof EmptyStatusViewModel_)) {
      bind(object);
      return;
    }
    EmptyStatusViewModel_ that = (EmptyStatusViewModel_) previousModel;
    super.bind(object);
    if (emptyImageResource_Int != that.emptyImageResource_Int) {
      object.emptyImageResource(emptyImageResource_Int);
    }
    // Listeners are compared only by nullness, so replacing one non-null listener with another
    // does not call setClickListener again here.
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
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      // Example: the previous model set extra as an int and this one as the String abc. The
      // previous model lacks bit 4, so extra(abc) is called without comparing strings.
      if (!that.assignedAttributes_epoxyGeneratedModel.get(4)
          || (extra_String != null ? !extra_String.equals(that.extra_String) : that.extra_String != null)) {
        object.extra(extra_String);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(3)
        || that.assignedAttributes_epoxyGeneratedModel.get(4)) {
      // Neither form is set here but the previous model set one, so the default null String is
      // pushed to reset the view.
      object.extra(extra_String);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (empty_Int != that.empty_Int) {
        object.empty(empty_Int);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(1)
          || (empty_String != null ? !empty_String.equals(that.empty_String) : that.empty_String != null)) {
        object.empty(empty_String);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(0)
        || that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.empty(empty_String);
    }

  }

  @Override
  public void handlePostBind(EmptyStatusView object, int p1) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", p1);
    // Called after every property setter has run, in both bind forms.
    object.useProps();
  }


  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void unbind(EmptyStatusView object) {
    super.unbind(object);
    // Clears the listeners on unbind so a recycled view does not keep this model's handlers; other
    // fields are left as they were.
    object.setClickListener(null);
    object.setExtraListener(null);

  }

  public EmptyStatusViewModel_ empty(int empty) {
    // Choosing the int form clears the String form and its bit, so bind and equals never see both
    // forms.
    assignedAttributes_epoxyGeneratedModel.set(0);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    empty_String = null;
    // Every setter calls onMutation, which lets Epoxy reject changes made after the model was
    // added.
    onMutation();
    this.empty_Int = empty;
    return this;
  }

  public EmptyStatusViewModel_ empty(@Nullable String empty) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(0);
    empty_Int = 0;
    onMutation();
    this.empty_String = empty;
    return this;
  }

  public EmptyStatusViewModel_ emptyImageResource(int emptyImageResource) {
    onMutation();
    this.emptyImageResource_Int = emptyImageResource;
    return this;
  }

  public EmptyStatusViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * id and id_4 return this model's own type, so chaining keeps access to its setters.
   */
  public EmptyStatusViewModel_ id(long p0) {
    super.id(p0);
    return this;
  }

  public EmptyStatusViewModel_ id_4(Number... p0) {
    super.id(p0);
    return this;
  }

  public EmptyStatusViewModel_ spanSizeOverride_3(EpoxyModel.SpanSizeOverrideCallback p0) {
    super.spanSizeOverride(p0);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmptyStatusViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptyStatusViewModel_ that = (EmptyStatusViewModel_) o;
    if (empty_Int != that.empty_Int) {
      return false;
    }
    if ((empty_String != null ? !empty_String.equals(that.empty_String) : that.empty_String != null)) {
      return false;
    }
    if (emptyImageResource_Int != that.emptyImageResource_Int) {
      return false;
    }
    if (extra_Int != that.extra_Int) {
      return false;
    }
    if ((extra_String != null ? !extra_String.equals(that.extra_String) : that.extra_String != null)) {
      return false;
    }
    if (background_Int != that.background_Int) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    if ((extraListener_OnClickListener == null) != (that.extraListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash multiplied by 31 to the fourth power, then folds in each field
    // with factor 31. Listeners count only as 1 or 0 by nullness, matching equals.
    int result = 31 * 31 * 31 * 31 * super.hashCode();
    result = 31 * result + empty_Int;
    result = 31 * result + (empty_String != null ? empty_String.hashCode() : 0);
    result = 31 * result + emptyImageResource_Int;
    result = 31 * result + extra_Int;
    result = 31 * result + (extra_String != null ? extra_String.hashCode() : 0);
    result = 31 * result + background_Int;
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (extraListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row, whatever the grid span count.
    return totalSpanCount;
  }

  @Override
  public String toString() {
    return "EmptyStatusViewModel_{" +
        "empty_Int=" + empty_Int +
        ", empty_String=" + empty_String +
        ", emptyImageResource_Int=" + emptyImageResource_Int +
        ", extra_Int=" + extra_Int +
        ", extra_String=" + extra_String +
        ", background_Int=" + background_Int +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        ", extraListener_OnClickListener=" + extraListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
