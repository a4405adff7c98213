/*
 * Concrete Epoxy model for the empty-state row. Each chained setter first calls onMutation and
 * then stores the value through the parent's setter. equals and hashCode cover those same values,
 * which lets Epoxy tell whether a rebuilt row changed. addTo registers the model with a
 * controller, and the pre- and post-bind hooks then check that its state still matches what was
 * added. The builder-interface id and span-size methods forward to the concretely typed variants
 * further down, so the same call is reachable through either type.
 */
package com.privovio.basebusiness.ui.model;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class EmptyWithTipModel_ extends EmptyWithTipModel implements GeneratedModel<ViewBindingHolder>, EmptyWithTipModelBuilder {
    @Override
    public EmptyWithTipModelBuilder idFromCharSequence(CharSequence key) {
        return idFromCharSequenceModel(key);
    }

    /**
     * Declared with an array parameter, which Java accepts as overriding the interface's varargs
     * method. Callers going through the interface still pass the numbers as varargs.
     */
    @Override
    public EmptyWithTipModelBuilder idFromNumbers(Number[] key) {
        return idFromNumbersModel(key);
    }

    @Override
    public EmptyWithTipModelBuilder spanSizeOverrideBuilder(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return spanSizeOverrideModel(spanSizeOverride);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After super.addTo places the model in the controller, addWithDebugValidation records its
        // state so handlePreBind and handlePostBind can compare against it.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder dataBindingHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder dataBindingHolder) {
        super.unbind(dataBindingHolder);
    }

    @Override
    public EmptyWithTipModel_ emptyRes(Integer emptyRes) {
        // onMutation comes before the write so Epoxy can reject a change to a model a controller
        // has already taken. Every setter below keeps the same order.
        onMutation();
        super.setEmptyRes(emptyRes);
        return this;
    }

    @Override
    public EmptyWithTipModel_ emptyDesc(String emptyDesc) {
        onMutation();
        super.setEmptyDesc(emptyDesc);
        return this;
    }

    @Override
    public EmptyWithTipModel_ emptyTip(String emptyTip) {
        onMutation();
        super.setEmptyTip(emptyTip);
        return this;
    }

    @Override
    public EmptyWithTipModel_ emptyTipSpannable(SpannableStringBuilder spannableText) {
        onMutation();
        super.setEmptyTipSpannable(spannableText);
        return this;
    }

    @Override
    public EmptyWithTipModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    /**
     * fillViewport is not part of EmptyWithTipModelBuilder, so it is only reachable on a reference
     * of this concrete type.
     */
    public EmptyWithTipModel_ fillViewport(boolean fillViewport) {
        onMutation();
        super.setFillViewport(fillViewport);
        return this;
    }

    @Override
    public EmptyWithTipModel_ id(long id) {
        super.id(id);
        return this;
    }

    public EmptyWithTipModel_ idFromNumbersModel(Number... key) {
        super.id(key);
        return this;
    }

    public EmptyWithTipModel_ idFromCharSequenceModel(CharSequence key) {
        super.id(key);
        return this;
    }

    public EmptyWithTipModel_ spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EmptyWithTipModel_)) return false;
        if (!super.equals(o)) return false;
        EmptyWithTipModel_ that = (EmptyWithTipModel_) o;
        if ((getEmptyRes() != null ? !getEmptyRes().equals(that.getEmptyRes()) : that.getEmptyRes() != null))
            return false;
        if ((getEmptyDesc() != null ? !getEmptyDesc().equals(that.getEmptyDesc()) : that.getEmptyDesc() != null))
            return false;
        if ((getEmptyTip() != null ? !getEmptyTip().equals(that.getEmptyTip()) : that.getEmptyTip() != null))
            return false;
        if ((getEmptyTipSpannable() != null ? !getEmptyTipSpannable().equals(that.getEmptyTipSpannable()) : that.getEmptyTipSpannable() != null))
            return false;
        // The click listener is compared with equals, so passing a new listener instance on each
        // build makes the model count as changed.
        if ((getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null))
            return false;
        return getFillViewport() == that.getFillViewport();
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151 + (getEmptyRes() != null ? getEmptyRes().hashCode() : 0);
        result = 31 * result + (getEmptyDesc() != null ? getEmptyDesc().hashCode() : 0);
        result = 31 * result + (getEmptyTip() != null ? getEmptyTip().hashCode() : 0);
        result = 31 * result + (getEmptyTipSpannable() != null ? getEmptyTipSpannable().hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        // fillViewport is folded in last, as 1 or 0. Two models that differ only in fillViewport
        // therefore have hashes that differ by exactly 1.
        result = 31 * result + (getFillViewport() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EmptyWithTipModel_{" +
                "emptyRes=" + getEmptyRes() +
                ", emptyDesc=" + getEmptyDesc() +
                ", emptyTip=" + getEmptyTip() +
                ", emptyTipSpannable=" + getEmptyTipSpannable() +
                ", clickListener=" + getClickListener() +
                ", fillViewport=" + getFillViewport() +
                "}" + super.toString();
    }
}
