/*
 * Carries the state of one Epoxy list item for a device: type, id, alias, online and restarting
 * flags, last-seen value, thumbnail, preview and a no-argument click listener. It fulfils
 * DeviceLiveModelBuilder, so callers can set fields through that interface while chained calls on
 * this class keep its own type. Setters run onMutation before storing, addTo records the hash at
 * adding time, and the bind hooks compare against it. equals and hashCode cover the same fields in
 * the same order to drive list diffing.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DeviceLiveModel_ extends DeviceLiveModel implements GeneratedModel<ViewBindingHolder>, DeviceLiveModelBuilder {
  /**
   * Adds to the controller, then records the controller and the current hash as the baseline for
   * the bind checks.
   */
  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Throws, when validation is on, if a setter changed the hash between adding and binding;
   * handlePostBind does the same for changes made during bind.
   */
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

  /**
   * Each setter calls onMutation before handing the value to the superclass, so a change after
   * adding fails with validation on before any field is altered; the return type is narrowed from
   * the interface to this class.
   */
  @Override
  public DeviceLiveModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public DeviceLiveModel_ deviceType(String deviceType) {
    onMutation();
    super.setDeviceType(deviceType);
    return this;
  }

  @Override
  public DeviceLiveModel_ deviceId(String deviceId) {
    onMutation();
    super.setDeviceId(deviceId);
    return this;
  }

  /**
   * lastSeen is a boxed Long, so null is accepted, and equals compares it with equals rather than
   * ==, since two Long objects with the same value may be distinct instances.
   */
  @Override
  public DeviceLiveModel_ lastSeen(Long lastSeen) {
    onMutation();
    super.setLastSeen(lastSeen);
    return this;
  }

  @Override
  public DeviceLiveModel_ online(boolean online) {
    onMutation();
    super.setOnline(online);
    return this;
  }

  @Override
  public DeviceLiveModel_ restarting(boolean restarting) {
    onMutation();
    super.setRestarting(restarting);
    return this;
  }

  @Override
  public DeviceLiveModel_ aliasName(String aliasName) {
    onMutation();
    super.setAliasName(aliasName);
    return this;
  }

  @Override
  public DeviceLiveModel_ thumbnail(String thumbnail) {
    onMutation();
    super.setThumbnail(thumbnail);
    return this;
  }

  @Override
  public DeviceLiveModel_ preview(String preview) {
    onMutation();
    super.setPreview(preview);
    return this;
  }

  @Override
  public DeviceLiveModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The interface needs a method returning DeviceLiveModelBuilder, so this forwards to id_4, which
   * sets the id and returns the concrete type for callers holding this class.
   */
  @Override
  public DeviceLiveModelBuilder id_3(CharSequence id) {
    return id_4(id);
  }

  public DeviceLiveModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Same-instance and type checks first, then superclass state, then each field, with null-safe
   * comparison for objects and direct comparison for the two booleans.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeviceLiveModel_)) return false;
    if (!super.equals(o)) return false;
    DeviceLiveModel_ that = (DeviceLiveModel_) o;
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getDeviceType() != null ? !getDeviceType().equals(that.getDeviceType()) : that.getDeviceType() != null) {
      return false;
    }
    if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
      return false;
    }
    if (getLastSeen() != null ? !getLastSeen().equals(that.getLastSeen()) : that.getLastSeen() != null) {
      return false;
    }
    if (getOnline() != that.getOnline()) {
      return false;
    }
    if (getRestarting() != that.getRestarting()) {
      return false;
    }
    if (getAliasName() != null ? !getAliasName().equals(that.getAliasName()) : that.getAliasName() != null) {
      return false;
    }
    if (getThumbnail() != null ? !getThumbnail().equals(that.getThumbnail()) : that.getThumbnail() != null) {
      return false;
    }
    if (getPreview() != null ? !getPreview().equals(that.getPreview()) : that.getPreview() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the fields into the superclass hash in equals order; null parts add 0, online and
   * restarting add 1 or 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
    result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    result = 31 * result + (getLastSeen() != null ? getLastSeen().hashCode() : 0);
    result = 31 * result + (getOnline() ? 1 : 0);
    result = 31 * result + (getRestarting() ? 1 : 0);
    result = 31 * result + (getAliasName() != null ? getAliasName().hashCode() : 0);
    result = 31 * result + (getThumbnail() != null ? getThumbnail().hashCode() : 0);
    result = 31 * result + (getPreview() != null ? getPreview().hashCode() : 0);
    return result;
  }

  /**
   * clickListener takes part in equals and hashCode but is left out of this text.
   */
  @Override
  public String toString() {
    return "DeviceLiveModel_{"
        + "deviceType=" + getDeviceType()
        + ", deviceId=" + getDeviceId()
        + ", lastSeen=" + getLastSeen()
        + ", online=" + getOnline()
        + ", restarting=" + getRestarting()
        + ", aliasName=" + getAliasName()
        + ", thumbnail=" + getThumbnail()
        + ", preview=" + getPreview()
        + "}" + super.toString();
  }
}
