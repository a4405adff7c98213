/*
 * Epoxy model over TitleDefaultBgModel that uses its own Holder type, and createNewHolder makes a
 * fresh one for each new view. Chainable setters cover the title, two nullable integer resources
 * and the description click listener. Each setter calls onMutation, so changes after addTo are
 * caught, and the bind hooks check the state recorded at that point. equals and hashCode also read
 * halfAlpha and titleBold from the base class. Both treat the listener only by whether it is set,
 * so the two stay consistent.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TitleDefaultBgModel_ extends TitleDefaultBgModel implements GeneratedModel<TitleDefaultBgModel.Holder>, TitleDefaultBgModelBuilder {

  // Builder-typed variant that delegates to modelId
  @Override
  public TitleDefaultBgModelBuilder builderId(CharSequence key) {
    return modelId(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TitleDefaultBgModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TitleDefaultBgModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TitleDefaultBgModel.Holder holder) {
    super.unbind(holder);
  }


  @Override
  public TitleDefaultBgModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public TitleDefaultBgModel_ titleDescRes(Integer titleDescRes) {
    onMutation();
    super.setTitleDescRes(titleDescRes);
    return this;
  }

  @Override
  public TitleDefaultBgModel_ titleStateRes(Integer titleStateRes) {
    onMutation();
    super.setTitleStateRes(titleStateRes);
    return this;
  }

  @Override
  public TitleDefaultBgModel_ titleDescListener(View.OnClickListener titleDescListener) {
    onMutation();
    super.setTitleDescListener(titleDescListener);
    return this;
  }

  @Override
  public TitleDefaultBgModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TitleDefaultBgModel_ id(CharSequence key) {
    super.id(key);
    // Overridden alongside modelId so both CharSequence id paths return this concrete type for
    // chaining.
    return this;
  }

  public TitleDefaultBgModel_ modelId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected TitleDefaultBgModel.Holder createNewHolder(ViewParent parent) {
    // Returns a new, empty Holder each time Epoxy needs a holder for a new view.
    return new TitleDefaultBgModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TitleDefaultBgModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TitleDefaultBgModel_ that = (TitleDefaultBgModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // Primitive booleans cannot be null, so they are compared directly with !=.
    if(getHalfAlpha() != that.getHalfAlpha()) {
      return false;
    }
    if(getTitleBold() != that.getTitleBold()) {
      return false;
    }
    if (getTitleDescRes() != null ? !getTitleDescRes().equals(that.getTitleDescRes()) : that.getTitleDescRes() != null) {
      return false;
    }
    if (getTitleStateRes() != null ? !getTitleStateRes().equals(that.getTitleStateRes()) : that.getTitleStateRes() != null) {
      return false;
    }
    // The listener counts only by whether it is set, so a new listener on each build does not make
    // this model differ and rebind.
    if ((getTitleDescListener() == null) != (that.getTitleDescListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (title != null ? title.hashCode() : 0);
    // Example: with halfAlpha true and titleBold false, a running value r becomes 31*(31*r+1)+0.
    result = 31 * result + (getHalfAlpha()? 1 : 0);
    result = 31 * result + (getTitleBold()? 1 : 0);
    result = 31 * result + (getTitleDescRes() != null ? getTitleDescRes().hashCode() : 0);
    result = 31 * result + (getTitleStateRes() != null ? getTitleStateRes().hashCode() : 0);
    // Matches equals: the listener adds 1 when set and 0 when null, never its own hash, so models
    // that are equal keep equal hashes.
    result = 31 * result + (getTitleDescListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TitleDefaultBgModel_{" +
        "title=" + title +
        ", halfAlpha=" + getHalfAlpha() +
        ", titleBold=" + getTitleBold() +
        ", titleDescRes=" + getTitleDescRes() +
        ", titleStateRes=" + getTitleStateRes() +
        ", titleDescListener=" + getTitleDescListener() +
        "}" + super.toString();
  }
}
