/*
 * Wraps the intercom display model with chainable setters, an Epoxy debug check on state, and
 * value-based equals and hashCode. An Epoxy controller calls addTo to record the model's state.
 * The pre-bind and post-bind hooks fail if that state has changed since then. Each setter calls
 * onMutation before writing through the base-class setter. The comparison and the hash cover the
 * heading, the flags and the QR-code access flag along with the image and name fields.
 */
package com.ui.access.ui.device.details.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Implementing IntercomDisplayModelBuilder makes the setters declared there return this concrete
 * type, so chains stay typed to the full model.
 */
public class IntercomDisplayModel_ extends IntercomDisplayModel implements GeneratedModel<ViewBindingHolder>, IntercomDisplayModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Catches a setter called after addTo but before binding, and names the position of the
    // affected item.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Runs after binding, so a field changed during the bind itself is reported here rather than
    // being missed.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public IntercomDisplayModel_ logoUrl(String logoUrl) {
    onMutation();
    super.setLogoUrl(logoUrl);
    return this;
  }

  @Override
  public IntercomDisplayModel_ bgUrl(String bgUrl) {
    onMutation();
    super.setBgUrl(bgUrl);
    return this;
  }

  @Override
  public IntercomDisplayModel_ aliasName(String aliasName) {
    onMutation();
    super.setAliasName(aliasName);
    return this;
  }

  @Override
  public IntercomDisplayModel_ heading(String heading) {
    onMutation();
    super.setHeading(heading);
    return this;
  }

  @Override
  public IntercomDisplayModel_ customClickListener(
      View.OnClickListener customClickListener) {
    onMutation();
    // The listener is stored, but equals and hashCode see only whether it is null, so a new
    // listener instance on each build keeps the model equal.
    super.setCustomClickListener(customClickListener);
    return this;
  }

  @Override
  public IntercomDisplayModel_ canCustom(boolean canCustom) {
    // canCustom feeds both equals and hashCode, so toggling it makes Epoxy treat the model as
    // changed and rebind it.
    onMutation();
    super.setCanCustom(canCustom);
    return this;
  }

  @Override
  public IntercomDisplayModel_ hideCustom(boolean hideCustom) {
    onMutation();
    super.setHideCustom(hideCustom);
    return this;
  }

  @Override
  public IntercomDisplayModel_ cropFileDirPath(String cropFileDirPath) {
    onMutation();
    super.setCropFileDirPath(cropFileDirPath);
    return this;
  }

  @Override
  public IntercomDisplayModel_ hasQRCodeAccess(boolean hasQRCodeAccess) {
    onMutation();
    super.setHasQRCodeAccess(hasQRCodeAccess);
    return this;
  }

  @Override
  public IntercomDisplayModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public IntercomDisplayModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof IntercomDisplayModel_)) return false;
    // Base-class state is compared before any field here, and a mismatch there returns false at
    // once.
    if (!super.equals(o)) return false;
    IntercomDisplayModel_ that = (IntercomDisplayModel_) o;
    if (getLogoUrl() != null ? !getLogoUrl().equals(that.getLogoUrl()) : that.getLogoUrl() != null) {
      return false;
    }
    if (getBgUrl() != null ? !getBgUrl().equals(that.getBgUrl()) : that.getBgUrl() != null) {
      return false;
    }
    if (getAliasName() != null ? !getAliasName().equals(that.getAliasName()) : that.getAliasName() != null) {
      return false;
    }
    if (getHeading() != null ? !getHeading().equals(that.getHeading()) : that.getHeading() != null) {
      return false;
    }
    if ((getCustomClickListener() == null) != (that.getCustomClickListener() == null)) {
      return false;
    }
    if (getCanCustom() != that.getCanCustom()) {
      return false;
    }
    if (getHideCustom() != that.getHideCustom()) {
      return false;
    }
    if (getCropFileDirPath() != null ? !getCropFileDirPath().equals(that.getCropFileDirPath()) : that.getCropFileDirPath() != null) {
      return false;
    }
    if (getHasQRCodeAccess() != that.getHasQRCodeAccess()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash follows the same order as equals: the base hash times 28629151, then one term per
    // field with a factor of 31, where null adds 0 and a boolean adds 1 or 0.
    int result = super.hashCode() * 28629151 + (getLogoUrl() != null ? getLogoUrl().hashCode() : 0);
    result = 31 * result + (getBgUrl() != null ? getBgUrl().hashCode() : 0);
    result = 31 * result + (getAliasName() != null ? getAliasName().hashCode() : 0);
    result = 31 * result + (getHeading() != null ? getHeading().hashCode() : 0);
    result = 31 * result + (getCustomClickListener() != null ? 1 : 0);
    result = 31 * result + (getCanCustom() ? 1 : 0);
    result = 31 * result + (getHideCustom() ? 1 : 0);
    result = 31 * result + (getCropFileDirPath() != null ? getCropFileDirPath().hashCode() : 0);
    // hasQRCodeAccess is the last term, so setting it to true adds exactly 1 with no further
    // multiply; a change in heading alone is multiplied by 31 five more times.
    result = 31 * result + (getHasQRCodeAccess() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is printed through its own toString, although equality looks only at whether it
    // is set.
    return "IntercomDisplayModel_{"
        + "logoUrl=" + getLogoUrl()
        + ", bgUrl=" + getBgUrl()
        + ", aliasName=" + getAliasName()
        + ", heading=" + getHeading()
        + ", customClickListener=" + getCustomClickListener()
        + ", canCustom=" + getCanCustom()
        + ", hideCustom=" + getHideCustom()
        + ", cropFileDirPath=" + getCropFileDirPath()
        + ", hasQRCodeAccess=" + getHasQRCodeAccess()
        + "}"
        + super.toString();
  }
}
