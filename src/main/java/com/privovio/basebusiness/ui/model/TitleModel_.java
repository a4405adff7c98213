/*
 * Epoxy model over TitleModel with its own Holder type. Only the title text can be set, through a
 * chainable setter that calls onMutation first. Adding the model to a controller records its state
 * and the bind hooks check it again, so the title must be set before adding. equals and hashCode
 * also read hindDivider and hindBottomDivider from the base class.
 */
package com.privovio.basebusiness.ui.model;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TitleModel_ extends TitleModel implements GeneratedModel<TitleModel.Holder>, TitleModelBuilder {

  // Builder-typed variant that delegates to modelId
  @Override
  public TitleModelBuilder builderId(CharSequence key) {
    return modelId(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TitleModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TitleModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TitleModel.Holder holder) {
    super.unbind(holder);
  }


  @Override
  public TitleModel_ title(String title) {
    onMutation();
    // Written to the field directly, after onMutation has had the chance to reject a late change.
    this.title = title;
    return this;
  }

  @Override
  public TitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  public TitleModel_ modelId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected TitleModel.Holder createNewHolder(ViewParent parent) {
    // Returns a new, empty Holder whenever a holder is needed for a new view.
    return new TitleModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TitleModel_ that = (TitleModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if(getHindDivider() != that.getHindDivider()) {
      return false;
    }
    if(getHindBottomDivider() != that.getHindBottomDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (title != null ? title.hashCode() : 0);
    // Example: a base hash of 0 and a null title give 0. hindDivider true then makes it 1, and
    // hindBottomDivider false makes it 31.
    result = 31 * result + (getHindDivider()? 1 : 0);
    result = 31 * result + (getHindBottomDivider()? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TitleModel_{" +
        "title=" + title +
        ", hindDivider=" + getHindDivider() +
        ", hindBottomDivider=" + getHindBottomDivider() +
        "}" + super.toString();
  }
}
