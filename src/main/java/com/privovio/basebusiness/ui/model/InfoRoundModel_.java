/*
 * Epoxy-generated model that adds chained setters, change validation and value equality on top of
 * InfoRoundModel, whose getters and setters hold the row's state. Controller code configures it
 * through these setters, each of which reports a mutation, writes through the superclass setter
 * and returns this. Adding the model to an EpoxyController records its state. The pre-bind and
 * post-bind hooks compare the current state with that record, so a change made after adding or
 * during bind is reported with a message. equals and hashCode read the same getter values in the
 * same order, which lets Epoxy's diffing decide whether a row needs rebinding; toString prints
 * most of those values.
 */
package com.privovio.basebusiness.ui.model;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Binds to a ViewBindingHolder through GeneratedModel and implements InfoRoundModelBuilder so
 * controller code can use the builder interface; covariant returns narrow the builder's return
 * type to InfoRoundModel_.
 */
public class InfoRoundModel_ extends InfoRoundModel implements GeneratedModel<ViewBindingHolder>, InfoRoundModelBuilder {
  @Override
  public InfoRoundModelBuilder idFromCharSequence(CharSequence charSequence) {
    return id(charSequence);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ViewBindingHolder view,
      final int position) {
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
  public InfoRoundModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public InfoRoundModel_ titleRes(Integer titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  @Override
  public InfoRoundModel_ content(String content) {
    onMutation();
    super.setContent(content);
    return this;
  }

  @Override
  public InfoRoundModel_ showArrow(boolean showArrow) {
    onMutation();
    super.setShowArrow(showArrow);
    return this;
  }

  @Override
  public InfoRoundModel_ hideDivider(boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  public InfoRoundModel_ color(int color) {
    onMutation();
    super.setColor(color);
    return this;
  }

  @Override
  public InfoRoundModel_ titleColor(int titleColor) {
    onMutation();
    super.setTitleColor(titleColor);
    return this;
  }

  @Override
  public InfoRoundModel_ deviceRes(Integer deviceRes) {
    onMutation();
    super.setDeviceRes(deviceRes);
    return this;
  }

  @Override
  public InfoRoundModel_ deviceResScaleType(ImageView.ScaleType deviceResScaleType) {
    onMutation();
    super.setDeviceResScaleType(deviceResScaleType);
    return this;
  }

  @Override
  public InfoRoundModel_ titleDescRes(Integer titleDescRes) {
    onMutation();
    super.setTitleDescRes(titleDescRes);
    return this;
  }

  public InfoRoundModel_ ivTitleDescMarginStart(Integer ivTitleDescMarginStart) {
    onMutation();
    super.setIvTitleDescMarginStart(ivTitleDescMarginStart);
    return this;
  }

  public InfoRoundModel_ infoRes0(Integer infoRes0) {
    onMutation();
    super.setInfoRes0(infoRes0);
    return this;
  }

  public InfoRoundModel_ infoRes(Integer infoRes) {
    onMutation();
    super.setInfoRes(infoRes);
    return this;
  }

  public InfoRoundModel_ infoRes2(Integer infoRes2) {
    onMutation();
    super.setInfoRes2(infoRes2);
    return this;
  }

  public InfoRoundModel_ infoRes3(Integer infoRes3) {
    onMutation();
    super.setInfoRes3(infoRes3);
    return this;
  }

  public InfoRoundModel_ infoRes4(Integer infoRes4) {
    onMutation();
    super.setInfoRes4(infoRes4);
    return this;
  }

  public InfoRoundModel_ infoRes5(Integer infoRes5) {
    onMutation();
    super.setInfoRes5(infoRes5);
    return this;
  }

  @Override
  public InfoRoundModel_ height(Float height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  @Override
  public InfoRoundModel_ titleMarginStartIvType(Float titleMarginStartIvType) {
    onMutation();
    super.setTitleMarginStartIvType(titleMarginStartIvType);
    return this;
  }

  public InfoRoundModel_ infoResHeight(Float infoResHeight) {
    onMutation();
    super.setInfoResHeight(infoResHeight);
    return this;
  }

  @Override
  public InfoRoundModel_ actionIconRes(Integer actionIconRes) {
    onMutation();
    super.setActionIconRes(actionIconRes);
    return this;
  }

  public InfoRoundModel_ maxWidth(Integer maxWidth) {
    onMutation();
    super.setMaxWidth(maxWidth);
    return this;
  }

  @Override
  public InfoRoundModel_ actionResSize(Float actionResSize) {
    onMutation();
    super.setActionResSize(actionResSize);
    return this;
  }

  @Override
  public InfoRoundModel_ info(String info) {
    onMutation();
    super.setInfo(info);
    return this;
  }

  public InfoRoundModel_ singleLine(boolean singleLine) {
    onMutation();
    super.setSingleLine(singleLine);
    return this;
  }

  @Override
  public InfoRoundModel_ canEdit(boolean canEdit) {
    onMutation();
    super.setCanEdit(canEdit);
    return this;
  }

  public InfoRoundModel_ globalAlphaEnable(boolean globalAlphaEnable) {
    onMutation();
    super.setGlobalAlphaEnable(globalAlphaEnable);
    return this;
  }

  @Override
  public InfoRoundModel_ infoAlphaEnable(boolean infoAlphaEnable) {
    onMutation();
    super.setInfoAlphaEnable(infoAlphaEnable);
    return this;
  }

  @Override
  public InfoRoundModel_ titleAlphaEnable(boolean titleAlphaEnable) {
    onMutation();
    super.setTitleAlphaEnable(titleAlphaEnable);
    return this;
  }

  @Override
  public InfoRoundModel_ contentAlphaEnable(boolean contentAlphaEnable) {
    onMutation();
    super.setContentAlphaEnable(contentAlphaEnable);
    return this;
  }

  @Override
  public InfoRoundModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public InfoRoundModel_ actionListener(View.OnClickListener actionListener) {
    onMutation();
    super.setActionListener(actionListener);
    return this;
  }

  @Override
  public InfoRoundModel_ titleDescListener(View.OnClickListener titleDescListener) {
    onMutation();
    super.setTitleDescListener(titleDescListener);
    return this;
  }

  public InfoRoundModel_ infoClickListener(View.OnClickListener infoClickListener) {
    onMutation();
    super.setInfoClickListener(infoClickListener);
    return this;
  }

  public InfoRoundModel_ customImageTypeLoad(
      Function1<? super ImageView, Unit> customImageTypeLoad) {
    onMutation();
    super.setCustomImageTypeLoad(customImageTypeLoad);
    return this;
  }

  public InfoRoundModel_ avatarImageTypeLoad(
      Function1<? super ImageView, Unit> avatarImageTypeLoad) {
    onMutation();
    super.setAvatarImageTypeLoad(avatarImageTypeLoad);
    return this;
  }

  public InfoRoundModel_ infoResCallback(
      Function2<? super View, ? super Integer, Unit> infoResCallback) {
    onMutation();
    super.setInfoResCallback(infoResCallback);
    return this;
  }

  public InfoRoundModel_ constraintInfo(boolean constraintInfo) {
    onMutation();
    super.setConstraintInfo(constraintInfo);
    return this;
  }

  public InfoRoundModel_ infoTypeface(Typeface infoTypeface) {
    onMutation();
    super.setInfoTypeface(infoTypeface);
    return this;
  }

  @Override
  public InfoRoundModel_ shouldRootMargin(boolean shouldRootMargin) {
    onMutation();
    super.setShouldRootMargin(shouldRootMargin);
    return this;
  }

  @Override
  public InfoRoundModel_ enable(boolean enable) {
    onMutation();
    super.setEnable(enable);
    return this;
  }

  public InfoRoundModel_ infoGravity(int infoGravity) {
    onMutation();
    super.setInfoGravity(infoGravity);
    return this;
  }

  @Override
  public InfoRoundModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public InfoRoundModel_ id(long id) {
    super.id(id);
    return this;
  }

  public InfoRoundModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The identity and type checks run first; super.equals then covers whatever the base model
    // compares before the field-by-field checks begin.
    if (o == this) return true;
    if (!(o instanceof InfoRoundModel_)) return false;
    if (!super.equals(o)) return false;
    InfoRoundModel_ that = (InfoRoundModel_) o;
    // Null-safe pattern for each reference value: when this side is null the other side must also
    // be null, otherwise equals decides; the first mismatch returns false.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
    if (getTitleRes() != null ? !getTitleRes().equals(that.getTitleRes()) : that.getTitleRes() != null) return false;
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) return false;
    if (getContentRes() != null ? !getContentRes().equals(that.getContentRes()) : that.getContentRes() != null) return false;
    // Primitive booleans and ints are compared directly with !=.
    if (getShowArrow() != that.getShowArrow()) return false;
    if (getHideDivider() != that.getHideDivider()) return false;
    if (getColor() != that.getColor()) return false;
    if (getTitleColor() != that.getTitleColor()) return false;
    if (getDeviceRes() != null ? !getDeviceRes().equals(that.getDeviceRes()) : that.getDeviceRes() != null) return false;
    if (getDeviceResScaleType() != null ? !getDeviceResScaleType().equals(that.getDeviceResScaleType()) : that.getDeviceResScaleType() != null) return false;
    if (getTitleDescRes() != null ? !getTitleDescRes().equals(that.getTitleDescRes()) : that.getTitleDescRes() != null) return false;
    if (getIvTitleDescHeight() != null ? !getIvTitleDescHeight().equals(that.getIvTitleDescHeight()) : that.getIvTitleDescHeight() != null) return false;
    if (getIvTitleDescMarginStart() != null ? !getIvTitleDescMarginStart().equals(that.getIvTitleDescMarginStart()) : that.getIvTitleDescMarginStart() != null) return false;
    if (getInfoRes0() != null ? !getInfoRes0().equals(that.getInfoRes0()) : that.getInfoRes0() != null) return false;
    if (getInfoRes() != null ? !getInfoRes().equals(that.getInfoRes()) : that.getInfoRes() != null) return false;
    if (getInfoRes2() != null ? !getInfoRes2().equals(that.getInfoRes2()) : that.getInfoRes2() != null) return false;
    if (getInfoRes3() != null ? !getInfoRes3().equals(that.getInfoRes3()) : that.getInfoRes3() != null) return false;
    if (getInfoRes4() != null ? !getInfoRes4().equals(that.getInfoRes4()) : that.getInfoRes4() != null) return false;
    if (getInfoRes5() != null ? !getInfoRes5().equals(that.getInfoRes5()) : that.getInfoRes5() != null) return false;
    if (getHeight() != null ? !getHeight().equals(that.getHeight()) : that.getHeight() != null) return false;
    if (getTitleMarginStartIvType() != null ? !getTitleMarginStartIvType().equals(that.getTitleMarginStartIvType()) : that.getTitleMarginStartIvType() != null) return false;
    if (getInfoResHeight() != null ? !getInfoResHeight().equals(that.getInfoResHeight()) : that.getInfoResHeight() != null) return false;
    if (getActionIconRes() != null ? !getActionIconRes().equals(that.getActionIconRes()) : that.getActionIconRes() != null) return false;
    if (getMaxWidth() != null ? !getMaxWidth().equals(that.getMaxWidth()) : that.getMaxWidth() != null) return false;
    if (getActionResSize() != null ? !getActionResSize().equals(that.getActionResSize()) : that.getActionResSize() != null) return false;
    if (getInfo() != null ? !getInfo().equals(that.getInfo()) : that.getInfo() != null) return false;
    if (getSingleLine() != that.getSingleLine()) return false;
    if (getCanEdit() != that.getCanEdit()) return false;
    if (getGlobalAlphaEnable() != that.getGlobalAlphaEnable()) return false;
    if (getInfoAlphaEnable() != that.getInfoAlphaEnable()) return false;
    if (getTitleAlphaEnable() != that.getTitleAlphaEnable()) return false;
    if (getContentAlphaEnable() != that.getContentAlphaEnable()) return false;
    // Listener equality depends on the listener's own equals, so a listener that is recreated on
    // every build turns each rebuild into a change.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) return false;
    if (getActionListener() != null ? !getActionListener().equals(that.getActionListener()) : that.getActionListener() != null) return false;
    if (getTitleDescListener() != null ? !getTitleDescListener().equals(that.getTitleDescListener()) : that.getTitleDescListener() != null) return false;
    if (getInfoClickListener() != null ? !getInfoClickListener().equals(that.getInfoClickListener()) : that.getInfoClickListener() != null) return false;
    if (getCustomImageTypeLoad() != null ? !getCustomImageTypeLoad().equals(that.getCustomImageTypeLoad()) : that.getCustomImageTypeLoad() != null) return false;
    if (getAvatarImageTypeLoad() != null ? !getAvatarImageTypeLoad().equals(that.getAvatarImageTypeLoad()) : that.getAvatarImageTypeLoad() != null) return false;
    if (getInfoResCallback() != null ? !getInfoResCallback().equals(that.getInfoResCallback()) : that.getInfoResCallback() != null) return false;
    if (getConstraintInfo() != that.getConstraintInfo()) return false;
    if (getInfoTypeface() != null ? !getInfoTypeface().equals(that.getInfoTypeface()) : that.getInfoTypeface() != null) return false;
    if (getShouldRootMargin() != that.getShouldRootMargin()) return false;
    if (getEnable() != that.getEnable()) return false;
    if (getInfoGravity() != that.getInfoGravity()) return false;
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) return false;
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 is 31 to the fourth power. The superclass hash is scaled by it, then each value is
    // folded in with multiply-by-31-and-add, in the order equals uses, and int overflow wraps
    // silently. Example: with a super hash of 1, the start is 923521; a null title gives
    // 31*923521+0 = 28629151.
    int _result = super.hashCode() * 923521;
    _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + (getTitleRes() != null ? getTitleRes().hashCode() : 0);
    _result = 31 * _result + (getContent() != null ? getContent().hashCode() : 0);
    _result = 31 * _result + (getContentRes() != null ? getContentRes().hashCode() : 0);
    // A boolean adds 1 or 0 after the multiply; for example, showArrow true adds 1.
    _result = 31 * _result + (getShowArrow() ? 1 : 0);
    _result = 31 * _result + (getHideDivider() ? 1 : 0);
    // Int values are added as they are, so a color or gravity value goes straight into the hash.
    _result = 31 * _result + getColor();
    _result = 31 * _result + getTitleColor();
    _result = 31 * _result + (getDeviceRes() != null ? getDeviceRes().hashCode() : 0);
    _result = 31 * _result + (getDeviceResScaleType() != null ? getDeviceResScaleType().hashCode() : 0);
    _result = 31 * _result + (getTitleDescRes() != null ? getTitleDescRes().hashCode() : 0);
    _result = 31 * _result + (getIvTitleDescHeight() != null ? getIvTitleDescHeight().hashCode() : 0);
    _result = 31 * _result + (getIvTitleDescMarginStart() != null ? getIvTitleDescMarginStart().hashCode() : 0);
    _result = 31 * _result + (getInfoRes0() != null ? getInfoRes0().hashCode() : 0);
    _result = 31 * _result + (getInfoRes() != null ? getInfoRes().hashCode() : 0);
    _result = 31 * _result + (getInfoRes2() != null ? getInfoRes2().hashCode() : 0);
    _result = 31 * _result + (getInfoRes3() != null ? getInfoRes3().hashCode() : 0);
    _result = 31 * _result + (getInfoRes4() != null ? getInfoRes4().hashCode() : 0);
    _result = 31 * _result + (getInfoRes5() != null ? getInfoRes5().hashCode() : 0);
    _result = 31 * _result + (getHeight() != null ? getHeight().hashCode() : 0);
    _result = 31 * _result + (getTitleMarginStartIvType() != null ? getTitleMarginStartIvType().hashCode() : 0);
    _result = 31 * _result + (getInfoResHeight() != null ? getInfoResHeight().hashCode() : 0);
    _result = 31 * _result + (getActionIconRes() != null ? getActionIconRes().hashCode() : 0);
    _result = 31 * _result + (getMaxWidth() != null ? getMaxWidth().hashCode() : 0);
    _result = 31 * _result + (getActionResSize() != null ? getActionResSize().hashCode() : 0);
    _result = 31 * _result + (getInfo() != null ? getInfo().hashCode() : 0);
    _result = 31 * _result + (getSingleLine() ? 1 : 0);
    _result = 31 * _result + (getCanEdit() ? 1 : 0);
    _result = 31 * _result + (getGlobalAlphaEnable() ? 1 : 0);
    _result = 31 * _result + (getInfoAlphaEnable() ? 1 : 0);
    _result = 31 * _result + (getTitleAlphaEnable() ? 1 : 0);
    _result = 31 * _result + (getContentAlphaEnable() ? 1 : 0);
    _result = 31 * _result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    _result = 31 * _result + (getActionListener() != null ? getActionListener().hashCode() : 0);
    _result = 31 * _result + (getTitleDescListener() != null ? getTitleDescListener().hashCode() : 0);
    _result = 31 * _result + (getInfoClickListener() != null ? getInfoClickListener().hashCode() : 0);
    _result = 31 * _result + (getCustomImageTypeLoad() != null ? getCustomImageTypeLoad().hashCode() : 0);
    _result = 31 * _result + (getAvatarImageTypeLoad() != null ? getAvatarImageTypeLoad().hashCode() : 0);
    _result = 31 * _result + (getInfoResCallback() != null ? getInfoResCallback().hashCode() : 0);
    _result = 31 * _result + (getConstraintInfo() ? 1 : 0);
    _result = 31 * _result + (getInfoTypeface() != null ? getInfoTypeface().hashCode() : 0);
    _result = 31 * _result + (getShouldRootMargin() ? 1 : 0);
    _result = 31 * _result + (getEnable() ? 1 : 0);
    _result = 31 * _result + getInfoGravity();
    _result = 31 * _result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    _result = 31 * _result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints the getter values inside braces and appends the superclass's toString after the
    // closing brace; customImageTypeLoad, avatarImageTypeLoad and infoResCallback are left out.
    return "InfoRoundModel_{"
        + "title=" + getTitle()
        + ", titleRes=" + getTitleRes()
        + ", content=" + getContent()
        + ", contentRes=" + getContentRes()
        + ", showArrow=" + getShowArrow()
        + ", hideDivider=" + getHideDivider()
        + ", color=" + getColor()
        + ", titleColor=" + getTitleColor()
        + ", deviceRes=" + getDeviceRes()
        + ", deviceResScaleType=" + getDeviceResScaleType()
        + ", titleDescRes=" + getTitleDescRes()
        + ", ivTitleDescHeight=" + getIvTitleDescHeight()
        + ", ivTitleDescMarginStart=" + getIvTitleDescMarginStart()
        + ", infoRes0=" + getInfoRes0()
        + ", infoRes=" + getInfoRes()
        + ", infoRes2=" + getInfoRes2()
        + ", infoRes3=" + getInfoRes3()
        + ", infoRes4=" + getInfoRes4()
        + ", infoRes5=" + getInfoRes5()
        + ", height=" + getHeight()
        + ", titleMarginStartIvType=" + getTitleMarginStartIvType()
        + ", infoResHeight=" + getInfoResHeight()
        + ", actionIconRes=" + getActionIconRes()
        + ", maxWidth=" + getMaxWidth()
        + ", actionResSize=" + getActionResSize()
        + ", info=" + getInfo()
        + ", singleLine=" + getSingleLine()
        + ", canEdit=" + getCanEdit()
        + ", globalAlphaEnable=" + getGlobalAlphaEnable()
        + ", infoAlphaEnable=" + getInfoAlphaEnable()
        + ", titleAlphaEnable=" + getTitleAlphaEnable()
        + ", contentAlphaEnable=" + getContentAlphaEnable()
        + ", clickListener=" + getClickListener()
        + ", actionListener=" + getActionListener()
        + ", titleDescListener=" + getTitleDescListener()
        + ", infoClickListener=" + getInfoClickListener()
        + ", constraintInfo=" + getConstraintInfo()
        + ", infoTypeface=" + getInfoTypeface()
        + ", shouldRootMargin=" + getShouldRootMargin()
        + ", enable=" + getEnable()
        + ", infoGravity=" + getInfoGravity()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }
}
