/*
 * Makes the add-item row an Epoxy model whose tip text, margin, background and click callback are
 * set through chained calls that each record a mutation first. The bind hooks reject edits made
 * after adding or during binding. equals and hashCode cover the callback, tip, drawable, margin
 * and layoutBg together with the base state. Because the callback itself is part of equality,
 * giving a row a different callback object makes the controller treat it as changed.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AddItemV3Model_ extends AddItemV3Model implements GeneratedModel<ViewBindingHolder>, AddItemV3ModelBuilder {
  @Override
  public AddItemV3ModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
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
  public AddItemV3Model_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    // The field is written directly rather than through a base setter, but onMutation still comes
    // first so that the change checks still apply.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public AddItemV3Model_ addTip(String addTip) {
    onMutation();
    this.addTip = addTip;
    return this;
  }

  @Override
  public AddItemV3Model_ margin(int margin) {
    onMutation();
    super.setMargin(margin);
    return this;
  }

  @Override
  public AddItemV3Model_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public AddItemV3Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddItemV3Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AddItemV3Model_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddItemV3Model_)) return false;
    if (!super.equals(o)) return false;
    AddItemV3Model_ that = (AddItemV3Model_) o;
    // Compares the callbacks with their own equals, so two distinct callback objects usually count
    // as different rows.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (addTip != null ? !addTip.equals(that.addTip) : that.addTip != null) {
      return false;
    }
    // drawable is compared and hashed even though no setter for it appears here; its value comes
    // from the base model.
    if (getDrawable() != that.getDrawable()) {
      return false;
    }
    if (getMargin() != that.getMargin()) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result += (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (addTip != null ? addTip.hashCode() : 0);
    // The int values for drawable and margin are added as they are; for example, margin 8 adds 8
    // before the next multiplication by 31.
    result = 31 * result + getDrawable();
    result = 31 * result + getMargin();
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // clickListener is left out of the text, so two rows that differ only by callback print the
    // same.
    return "AddItemV3Model_{" +
        "addTip=" + addTip +
        ", drawable=" + getDrawable() +
        ", margin=" + getMargin() +
        ", layoutBg=" + getLayoutBg() +
        "}" + super.toString();
  }
}
