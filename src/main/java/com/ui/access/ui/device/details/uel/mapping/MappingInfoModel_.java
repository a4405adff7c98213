/*
 * Epoxy model for a mapping info row that adds change tracking to MappingInfoModel. Each setter
 * calls onMutation before writing. The model's state is checked both before and after binding, so
 * changing it after addTo or inside bind fails validation. equals and hashCode cover title,
 * showArrow, hideDivider, relayOn, info and only whether a click listener is present, which is
 * what the controller's diffing uses to decide whether a row must be rebound.
 */
package com.ui.access.ui.device.details.uel.mapping;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class MappingInfoModel_ extends MappingInfoModel
        implements GeneratedModel<MappingInfoModel.Holder>, MappingInfoModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation takes the baseline that the later
    // validateStateHasNotChangedSinceAdded calls compare against, so it has to run once the model
    // is added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MappingInfoModel.Holder object,
      final int position) {
    // Fails if a setter ran after the model was added, because the bound row would no longer match
    // what the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MappingInfoModel.Holder object, int position) {
    // This second check catches setters called from inside the bind call itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(MappingInfoModel.Holder object) {
    super.unbind(object);
  }

  @Override
  public MappingInfoModel_ title(String title) {
    // onMutation runs before the write so that a change to an already added model is caught at the
    // setter rather than later at bind.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public MappingInfoModel_ relayOn(boolean relayOn) {
    onMutation();
    super.setRelayOn(relayOn);
    return this;
  }

  @Override
  public MappingInfoModel_ info(String info) {
    onMutation();
    this.info = info;
    return this;
  }

  @Override
  public MappingInfoModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public MappingInfoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MappingInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected MappingInfoModel.Holder createNewHolder(ViewParent parent) {
    return new MappingInfoModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MappingInfoModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MappingInfoModel_ that = (MappingInfoModel_) o;
    // Null fields equal only null. The clickListener counts only by whether it is set, so a lambda
    // recreated on each build leaves two otherwise equal models equal.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // showArrow and hideDivider have no setter in this builder, so their values come from
    // MappingInfoModel, but they still count for equality.
    if (getShowArrow() != that.getShowArrow()) {
      return false;
    }
    if (getHideDivider() != that.getHideDivider()) {
      return false;
    }
    if (getRelayOn() != that.getRelayOn()) {
      return false;
    }
    if (info != null ? !info.equals(that.info) : that.info != null) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The same fields as equals are mixed in, with the click listener reduced to 1 or 0, so models
    // that compare equal also hash alike.
    int result = super.hashCode();
    result = 28629151 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getShowArrow() ? 1 : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getRelayOn() ? 1 : 0);
    result = 31 * result + (info != null ? info.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Unlike equals, this prints the click listener itself rather than only whether it is set.
    return "MappingInfoModel_{"
        + "title=" + title
        + ", showArrow=" + getShowArrow()
        + ", hideDivider=" + getHideDivider()
        + ", relayOn=" + getRelayOn()
        + ", info=" + info
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }
}
