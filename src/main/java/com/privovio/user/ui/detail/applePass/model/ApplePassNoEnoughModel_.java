/*
 * Epoxy model for the user_apple_pass_no_enough_item layout holding a tip text and a learn-more
 * callback. It follows the same pattern as the enough model: setters call onMutation, store
 * through the parent and return this. addTo and the two bind hooks check that the state captured
 * when the model was added still holds at bind time. equals and hashCode span the tip and the
 * callback on top of the parent's fields.
 */
package com.privovio.user.ui.detail.applePass.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ApplePassNoEnoughModel_ extends ApplePassNoEnoughModel implements GeneratedModel<ViewBindingHolder>, ApplePassNoEnoughModelBuilder {
  @Override
  public int getDefaultLayout() {
    return com.privovio.user.R.layout.user_apple_pass_no_enough_item;
  }

  @Override
  public ApplePassNoEnoughModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ApplePassNoEnoughModelBuilder id_3(CharSequence key) {
    // Sets the id through id_4, with the same effect as id(CharSequence).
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
    // Fails the bind if the tip, the callback or the parent's hashed state changed after addTo,
    // reported with the row position.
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
  public ApplePassNoEnoughModel_ tip(String tip) {
    onMutation();
    super.setTip(tip);
    return this;
  }

  @Override
  public ApplePassNoEnoughModel_ learnMoreListener(Function0<Unit> learnMoreListener) {
    // Checked before storing, so a model already added cannot be altered without the change being
    // caught.
    onMutation();
    super.setLearnMoreListener(learnMoreListener);
    return this;
  }

  @Override
  public ApplePassNoEnoughModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ApplePassNoEnoughModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ApplePassNoEnoughModel_)) return false;
    if (!super.equals(o)) return false;
    ApplePassNoEnoughModel_ that = (ApplePassNoEnoughModel_) o;
    if (getTip() != null ? !getTip().equals(that.getTip()) : that.getTip() != null) {
      return false;
    }
    // Callbacks count as equal only if their own equals says so; two nulls also match.
    if (getLearnMoreListener() != null ? !getLearnMoreListener().equals(that.getLearnMoreListener()) : that.getLearnMoreListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes the tip hash into the parent's, using 0 for a null tip, then adds the callback hash
    // the same way.
    result = 28629151 * result + (getTip() != null ? getTip().hashCode() : 0);
    result = 31 * result + (getLearnMoreListener() != null ? getLearnMoreListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ApplePassNoEnoughModel_{" +
        "tip=" + getTip() +
        "}" + super.toString();
  }
}
