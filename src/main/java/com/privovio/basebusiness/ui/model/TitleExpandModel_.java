/*
 * Epoxy model over TitleExpandModel with chainable setters for the title text and resource, the
 * expand flag, the icon resource and a Kotlin Function0 listener. Every setter calls onMutation
 * and then writes through a base setter. The bind hooks check the state recorded in addTo, so none
 * of these values may change once the model is added. equals and hashCode include the listener
 * through its own equals and hashCode, while toString leaves the listener out.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TitleExpandModel_ extends TitleExpandModel implements GeneratedModel<ViewBindingHolder>, TitleExpandModelBuilder {

  // Builder-typed variant that delegates to modelId
  @Override
  public TitleExpandModelBuilder builderId(CharSequence key) {
    return modelId(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }


  @Override
  public TitleExpandModel_ titleRes(Integer titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  @Override
  public TitleExpandModel_ title(String title) {
    onMutation();
    // The title goes through setTitle, so equals and hashCode read it back through getTitle rather
    // than a field.
    super.setTitle(title);
    return this;
  }

  @Override
  public TitleExpandModel_ expand(boolean expand) {
    onMutation();
    super.setExpand(expand);
    return this;
  }

  @Override
  public TitleExpandModel_ iconRes(Integer iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  @Override
  public TitleExpandModel_ listener(Function0<Unit> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  public TitleExpandModel_ id(long id) {
    super.id(id);
    return this;
  }

  public TitleExpandModel_ modelId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TitleExpandModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TitleExpandModel_ that = (TitleExpandModel_) o;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTitleRes() != null ? !getTitleRes().equals(that.getTitleRes()) : that.getTitleRes() != null) {
      return false;
    }
    // expand is a primitive boolean, so it is compared directly.
    if(getExpand() != that.getExpand()) {
      return false;
    }
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
      return false;
    }
    // The callback is compared with its own equals, so two models holding distinct callback
    // objects that do not override equals count as different.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTitleRes() != null ? getTitleRes().hashCode() : 0);
    // Example: a running value r becomes 31*r+1 when expand is true and 31*r when it is false.
    result = 31 * result + (getExpand()? 1 : 0);
    result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TitleExpandModel_{" +
        "title=" + getTitle() +
        ", titleRes=" + getTitleRes() +
        ", expand=" + getExpand() +
        ", iconRes=" + getIconRes() +
        "}" + super.toString();
  }
}
