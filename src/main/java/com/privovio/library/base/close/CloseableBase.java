package com.privovio.library.base.close;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for objects that release resources once; onClose runs at most one time per instance.
 */
public abstract class CloseableBase {
  private AtomicBoolean isClosed = new AtomicBoolean(false);

  private Closeable$ErrorCallback mErrorCallback;

  /**
   * Closes {@link #this}, any successive call will have no effect.
   */
  public final void close() {
    // compareAndSet lets only the first caller, even across threads, flip the flag and run
    // onClose.
    if (isClosed.compareAndSet(false, true)) {
      onClose();
    }
  }

  /**
   * @return {@code true} if {@link #close()} has been called previously, {@code false} otherwise.
   */
  public boolean isClosed() {
    return isClosed.get();
  }

  protected void report(Exception exception) {
  }

  /**
   * Releases the resources used by this object.
   */
  public abstract void onClose();

  public void setErrorCallback(Closeable$ErrorCallback errorCallback) {
  }
}
