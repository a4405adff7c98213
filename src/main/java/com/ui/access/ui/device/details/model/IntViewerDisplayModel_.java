/*
 * Adds chainable setters, value-based equality and a string form to the intercom-viewer display
 * model so that an Epoxy controller can build, diff and check it. A controller calls addTo, which
 * records the model's state, and the pre-bind and post-bind hooks then recheck that state. The
 * setters call onMutation so that a change made after adding is caught. equals and hashCode read
 * the same fields through the base getters, so both must change together when a field is added.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class IntViewerDisplayModel_ extends IntViewerDisplayModel implements GeneratedModel<ViewBindingHolder>, IntViewerDisplayModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the debug record holds the model as it stands once added; both
    // bind hooks compare against this record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails with this message if a field that hashCode reads changed between addTo and binding,
    // and reports the adapter position.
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
  public IntViewerDisplayModel_ logoUrl(String logoUrl) {
    // onMutation runs before the field is written, so a change to a model that is already added is
    // flagged before the new value is stored.
    onMutation();
    super.setLogoUrl(logoUrl);
    return this;
  }

  @Override
  public IntViewerDisplayModel_ bgUrl(String bgUrl) {
    onMutation();
    super.setBgUrl(bgUrl);
    return this;
  }

  @Override
  public IntViewerDisplayModel_ aliasName(String aliasName) {
    onMutation();
    super.setAliasName(aliasName);
    return this;
  }

  @Override
  public IntViewerDisplayModel_ callNumber(String callNumber) {
    onMutation();
    super.setCallNumber(callNumber);
    return this;
  }

  @Override
  public IntViewerDisplayModel_ hideCustom(boolean hideCustom) {
    onMutation();
    super.setHideCustom(hideCustom);
    return this;
  }

  @Override
  public IntViewerDisplayModel_ cropFileDirPath(String cropFileDirPath) {
    onMutation();
    super.setCropFileDirPath(cropFileDirPath);
    return this;
  }

  @Override
  public IntViewerDisplayModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public IntViewerDisplayModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof IntViewerDisplayModel_)) return false;
    // The base-class comparison runs first, so a difference in base state ends the check before
    // any field here is read.
    if (!super.equals(o)) return false;
    IntViewerDisplayModel_ that = (IntViewerDisplayModel_) o;
    if (getLogoUrl() != null ? !getLogoUrl().equals(that.getLogoUrl()) : that.getLogoUrl() != null) {
      return false;
    }
    if (getBgUrl() != null ? !getBgUrl().equals(that.getBgUrl()) : that.getBgUrl() != null) {
      return false;
    }
    if (getAliasName() != null ? !getAliasName().equals(that.getAliasName()) : that.getAliasName() != null) {
      return false;
    }
    if (getCallNumber() != null ? !getCallNumber().equals(that.getCallNumber()) : that.getCallNumber() != null) {
      return false;
    }
    // The click listener counts only as set or unset, so replacing one listener with another keeps
    // the models equal and does not force a rebind; hashCode matches this by adding only 1 or 0.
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
    return true;
  }

  @Override
  public int hashCode() {
    // The base hash is scaled by 28629151, then each field is folded in with a factor of 31, with
    // null or false adding 0 and true adding 1; for example, setting only hideCustom to true adds
    // 1 before the final multiply, giving exactly 31 more than the all-default hash, modulo int
    // wraparound.
    int result = super.hashCode() * 28629151 + (getLogoUrl() != null ? getLogoUrl().hashCode() : 0);
    result = 31 * result + (getBgUrl() != null ? getBgUrl().hashCode() : 0);
    result = 31 * result + (getAliasName() != null ? getAliasName().hashCode() : 0);
    result = 31 * result + (getCallNumber() != null ? getCallNumber().hashCode() : 0);
    result = 31 * result + (getCustomClickListener() != null ? 1 : 0);
    result = 31 * result + (getCanCustom() ? 1 : 0);
    result = 31 * result + (getHideCustom() ? 1 : 0);
    result = 31 * result + (getCropFileDirPath() != null ? getCropFileDirPath().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IntViewerDisplayModel_{"
        + "logoUrl=" + getLogoUrl()
        + ", bgUrl=" + getBgUrl()
        + ", aliasName=" + getAliasName()
        + ", callNumber=" + getCallNumber()
        + ", customClickListener=" + getCustomClickListener()
        + ", canCustom=" + getCanCustom()
        + ", hideCustom=" + getHideCustom()
        + ", cropFileDirPath=" + getCropFileDirPath()
        + "}"
        + super.toString();
  }
}
