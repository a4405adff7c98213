/*
 * Epoxy model for TitleV3Model with a chained title setter, add/bind validation and equality over
 * title, background, text size and half-alpha. title writes the base field directly after
 * onMutation. addTo records the state that the pre-bind and post-bind checks compare against,
 * catching edits made after the model was added.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class TitleV3Model_ extends TitleV3Model implements GeneratedModel<ViewBindingHolder>, TitleV3ModelBuilder {
    @Override
    public TitleV3ModelBuilder idWithText(CharSequence charSequence) {
        return id(charSequence);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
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
    public TitleV3Model_ title(String title) {
        onMutation();
        // Assigns the inherited field directly, so the field has to stay accessible from this
        // package.
        this.title = title;
        return this;
    }

    @Override
    public TitleV3Model_ id(long id) {
        super.id(id);
        return this;
    }

    public TitleV3Model_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TitleV3Model_)) return false;
        if (!super.equals(o)) return false;
        TitleV3Model_ that = (TitleV3Model_) o;
        if ((title != null) ? !title.equals(that.title) : (that.title != null)) return false;
        if (getBgRes() != that.getBgRes()) return false;
        // Float.compare treats NaN as equal to itself and treats 0.0f and -0.0f as different,
        // unlike ==.
        if (Float.compare(that.getTextSize(), getTextSize()) != 0) return false;
        return getHalfAlpha() == that.getHalfAlpha();
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5; it scales the base hash before the title is mixed in, and a null title
        // contributes 0.
        int result = super.hashCode() * 28629151 + ((title != null) ? title.hashCode() : 0);
        result = 31 * result + getBgRes();
        // Both 0.0f and -0.0f count as zero in the != test and hash to 0, while equals still tells
        // them apart; unequal models may share a hash, so the two methods stay consistent.
        result = 31 * result + ((getTextSize() != +0.0f) ? Float.floatToIntBits(getTextSize()) : 0);
        result = 31 * result + (getHalfAlpha() ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        return "TitleV3Model_{" +
                "title=" + title +
                ", bgRes=" + getBgRes() +
                ", textSize=" + getTextSize() +
                ", halfAlpha=" + getHalfAlpha() +
                "}" + super.toString();
    }
}
