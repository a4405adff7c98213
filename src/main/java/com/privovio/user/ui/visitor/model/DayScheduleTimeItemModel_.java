/*
 * Epoxy model for one day-schedule time row, whose divider flag, title, start-time flag,
 * DaySchedule, edit flag, click callback and background value live in the base class. Each chained
 * setter calls onMutation before writing, so Epoxy can reject changes to a model already added to
 * a controller. addTo adds with debug validation, and the bind hooks then re-check that state
 * before and after binding. equals and hashCode cover the same properties for Epoxy's diffing.
 */
package com.privovio.user.ui.visitor.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.permission.DaySchedule;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DayScheduleTimeItemModel_ extends DayScheduleTimeItemModel implements GeneratedModel<ViewBindingHolder>, DayScheduleTimeItemModelBuilder {
  @Override
  public DayScheduleTimeItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

    /**
     * Runs the base add first and then Epoxy's debug-validated add, which the state checks in the
     * bind hooks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Returns the builder interface type so the chain stays typed to
     * DayScheduleTimeItemModelBuilder; id_4 does the work.
     */
    @Override
    public DayScheduleTimeItemModelBuilder id_3(CharSequence key) {return id_4(key);}

    /**
     * Fails through Epoxy's validation if any property changed between addTo and this bind;
     * position identifies the row in the error.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
                                 final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
                + "controller and being bound.", position);

    }

    /**
     * Same check after binding, which catches setters called from inside the bind itself.
     */
    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }


    /**
     * onMutation runs before the value is written, so a change to an already-added model is caught
     * first; every setter below keeps this order.
     */
    @Override
    public DayScheduleTimeItemModel_ showDivider(boolean showDivider) {
        onMutation();
        super.setShowDivider(showDivider);
        return this;
    }


    @Override
    public DayScheduleTimeItemModel_ title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public DayScheduleTimeItemModel_ startTime(boolean startTime) {
        onMutation();
        super.setStartTime(startTime);
        return this;
    }

    @Override
    public DayScheduleTimeItemModel_ daySchedule(DaySchedule daySchedule) {
        onMutation();
        super.setDaySchedule(daySchedule);
        return this;
    }

    @Override
    public DayScheduleTimeItemModel_ editEnable(boolean editEnable) {
        onMutation();
        super.setEditEnable(editEnable);
        return this;
    }

    @Override
    public DayScheduleTimeItemModel_ timeOnClicked(Function0<Unit> timeOnClicked) {
        onMutation();
        super.setTimeOnClicked(timeOnClicked);
        return this;
    }

    @Override
    public DayScheduleTimeItemModel_ layoutBg(Integer layoutBg) {
        onMutation();
        super.setLayoutBg(layoutBg);
        return this;
    }

    @Override
    public DayScheduleTimeItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Plain key-based id setter that returns the concrete type; id_3 relies on it.
     */
    public DayScheduleTimeItemModel_ id_4(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Requires the same concrete class and equal base-model state, then compares each property.
     * Nullable properties match when both are null or equals() agrees; booleans are compared by
     * value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DayScheduleTimeItemModel_)) return false;
        if (!super.equals(o)) return false;
        DayScheduleTimeItemModel_ that = (DayScheduleTimeItemModel_) o;
        if(getShowDivider() != that.getShowDivider()) {
            return false;
        }
        if((getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)) {
            return false;
        }
        if(getStartTime() != that.getStartTime()) {
            return false;
        }
        if((getDaySchedule() != null ? !getDaySchedule().equals(that.getDaySchedule()) : that.getDaySchedule() != null)) {
            return false;
        }
        if(getEditEnable() != that.getEditEnable()) {
            return false;
        }
        if((getTimeOnClicked() != null ? !getTimeOnClicked().equals(that.getTimeOnClicked()) : that.getTimeOnClicked() != null)) {
            return false;
        }
        if((getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null)) {
            return false;
        }
        return true;
    }

    /**
     * Example: with every property false or null, each step adds zero, so the result is
     * super.hashCode() times 31 to the eleventh power, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power
        int result = super.hashCode() * 28629151 + (getShowDivider() ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getStartTime() ? 1 : 0);
        result = 31 * result + (getDaySchedule() != null ? getDaySchedule().hashCode() : 0);
        result = 31 * result + (getEditEnable() ? 1 : 0);
        result = 31 * result + (getTimeOnClicked() != null ? getTimeOnClicked().hashCode() : 0);
        result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DayScheduleTimeItemModel_{" +
                "showDivider=" + getShowDivider() +
                ", title=" + getTitle() +
                ", startTime=" + getStartTime() +
                ", daySchedule=" + getDaySchedule() +
                ", editEnable=" + getEditEnable() +
                ", layoutBg=" + getLayoutBg() +
                "}" + super.toString();
    }
}
