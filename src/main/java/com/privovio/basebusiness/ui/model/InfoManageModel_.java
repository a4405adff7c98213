/*
 * Concrete Epoxy model for a manage row with a title, optional warning and tip icons, click
 * targets and a background. Each chained setter calls onMutation and then stores its value. equals
 * and hashCode cover those values plus height, layoutHeight and showDivider from the parent. The
 * three click listeners are compared with equals, so a new listener instance changes the model.
 * addTo registers the model with a controller, and the bind hooks check that its state has not
 * changed since.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class InfoManageModel_ extends InfoManageModel implements GeneratedModel<ViewBindingHolder> {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers with the controller first, then records the model's state for the bind-time
        // checks in handlePreBind and handlePostBind.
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

    /**
     * Writes the title field directly rather than through a setter. equals, hashCode and toString
     * also read that field directly, so all four stay in step.
     */
    public InfoManageModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * hideDivider is a separate flag from the parent's showDivider, and both take part in
     * equality.
     */
    public InfoManageModel_ hideDivider(boolean hideDivider) {
        onMutation();
        super.setHideDivider(hideDivider);
        return this;
    }

    public InfoManageModel_ titleColor(int color) {
        onMutation();
        super.setTitleColor(color);
        return this;
    }

    public InfoManageModel_ warnRes(Integer warnRes) {
        onMutation();
        super.setWarnRes(warnRes);
        return this;
    }

    public InfoManageModel_ tipRes(Integer tipRes) {
        onMutation();
        super.setTipRes(tipRes);
        return this;
    }

    public InfoManageModel_ halfAlpha(boolean halfAlpha) {
        onMutation();
        super.setHalfAlpha(halfAlpha);
        return this;
    }

    /**
     * This listener and the tip and warn listeners are compared with equals. A lambda created anew
     * on each build makes the model count as changed.
     */
    public InfoManageModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    public InfoManageModel_ tipListener(View.OnClickListener tipListener) {
        onMutation();
        super.setTipListener(tipListener);
        return this;
    }

    public InfoManageModel_ warnListener(View.OnClickListener warnListener) {
        onMutation();
        super.setWarnListener(warnListener);
        return this;
    }

    /**
     * layoutBg is a nullable Integer. In equals, null compares equal only to null, and in the hash
     * it adds 0.
     */
    public InfoManageModel_ layoutBg(Integer layoutBg) {
        onMutation();
        super.setLayoutBg(layoutBg);
        return this;
    }

    @Override
    public InfoManageModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Overrides the parent id(CharSequence) only to narrow the return type, so chaining keeps this
     * class's setters. idFromCharSequence below does the same work under another name.
     */
    @Override
    public InfoManageModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public InfoManageModel_ idFromCharSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InfoManageModel_)) return false;
        if (!super.equals(o)) return false;
        InfoManageModel_ that = (InfoManageModel_) o;
        if ((title != null ? !title.equals(that.title) : that.title != null)) return false;
        if (getHideDivider() != that.getHideDivider()) return false;
        // titleColor is compared as a primitive int, while the resource values that follow are
        // nullable Integers compared with a null-safe equals.
        if (getTitleColor() != that.getTitleColor()) return false;
        if ((getWarnRes() != null ? !getWarnRes().equals(that.getWarnRes()) : that.getWarnRes() != null))
            return false;
        if ((getTipRes() != null ? !getTipRes().equals(that.getTipRes()) : that.getTipRes() != null))
            return false;
        // height and layoutHeight come from parent getters and count toward equality and the hash,
        // like the values set here.
        if ((getHeight() != null ? !getHeight().equals(that.getHeight()) : that.getHeight() != null))
            return false;
        if ((getLayoutHeight() != null ? !getLayoutHeight().equals(that.getLayoutHeight()) : that.getLayoutHeight() != null))
            return false;
        if (getHalfAlpha() != that.getHalfAlpha()) return false;
        if ((getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null))
            return false;
        if ((getTipListener() != null ? !getTipListener().equals(that.getTipListener()) : that.getTipListener() != null))
            return false;
        if ((getWarnListener() != null ? !getWarnListener().equals(that.getWarnListener()) : that.getWarnListener() != null))
            return false;
        if ((getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null))
            return false;
        if ((getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151 + (title != null ? title.hashCode() : 0);
        result = 31 * result + (getHideDivider() ? 1 : 0);
        // The int colour is added as it is. With all else equal, a colour change of 1 shifts the
        // hash by 31^10, modulo int overflow, because ten more fields follow.
        result = 31 * result + getTitleColor();
        result = 31 * result + (getWarnRes() != null ? getWarnRes().hashCode() : 0);
        result = 31 * result + (getTipRes() != null ? getTipRes().hashCode() : 0);
        result = 31 * result + (getHeight() != null ? getHeight().hashCode() : 0);
        result = 31 * result + (getLayoutHeight() != null ? getLayoutHeight().hashCode() : 0);
        result = 31 * result + (getHalfAlpha() ? 1 : 0);
        result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        result = 31 * result + (getTipListener() != null ? getTipListener().hashCode() : 0);
        result = 31 * result + (getWarnListener() != null ? getWarnListener().hashCode() : 0);
        result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
        result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InfoManageModel_{" +
                "title=" + title +
                ", hideDivider=" + getHideDivider() +
                ", titleColor=" + getTitleColor() +
                ", warnRes=" + getWarnRes() +
                ", tipRes=" + getTipRes() +
                ", height=" + getHeight() +
                ", layoutHeight=" + getLayoutHeight() +
                ", halfAlpha=" + getHalfAlpha() +
                ", clickListener=" + getClickListener() +
                ", tipListener=" + getTipListener() +
                ", warnListener=" + getWarnListener() +
                ", layoutBg=" + getLayoutBg() +
                ", showDivider=" + getShowDivider() +
                "}" + super.toString();
    }
}
