/*
 * Builder type whose one method, id_3, takes a CharSequence and returns the builder.
 */
package com.privovio.identification.ui.touchpass.detail.log;

public interface PassLogItemSkeletonModelBuilder {
  public PassLogItemSkeletonModelBuilder id_3(CharSequence id);
}
