/*
 * Epoxy model over TitleDefaultBgV2Model with chainable setters for the title text and resource,
 * height, three padding values, a half-alpha flag and a Context. Each setter calls onMutation
 * before it writes, and the pre-bind and post-bind hooks compare against the state recorded by
 * addTo, so every value must be set before the model is added. Each of these values takes part in
 * equals, hashCode and toString, so changing any of them makes the controller see the model as
 * different.
 */
package com.privovio.basebusiness.ui.model;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class TitleDefaultBgV2Model_ extends TitleDefaultBgV2Model implements GeneratedModel<ViewBindingHolder>, TitleDefaultBgV2ModelBuilder {

  // Builder-typed variant that delegates to modelId
  @Override
  public TitleDefaultBgV2ModelBuilder builderId(CharSequence key) {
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
  public TitleDefaultBgV2Model_ title(String title) {
    onMutation();
    // title is the only value written to the field directly. All the others go through base
    // setters.
    this.title = title;
    return this;
  }

  @Override
  public TitleDefaultBgV2Model_ titleRes(int titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  @Override
  public TitleDefaultBgV2Model_ height(int height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  @Override
  public TitleDefaultBgV2Model_ paddingTop(int paddingTop) {
    onMutation();
    super.setPaddingTop(paddingTop);
    return this;
  }

  @Override
  public TitleDefaultBgV2Model_ titlePaddingStart(int titlePaddingStart) {
    onMutation();
    super.setTitlePaddingStart(titlePaddingStart);
    return this;
  }

  @Override
  public TitleDefaultBgV2Model_ paddingStart(int paddingStart) {
    onMutation();
    super.setPaddingStart(paddingStart);
    return this;
  }

  @Override
  public TitleDefaultBgV2Model_ halfAlpha(boolean halfAlpha) {
    onMutation();
    super.setHalfAlpha(halfAlpha);
    return this;
  }

  @Override
  public TitleDefaultBgV2Model_ contextByUiMode(Context contextByUiMode) {
    onMutation();
    super.setContextByUiMode(contextByUiMode);
    return this;
  }

  @Override
  public TitleDefaultBgV2Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TitleDefaultBgV2Model_ id(CharSequence key) {
    super.id(key);
    // Returns the concrete type so that a CharSequence id keeps the chain typed as
    // TitleDefaultBgV2Model_.
    return this;
  }

  public TitleDefaultBgV2Model_ modelId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TitleDefaultBgV2Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TitleDefaultBgV2Model_ that = (TitleDefaultBgV2Model_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // The int values, titleRes included, are compared with ==, so 0 counts as a value like any
    // other.
    if(getTitleRes() != that.getTitleRes()) {
      return false;
    }
    if(getHeight() != that.getHeight()) {
      return false;
    }
    if(getPaddingTop() != that.getPaddingTop()) {
      return false;
    }
    if(getTitlePaddingStart() != that.getTitlePaddingStart()) {
      return false;
    }
    if(getPaddingStart() != that.getPaddingStart()) {
      return false;
    }
    if(getHalfAlpha() != that.getHalfAlpha()) {
      return false;
    }
    // The Context takes part through its own equals and hashCode, so passing a different Context
    // object can make otherwise equal models differ and rebind.
    if (getContextByUiMode() != null ? !getContextByUiMode().equals(that.getContextByUiMode()) : that.getContextByUiMode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (title != null ? title.hashCode() : 0);
    // Ints are added in unchanged. Example: if result is 0 before this line, titleRes 5 and height
    // 10 give 5 and then 31*5+10 = 165. Overflow wraps in int arithmetic and only changes the
    // hash.
    result = 31 * result + getTitleRes();
    result = 31 * result + getHeight();
    result = 31 * result + getPaddingTop();
    result = 31 * result + getTitlePaddingStart();
    result = 31 * result + getPaddingStart();
    result = 31 * result + (getHalfAlpha()? 1 : 0);
    result = 31 * result + (getContextByUiMode() != null ? getContextByUiMode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TitleDefaultBgV2Model_{" +
        "title=" + title +
        ", titleRes=" + getTitleRes() +
        ", height=" + getHeight() +
        ", paddingTop=" + getPaddingTop() +
        ", titlePaddingStart=" + getTitlePaddingStart() +
        ", paddingStart=" + getPaddingStart() +
        ", halfAlpha=" + getHalfAlpha() +
        ", contextByUiMode=" + getContextByUiMode() +
        "}" + super.toString();
  }
}
