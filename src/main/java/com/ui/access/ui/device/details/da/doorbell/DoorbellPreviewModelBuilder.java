/*
 * Declares the chained setters for a doorbell preview list model, each returning the builder so
 * calls can be strung together.
 */
package com.ui.access.ui.device.details.da.doorbell;

public interface DoorbellPreviewModelBuilder {
  DoorbellPreviewModelBuilder id_3(CharSequence id);

  DoorbellPreviewModelBuilder deviceType(String deviceType);

  DoorbellPreviewModelBuilder black(boolean black);

  DoorbellPreviewModelBuilder openAccessMethod(boolean openAccessMethod);

  DoorbellPreviewModelBuilder doorbellTypeValue(String doorbellTypeValue);
}
