/*
 * Declares the chained setters for one console row model in the side menu list. Each call sets one
 * property, such as the controller info, the selected or local flags, the row index, the list
 * size, or a click or forget callback, and returns the builder so calls can be chained.
 */
package com.ui.app.ui.main.sidemenu;

import android.content.Context;

import com.privovio.basebusiness.unifi.controller.model.ControllerInfo;
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for the console Epoxy model.
 */
public interface ConsoleModelBuilder {
  ConsoleModelBuilder id_3(CharSequence charSequence);

  ConsoleModelBuilder controllerInfo(ControllerInfo controllerInfo);

  ConsoleModelBuilder clickListener(Function0<Unit> clickListener);

  ConsoleModelBuilder selected(boolean selected);

  ConsoleModelBuilder local(boolean local);

  ConsoleModelBuilder hideDivider(boolean hideDivider);

  ConsoleModelBuilder index(int index);

  ConsoleModelBuilder size(int size);

  ConsoleModelBuilder contextByUiMode(Context contextByUiMode);

  ConsoleModelBuilder itemManagerImpl(EpoxySwipeItemManagerImpl itemManagerImpl);

  ConsoleModelBuilder forgetClickListener(Function0<Unit> forgetClickListener);
}
