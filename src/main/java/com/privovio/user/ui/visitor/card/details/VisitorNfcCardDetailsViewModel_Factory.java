/*
 * Builds VisitorNfcCardDetailsViewModel objects from a view state passed in by the caller. The
 * factory holds no dependencies, so create hands out one shared instance.
 */
package com.privovio.user.ui.visitor.card.details;

public final class VisitorNfcCardDetailsViewModel_Factory {
  public VisitorNfcCardDetailsViewModel get(VisitorNfcCardDetailsViewState vs) {
    return newInstance(vs);
  }

  public static VisitorNfcCardDetailsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VisitorNfcCardDetailsViewModel newInstance(VisitorNfcCardDetailsViewState vs) {
    return new VisitorNfcCardDetailsViewModel(vs);
  }

  /**
   * The holder class makes the JVM create INSTANCE lazily and thread-safely the first time create
   * is called.
   */
  private static final class InstanceHolder {
    static final VisitorNfcCardDetailsViewModel_Factory INSTANCE = new VisitorNfcCardDetailsViewModel_Factory();
  }
}
