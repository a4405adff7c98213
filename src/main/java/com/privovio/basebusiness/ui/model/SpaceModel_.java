/*
 * Wraps SpaceModel in chainable setters that a controller uses to build, add and bind a spacer
 * row; each setter returns the same instance. Setters that change bound data call onMutation
 * before writing, and addTo, handlePreBind and handlePostBind check that the model's state stays
 * as it was when added. This is why equals and hashCode cover every displayed field. The numbered
 * id_ and spanSizeOverride_ methods forward to plain counterparts so the builder interface and
 * this class each get their own return type.
 */
package com.privovio.basebusiness.ui.model;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SpaceModel_ extends SpaceModel implements GeneratedModel<SpaceModel.Holder>, SpaceModelBuilder {
  @Override
  public SpaceModelBuilder id_3(CharSequence key) {
    // Forwards to id_4, so both entry points set the same key; callers through the interface get
    // SpaceModelBuilder back while id_4 returns SpaceModel_.
    return id_4(key);
  }

  @Override
  public SpaceModelBuilder spanSizeOverride_2(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    return spanSizeOverride_3(spanSizeCallback);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already attached when Epoxy records the state that
    // the two bind hooks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, SpaceModel.Holder holder,
      final int position) {
    // Only a state check: eph and holder are not used. It fails with this message if height,
    // background or a divider flag changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SpaceModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SpaceModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public SpaceModel_ height(int height) {
    // onMutation comes before the write, so a change to a model already in a controller is refused
    // before any field is touched.
    onMutation();
    super.setHeight(height);
    return this;
  }

  @Override
  public SpaceModel_ backgroundColor(int backgroundColor) {
    onMutation();
    super.setBackgroundColor(backgroundColor);
    return this;
  }

  @Override
  public SpaceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpaceModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public SpaceModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  public SpaceModel_ spanSizeOverride_3(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected SpaceModel.Holder createNewHolder(ViewParent parent) {
    // parent is not used, and each call returns a new holder.
    return new SpaceModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpaceModel_)) return false;
    // Fields are compared only after the base class reports equal, so a difference found there
    // returns false before any field check.
    if (!super.equals(o)) return false;
    SpaceModel_ that = (SpaceModel_) o;
    if (getHeight() != that.getHeight()) {
      return false;
    }
    if (getBackgroundRes() != that.getBackgroundRes()) {
      return false;
    }
    if (getBackgroundColor() != that.getBackgroundColor()) {
      return false;
    }
    if (getShowTopDivider() != that.getShowTopDivider()) {
      return false;
    }
    if (getShowBottomDivider() != that.getShowBottomDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // 28629151 == 31^5
    _result = 28629151 * _result + getHeight();
    _result = 31 * _result + getBackgroundRes();
    _result = 31 * _result + getBackgroundColor();
    _result = 31 * _result + (getShowTopDivider() ? 1 : 0);
    _result = 31 * _result + (getShowBottomDivider() ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SpaceModel_{");
    builder.append("height=");
    builder.append(getHeight());
    builder.append(", backgroundRes=");
    builder.append(getBackgroundRes());
    builder.append(", backgroundColor=");
    builder.append(getBackgroundColor());
    builder.append(", showTopDivider=");
    builder.append(getShowTopDivider());
    builder.append(", showBottomDivider=");
    builder.append(getShowBottomDivider());
    builder.append("}");
    // Base class text is appended after the closing brace, not inside it.
    builder.append(super.toString());
    return builder.toString();
  }
}
