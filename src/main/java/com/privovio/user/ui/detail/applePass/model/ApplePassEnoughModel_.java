/*
 * Epoxy model for the user_apple_pass_enough_item layout that stores a title, two flags and a
 * click callback through the parent's setters. Each setter first calls onMutation, then writes the
 * value and returns this so calls can chain. addTo registers the model with a controller and
 * records its state for debug checks. handlePreBind and handlePostBind then compare that state
 * with the current one, so values must be set before adding and left alone until binding ends.
 * equals and hashCode cover every stored field and feed both those checks and Epoxy's diffing.
 */
package com.privovio.user.ui.detail.applePass.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ApplePassEnoughModel_ extends ApplePassEnoughModel implements GeneratedModel<ViewBindingHolder>, ApplePassEnoughModelBuilder {
  @Override
  public int getDefaultLayout() {
    return com.privovio.user.R.layout.user_apple_pass_enough_item;
  }

  @Override
  public ApplePassEnoughModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ApplePassEnoughModelBuilder id_3(CharSequence key) {
    // Delegates to id_4, which sets the id from the key just as id(CharSequence) does.
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo; it captures the model's state so the bind-time checks have
    // something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails the bind if the state hashed by hashCode changed after addTo, and reports the row
    // position.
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
  public ApplePassEnoughModel_ title(String title) {
    // onMutation runs before the write, so a change made after the model was added is caught
    // before the value changes.
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public ApplePassEnoughModel_ supportGooglePass(boolean supportGooglePass) {
    onMutation();
    super.setSupportGooglePass(supportGooglePass);
    return this;
  }

  @Override
  public ApplePassEnoughModel_ showBottomTip(boolean showBottomTip) {
    onMutation();
    super.setShowBottomTip(showBottomTip);
    return this;
  }

  @Override
  public ApplePassEnoughModel_ assignClickListener(Function0<Unit> assignClickListener) {
    onMutation();
    super.setAssignClickListener(assignClickListener);
    return this;
  }

  @Override
  public ApplePassEnoughModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ApplePassEnoughModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ApplePassEnoughModel_)) return false;
    if (!super.equals(o)) return false;
    ApplePassEnoughModel_ that = (ApplePassEnoughModel_) o;
    // Two null titles count as equal; a non-null title is compared with String.equals.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSupportGooglePass() != that.getSupportGooglePass()) {
      return false;
    }
    if (getShowBottomTip() != that.getShowBottomTip()) {
      return false;
    }
    // The callback is compared with its own equals, so a fresh callback object that keeps identity
    // equality makes two otherwise equal models differ.
    if (getAssignClickListener() != null ? !getAssignClickListener().equals(that.getAssignClickListener()) : that.getAssignClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Starts from the parent's hash and folds in each field; booleans count as 1 or 0 and null
    // references as 0.
    result = 28629151 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSupportGooglePass() ? 1 : 0);
    result = 31 * result + (getShowBottomTip() ? 1 : 0);
    result = 31 * result + (getAssignClickListener() != null ? getAssignClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the title and both flags but not the callback, then appends the parent's text.
    return "ApplePassEnoughModel_{" +
        "title=" + getTitle() +
        ", supportGooglePass=" + getSupportGooglePass() +
        ", showBottomTip=" + getShowBottomTip() +
        "}" + super.toString();
  }
}
