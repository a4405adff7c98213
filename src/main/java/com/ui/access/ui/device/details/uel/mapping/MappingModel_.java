/*
 * Epoxy model for the floor mapping section that adds change tracking to MappingModel. The
 * configs, floorConfigs and online setters each call onMutation and then write through the
 * parent's setters. Pre-bind and post-bind checks fail if the model's state changed after it was
 * added. equals and hashCode use both config lists and the online flag, so the controller rebinds
 * the section only when one of them differs.
 */
package com.ui.access.ui.device.details.uel.mapping;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.DeviceConfig;

import java.util.List;

public class MappingModel_ extends MappingModel
        implements GeneratedModel<MappingModel.Holder>, MappingModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MappingModel.Holder object,
      final int position) {
    // Fails when the model was changed after being added and before being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MappingModel.Holder object, int position) {
    // Fails when bind itself changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(MappingModel.Holder object) {
    super.unbind(object);
  }

  @Override
  public MappingModel_ configs(List<DeviceConfig> configs) {
    // onMutation comes first so that setting configs on a model that has already been added is
    // caught here.
    onMutation();
    super.setConfigs(configs);
    return this;
  }

  @Override
  public MappingModel_ floorConfigs(List<DeviceConfig> floorConfigs) {
    onMutation();
    super.setFloorConfigs(floorConfigs);
    return this;
  }

  @Override
  public MappingModel_ online(boolean online) {
    onMutation();
    super.setOnline(online);
    return this;
  }

  @Override
  public MappingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MappingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected MappingModel.Holder createNewHolder(ViewParent parent) {
    return new MappingModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MappingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MappingModel_ that = (MappingModel_) o;
    // Lists are compared with List.equals, so two different list objects that hold equal
    // DeviceConfig elements in the same order count as equal; null equals only null.
    if (getConfigs() != null ? !getConfigs().equals(that.getConfigs()) : that.getConfigs() != null) {
      return false;
    }
    if (getFloorConfigs() != null ? !getFloorConfigs().equals(that.getFloorConfigs()) : that.getFloorConfigs() != null) {
      return false;
    }
    if (getOnline() != that.getOnline()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The lists' own hash codes are used, so editing a list's contents in place after adding
    // changes the hash and trips the bind checks.
    result = 28629151 * result + (getConfigs() != null ? getConfigs().hashCode() : 0);
    result = 31 * result + (getFloorConfigs() != null ? getFloorConfigs().hashCode() : 0);
    result = 31 * result + (getOnline() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MappingModel_{"
        + "configs=" + getConfigs()
        + ", floorConfigs=" + getFloorConfigs()
        + ", online=" + getOnline()
        + "}"
        + super.toString();
  }
}
