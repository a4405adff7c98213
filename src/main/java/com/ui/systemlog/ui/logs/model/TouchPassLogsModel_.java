/*
 * Adds Epoxy's mutation and bind checks and chainable setters to TouchPassLogsModel, which carries
 * a LogHitV2 entry, two mapper objects, an action callback and a nullable background value. log,
 * logItemListener and layoutBg go through superclass setters, while mapper and eventMapper are
 * written straight to the inherited fields. Each of these five setters calls onMutation first and
 * returns this. equals and hashCode also cover showDivider, which has no setter here, and the bind
 * hooks use that hash to detect a change made after the model was added.
 */
package com.ui.systemlog.ui.logs.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.systemlog.ui.v2.SystemLogEventMapper;
import com.ui.systemlog.ui.v2.mapper.SystemLogV2Mapper;
import com.privovio.data.models.log.LogHitV2;
import com.privovio.data.models.systemlog.SystemLogAction;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TouchPassLogsModel_ extends TouchPassLogsModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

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

  public TouchPassLogsModel_ log(LogHitV2 log) {
    onMutation();
    super.setLog(log);
    return this;
  }

  /**
   * Assigns the inherited field directly instead of through a setter, but still calls onMutation
   * first, so it is guarded like the other setters.
   */
  public TouchPassLogsModel_ mapper(SystemLogV2Mapper mapper) {
    onMutation();
    this.mapper = mapper;
    return this;
  }

  public TouchPassLogsModel_ eventMapper(SystemLogEventMapper eventMapper) {
    onMutation();
    this.eventMapper = eventMapper;
    return this;
  }

  /**
   * The callback receives a SystemLogAction. Because it counts in equals, a new function object on
   * each build makes the model differ unless that object defines equals.
   */
  public TouchPassLogsModel_ logItemListener(
      Function1<? super SystemLogAction, Unit> logItemListener) {
    onMutation();
    super.setLogItemListener(logItemListener);
    return this;
  }

  /**
   * layoutBg is a boxed Integer, so null is accepted and, in equals, differs from every non-null
   * value.
   */
  public TouchPassLogsModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public TouchPassLogsModel_ id(long id) {
    super.id(id);
    return this;
  }

  public TouchPassLogsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TouchPassLogsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TouchPassLogsModel_ that = (TouchPassLogsModel_) o;
    if (getLog() != null ? !getLog().equals(that.getLog()) : that.getLog() != null) {
      return false;
    }
    // Both mappers take part in equality, so two builds given different mapper instances that do
    // not define equals are unequal.
    if (mapper != null ? !mapper.equals(that.mapper) : that.mapper != null) {
      return false;
    }
    if (eventMapper != null ? !eventMapper.equals(that.eventMapper) : that.eventMapper != null) {
      return false;
    }
    if (getLogItemListener() != null ? !getLogItemListener().equals(that.getLogItemListener()) : that.getLogItemListener() != null) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    // showDivider is an object compared null-safely, so a null value differs from any value that
    // is set.
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (getLog() != null ? getLog().hashCode() : 0);
    result = 31 * result + (mapper != null ? mapper.hashCode() : 0);
    result = 31 * result + (eventMapper != null ? eventMapper.hashCode() : 0);
    result = 31 * result + (getLogItemListener() != null ? getLogItemListener().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  /**
   * Lists every field that equals compares except logItemListener, followed by the base model's
   * string.
   */
  @Override
  public String toString() {
    return "TouchPassLogsModel_{" +
        "log=" + getLog() +
        ", mapper=" + mapper +
        ", eventMapper=" + eventMapper +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
