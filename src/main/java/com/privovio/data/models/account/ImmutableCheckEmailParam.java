/*
 * Wraps one required email string in an immutable value whose equality and hash depend only on
 * that string. Instances are made through the nested Builder, which refuses to build until email
 * has been given a non-null value. copyOf returns an existing instance of this class unchanged and
 * rebuilds any other CheckEmailParam through the Builder.
 */
package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableCheckEmailParam implements CheckEmailParam {
  private final String email;

  private ImmutableCheckEmailParam(String email) {
    this.email = email;
  }

  @Override
  public String email() {
    return email;
  }

  public final ImmutableCheckEmailParam withEmail(String value) {
    // An unequal or null argument falls through; a null then fails in requireNonNull with message
    // email.
    if (this.email.equals(value)) return this;
    String newValue = requireNonNull(value, "email");
    return new ImmutableCheckEmailParam(newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCheckEmailParam
        && equalTo((ImmutableCheckEmailParam) another);
  }

  private boolean equalTo(ImmutableCheckEmailParam another) {
    // Email is non-null in every built instance, so it is compared directly.
    return email.equals(another.email);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    // Yields 5381 + (5381 << 5) + email.hashCode(), that is 177573 plus the string hash, wrapping
    // on int overflow.
    h += (h << 5) + email.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CheckEmailParam{"
        + "email=" + email
        + "}";
  }

  public static ImmutableCheckEmailParam copyOf(CheckEmailParam instance) {
    if (instance instanceof ImmutableCheckEmailParam) {
      return (ImmutableCheckEmailParam) instance;
    }
    return ImmutableCheckEmailParam.builder()
        .from(instance)
        .build();
  }

  public static ImmutableCheckEmailParam.Builder builder() {
    return new ImmutableCheckEmailParam.Builder();
  }

  public static final class Builder {
    private static final long INIT_BIT_EMAIL = 0x1L;
    /**
     * Bit 0x1 stays set until email is called successfully; build rejects any nonzero value.
     */
    private long initBits = 0x1L;

    private String email;

    private Builder() {
    }

    public final Builder from(CheckEmailParam instance) {
      requireNonNull(instance, "instance");
      email(instance.email());
      return this;
    }

    public final ImmutableCheckEmailParam.Builder email(String email) {
      // Null is rejected before the bit is cleared, so a failed call leaves the builder
      // incomplete.
      this.email = requireNonNull(email, "email");
      initBits &= ~INIT_BIT_EMAIL;
      return this;
    }

    public ImmutableCheckEmailParam build() {
      // Without an email call the IllegalStateException message ends with [email].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCheckEmailParam(email);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_EMAIL) != 0) attributes.add("email");
      return "Cannot build CheckEmailParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }
}
