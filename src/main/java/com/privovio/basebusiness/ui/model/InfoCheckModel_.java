/*
 * Concrete Epoxy model for a row with a title, type icon, check state, arrow and warning. Each
 * chained setter calls onMutation and then stores its value through the parent. equals and
 * hashCode cover the stored values, but the checkListener and warnCallback functions count only as
 * set or unset, while clickListener is compared with equals. addTo registers the model with a
 * controller, and the bind hooks check that its state has not changed since then. toString lists
 * the display values and leaves out the callbacks.
 */
package com.privovio.basebusiness.ui.model;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class InfoCheckModel_ extends InfoCheckModel implements GeneratedModel<ViewBindingHolder> {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder dataBindingHolder, int position) {
        // Compares the model's current state with the state recorded at addTo. A setter called
        // after the model was added is reported here, together with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // Runs the same comparison after binding, catching changes made by the bind code itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder dataBindingHolder) {
        super.unbind(dataBindingHolder);
    }

    public InfoCheckModel_ title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    public InfoCheckModel_ typeRes(Integer res) {
        onMutation();
        super.setTypeRes(res);
        return this;
    }

    public InfoCheckModel_ canEdit(boolean canEdit) {
        onMutation();
        super.setCanEdit(canEdit);
        return this;
    }

    public InfoCheckModel_ check(boolean check) {
        onMutation();
        super.setCheck(check);
        return this;
    }

    /**
     * Only whether the listener is set takes part in equals and hashCode, so a new Function1
     * instance on every build does not make the row count as changed.
     */
    public InfoCheckModel_ checkListener(Function1<? super Boolean, Unit> checkListener) {
        onMutation();
        super.setCheckListener(checkListener);
        return this;
    }

    public InfoCheckModel_ showArrow(boolean showArrow) {
        onMutation();
        super.setShowArrow(showArrow);
        return this;
    }

    /**
     * As with checkListener, only whether warnCallback is null affects equality. Swapping one
     * callback for another on an otherwise equal model is not seen as a change.
     */
    public InfoCheckModel_ warnCallback(Function0<Unit> warnCallback) {
        onMutation();
        super.setWarnCallback(warnCallback);
        return this;
    }

    public InfoCheckModel_ showWarn(boolean showWarn) {
        onMutation();
        super.setShowWarn(showWarn);
        return this;
    }

    public InfoCheckModel_ titleEllipsize(TextUtils.TruncateAt titleEllipsize) {
        onMutation();
        super.setTitleEllipsize(titleEllipsize);
        return this;
    }

    @Override
    public InfoCheckModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Derives the model id from the key through EpoxyModel.id(CharSequence), so equal keys give
     * equal ids. It returns this type so chaining continues.
     */
    public InfoCheckModel_ idFromCharSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InfoCheckModel_)) return false;
        if (!super.equals(o)) return false;
        InfoCheckModel_ that = (InfoCheckModel_) o;
        if ((getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null))
            return false;
        if ((getTypeRes() != null ? !getTypeRes().equals(that.getTypeRes()) : that.getTypeRes() != null))
            return false;
        if (getCanEdit() != that.getCanEdit()) return false;
        if (getCheck() != that.getCheck()) return false;
        // This is a null-ness test only. With two different non-null Function1 instances the line
        // passes, and hashCode adds 1 for each, so both models hash alike.
        if ((getCheckListener() == null) != (that.getCheckListener() == null))
            return false;
        // Unlike the two callbacks around it, clickListener is compared with equals, so a fresh
        // listener instance makes the models unequal.
        if ((getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null))
            return false;
        if (getShowArrow() != that.getShowArrow()) return false;
        if ((getWarnCallback() == null) != (that.getWarnCallback() == null))
            return false;
        if (getShowWarn() != that.getShowWarn()) return false;
        if ((getTitleEllipsize() != null ? !getTitleEllipsize().equals(that.getTitleEllipsize()) : that.getTitleEllipsize() != null))
            return false;
        // layoutBg and showDivider come from parent getters and count toward equality and the
        // hash, like the values set here.
        if ((getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null))
            return false;
        if ((getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151 + (getTitle() != null ? getTitle().hashCode() : 0);
        // Each later field multiplies the running result by 31 and adds its own hash, or 1 or 0
        // for booleans and null-ness checks. The order mirrors the one used in equals.
        result = 31 * result + (getTypeRes() != null ? getTypeRes().hashCode() : 0);
        result = 31 * result + (getCanEdit() ? 1 : 0);
        result = 31 * result + (getCheck() ? 1 : 0);
        result = 31 * result + (getCheckListener() != null ? 1 : 0);
        result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        result = 31 * result + (getShowArrow() ? 1 : 0);
        result = 31 * result + (getWarnCallback() != null ? 1 : 0);
        result = 31 * result + (getShowWarn() ? 1 : 0);
        result = 31 * result + (getTitleEllipsize() != null ? getTitleEllipsize().hashCode() : 0);
        result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
        result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InfoCheckModel_{" +
                "title=" + getTitle() +
                ", typeRes=" + getTypeRes() +
                ", canEdit=" + getCanEdit() +
                ", check=" + getCheck() +
                ", showArrow=" + getShowArrow() +
                ", showWarn=" + getShowWarn() +
                ", titleEllipsize=" + getTitleEllipsize() +
                ", layoutBg=" + getLayoutBg() +
                ", showDivider=" + getShowDivider() +
                "}" + super.toString();
    }
}
