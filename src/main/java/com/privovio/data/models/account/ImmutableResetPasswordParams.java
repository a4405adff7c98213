/*
 * Holds reset-password input: a required new_password and an optional old_password that may be
 * null, as an immutable value. The with* methods return this for unchanged values and otherwise
 * build a new object with the other field copied. The nested Builder requires only new_password,
 * tracked by one bit, so a build with old_password unset succeeds and stores null. copyOf passes
 * instances of this class through and copies other ResetPasswordParams via the Builder.
 */
package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableResetPasswordParams implements ResetPasswordParams {
  private final String new_password;
  /**
   * Nullable; it is not checked by the constructor, withOld_password or the builder setter.
   */
  private final String old_password;

  private ImmutableResetPasswordParams(String new_password, String old_password) {
    this.new_password = new_password;
    this.old_password = old_password;
  }

  @Override
  public String new_password() {
    return new_password;
  }

  @Override
  public String old_password() {
    return old_password;
  }

  public final ImmutableResetPasswordParams withNew_password(String value) {
    // Equal values return this; null is unequal, so it reaches requireNonNull and throws naming
    // new_password.
    if (this.new_password.equals(value)) return this;
    String newValue = requireNonNull(value, "new_password");
    return new ImmutableResetPasswordParams(newValue, this.old_password);
  }

  public final ImmutableResetPasswordParams withOld_password(String value) {
    // The null-aware compare lets old_password be cleared to null without an exception.
    if (equals(this.old_password, value)) return this;
    return new ImmutableResetPasswordParams(this.new_password, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableResetPasswordParams
        && equalTo((ImmutableResetPasswordParams) another);
  }

  private boolean equalTo(ImmutableResetPasswordParams another) {
    // new_password is compared directly as it is never null here; old_password goes through the
    // helper so two nulls match.
    return new_password.equals(another.new_password)
        && equals(old_password, another.old_password);
  }

  @Override
  public int hashCode() {
    // Computes 33 * (177573 + newHash) + oldHash with int wrap-around, where a null old_password
    // contributes 0.
    int h = 5381;
    h += (h << 5) + new_password.hashCode();
    h += (h << 5) + hashCode(old_password);
    return h;
  }

  @Override
  public String toString() {
    return "ResetPasswordParams{"
        + "new_password=" + new_password
        + ", old_password=" + old_password
        + "}";
  }

  public static ImmutableResetPasswordParams copyOf(ResetPasswordParams instance) {
    // No copy is needed for an object of this class, since it cannot change.
    if (instance instanceof ImmutableResetPasswordParams) {
      return (ImmutableResetPasswordParams) instance;
    }
    return ImmutableResetPasswordParams.builder()
        .from(instance)
        .build();
  }

  public static ImmutableResetPasswordParams.Builder builder() {
    return new ImmutableResetPasswordParams.Builder();
  }

  public static final class Builder {
    private static final long INIT_BIT_NEW_PASSWORD = 0x1L;
    /**
     * Only new_password has a bit; old_password is optional and never blocks build.
     */
    private long initBits = 0x1L;

    private String new_password;
    private String old_password;

    private Builder() {
    }

    public final Builder from(ResetPasswordParams instance) {
      requireNonNull(instance, "instance");
      // A null new_password from the source throws here, naming the field.
      new_password(instance.new_password());
      String oldPasswordValue = instance.old_password();
      // A null old_password is skipped, so a value set earlier on this builder survives.
      if (oldPasswordValue != null) {
        old_password(oldPasswordValue);
      }
      return this;
    }

    public final ImmutableResetPasswordParams.Builder new_password(String new_password) {
      this.new_password = requireNonNull(new_password, "new_password");
      initBits &= ~INIT_BIT_NEW_PASSWORD;
      return this;
    }

    public final ImmutableResetPasswordParams.Builder old_password(String old_password) {
      // Accepts null, which leaves old_password absent in the built object.
      this.old_password = old_password;
      return this;
    }

    public ImmutableResetPasswordParams build() {
      // Throws IllegalStateException listing [new_password] when that setter was never called
      // successfully.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableResetPasswordParams(new_password, old_password);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NEW_PASSWORD) != 0) attributes.add("new_password");
      return "Cannot build ResetPasswordParams, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * Returns true when both are null or a.equals(b); used for old_password.
   */
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }
}
