/*
 * Extends the face item model with the hooks and chained setters that let an Epoxy controller add,
 * bind and diff it. Each content setter first calls onMutation, and the bind hooks check that the
 * model's state still matches what was recorded when it was added, so a model must not be changed
 * after addTo. equals and hashCode cover url, faceId and the click listener on top of the base
 * fields; Epoxy compares models this way to decide whether an item needs rebinding.
 */
package com.privovio.user.ui.detail.face;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UserFaceModel_ extends UserFaceModel implements GeneratedModel<ViewBindingHolder>, UserFaceModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at this point so the later bind hooks can detect changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Runs before binding; a mismatch means a setter ran after addTo.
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
  public UserFaceModel_ url(String url) {
    onMutation();
    super.setUrl(url);
    return this;
  }

  @Override
  public UserFaceModel_ faceId(String faceId) {
    onMutation();
    super.setFaceId(faceId);
    return this;
  }

  @Override
  public UserFaceModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    // Unlike url and faceId, the listener is written to the field directly rather than through a
    // base class setter.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public UserFaceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UserFaceModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserFaceModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserFaceModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserFaceModel_ that = (UserFaceModel_) o;
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (getFaceId() != null ? !getFaceId().equals(that.getFaceId()) : that.getFaceId() != null) {
      return false;
    }
    Function0<Unit> thisClickListener = this.clickListener;
    Function0<Unit> thatClickListener = that.clickListener;
    // A listener created anew on each build compares unequal unless its class overrides equals,
    // which makes the model differ from its previous copy.
    if (thisClickListener == null ? thatClickListener != null : !thisClickListener.equals(thatClickListener)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Null fields contribute 0. The first step scales the base hash before mixing in url.
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getFaceId() != null ? getFaceId().hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener is left out of the text even though equals and hashCode use it.
    return "UserFaceModel_{" +
        "url=" + getUrl() +
        ", faceId=" + getFaceId() +
        "}" + super.toString();
  }
}
