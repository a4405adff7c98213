/*
 * Chaining interface for configuring the empty-state list model: each method sets one value and
 * returns the builder, and DeviceTabEmptyStatusViewModel_ implements it with its own type as the
 * return type.
 */
package com.ui.app.ui.main.devices.model;

import android.text.Spannable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * A convenience interface to build DeviceTabEmptyStatusViewModel_ with method chaining.
 */
public interface DeviceTabEmptyStatusViewModelBuilder {

  /**
   * Regular model identifier
   */
  DeviceTabEmptyStatusViewModelBuilder id_3(Number... id);

  /**
   * SpanSize override
   */
  DeviceTabEmptyStatusViewModelBuilder spanSizeOverride_2(
      EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * In the model, setting the string form clears any numeric form of the same text.
   */
  DeviceTabEmptyStatusViewModelBuilder empty(String empty);

  DeviceTabEmptyStatusViewModelBuilder emptyImageResource(int emptyImageResource);

  DeviceTabEmptyStatusViewModelBuilder extraSpan(Spannable extraSpan);

  /**
   * The model compares listeners only by whether they are set, not by identity.
   */
  DeviceTabEmptyStatusViewModelBuilder clickListener(View.OnClickListener clickListener);

  DeviceTabEmptyStatusViewModelBuilder extraListener(View.OnClickListener extraListener);
}
