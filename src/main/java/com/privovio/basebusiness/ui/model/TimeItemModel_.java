/*
 * Chainable setters around TimeItemModel for a row with a title and separate date and time values,
 * each opening its own click callback. Each setter calls onMutation before writing and returns
 * this, and addTo with the two bind hooks checks that the recorded state does not change after
 * adding. The two callbacks count in equals and hashCode only by whether they are null. So
 * replacing one non-null lambda with another keeps models equal and passes the bind checks.
 * titleRes is the one setter here that TimeItemModelBuilder lacks.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TimeItemModel_ extends TimeItemModel implements GeneratedModel<ViewBindingHolder>, TimeItemModelBuilder {
  @Override
  public TimeItemModelBuilder id_3(CharSequence key) {
    // Interface entry point; forwards to id_4 so both set the same key, but callers get
    // TimeItemModelBuilder back.
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo so the state Epoxy keeps for handlePreBind and handlePostBind is
    // taken once the model is attached.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, ViewBindingHolder holder,
      final int position) {
    // eph and holder are not used; this only fails if a setter ran between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public TimeItemModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * Reachable only on TimeItemModel_, since the builder interface has no titleRes; it still counts
   * in equals.
   */
  public TimeItemModel_ titleRes(Integer titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  @Override
  public TimeItemModel_ timeValue(String timeValue) {
    onMutation();
    super.setTimeValue(timeValue);
    return this;
  }

  @Override
  public TimeItemModel_ dateValue(String dateValue) {
    onMutation();
    super.setDateValue(dateValue);
    return this;
  }

  @Override
  public TimeItemModel_ editEnable(boolean editEnable) {
    onMutation();
    super.setEditEnable(editEnable);
    return this;
  }

  @Override
  public TimeItemModel_ timeOnClicked(Function0<Unit> timeOnClicked) {
    onMutation();
    super.setTimeOnClicked(timeOnClicked);
    return this;
  }

  @Override
  public TimeItemModel_ dateOnClicked(Function0<Unit> dateOnClicked) {
    onMutation();
    super.setDateOnClicked(dateOnClicked);
    return this;
  }

  @Override
  public TimeItemModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public TimeItemModel_ showDivider(Boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public TimeItemModel_ id(long id) {
    // Unlike the setters, id(long) does not call onMutation.
    super.id(id);
    return this;
  }

  public TimeItemModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimeItemModel_)) return false;
    if (!super.equals(o)) return false;
    TimeItemModel_ that = (TimeItemModel_) o;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTitleRes() != null ? !getTitleRes().equals(that.getTitleRes()) : that.getTitleRes() != null) {
      return false;
    }
    if (getTimeValue() != null ? !getTimeValue().equals(that.getTimeValue()) : that.getTimeValue() != null) {
      return false;
    }
    if (getDateValue() != null ? !getDateValue().equals(that.getDateValue()) : that.getDateValue() != null) {
      return false;
    }
    if (getEditEnable() != that.getEditEnable()) {
      return false;
    }
    // Compares only whether each callback is null: two models with different non-null lambdas are
    // equal here, while null versus non-null differs.
    if ((getTimeOnClicked() == null) != (that.getTimeOnClicked() == null)) {
      return false;
    }
    if ((getDateOnClicked() == null) != (that.getDateOnClicked() == null)) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // 28629151 == 31^5
    _result = 28629151 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + (getTitleRes() != null ? getTitleRes().hashCode() : 0);
    _result = 31 * _result + (getTimeValue() != null ? getTimeValue().hashCode() : 0);
    _result = 31 * _result + (getDateValue() != null ? getDateValue().hashCode() : 0);
    _result = 31 * _result + (getEditEnable() ? 1 : 0);
    // Matches equals by adding 1 for a present callback and 0 for null, so equal models get equal
    // hashes. With super.hashCode() 0 and every field null or false except timeOnClicked, the
    // value is 31^3 = 29791.
    _result = 31 * _result + (getTimeOnClicked() != null ? 1 : 0);
    _result = 31 * _result + (getDateOnClicked() != null ? 1 : 0);
    _result = 31 * _result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    _result = 31 * _result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("TimeItemModel_{");
    builder.append("title=");
    builder.append(getTitle());
    builder.append(", titleRes=");
    builder.append(getTitleRes());
    builder.append(", timeValue=");
    builder.append(getTimeValue());
    builder.append(", dateValue=");
    builder.append(getDateValue());
    builder.append(", editEnable=");
    builder.append(getEditEnable());
    // The two callbacks are not written out, so the text does not show whether they are set.
    builder.append(", layoutBg=");
    builder.append(getLayoutBg());
    builder.append(", showDivider=");
    builder.append(getShowDivider());
    builder.append("}");
    // Base class text follows the closing brace.
    builder.append(super.toString());
    return builder.toString();
  }
}
