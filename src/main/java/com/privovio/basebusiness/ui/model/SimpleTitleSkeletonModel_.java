/*
 * Backs a placeholder title row in an Epoxy list, bound through a ViewBindingHolder; its only own
 * state is an int background value. layoutBg calls onMutation before writing through the parent.
 * addTo captures the hash, and the bind hooks compare it again, failing if the value changed after
 * adding. equals and hashCode use the parent's state plus layoutBg.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class SimpleTitleSkeletonModel_ extends SimpleTitleSkeletonModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  public SimpleTitleSkeletonModel_ layoutBg(int layoutBg) {
    onMutation();
    // As a primitive int, layoutBg has no null case, unlike the Integer layoutBg taken by the seek
    // row.
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public SimpleTitleSkeletonModel_ id(long id) {
    super.id(id);
    return this;
  }

  public SimpleTitleSkeletonModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleTitleSkeletonModel_)) return false;
    if (!super.equals(o)) return false;
    SimpleTitleSkeletonModel_ that = (SimpleTitleSkeletonModel_) o;
    // Plain int comparison: any change to layoutBg makes the row differ for Epoxy diffing.
    if (getLayoutBg() != that.getLayoutBg()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // Example: base hash 3 and layoutBg 4 give 3 * 28629151 + 4 = 85887457.
    result += getLayoutBg();
    return result;
  }

  @Override
  public String toString() {
    return "SimpleTitleSkeletonModel_{"
        + "layoutBg=" + getLayoutBg()
        + "}"
        + super.toString();
  }
}
