/*
 * Wraps one required username string in an immutable value, with equals, hashCode and toString
 * based only on that string. The nested Builder is the only way to create it, and build throws
 * unless username has been given a non-null value. copyOf passes through instances of this class
 * and rebuilds other CheckUserNameParam implementations through that Builder.
 */
package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableCheckUserNameParam implements CheckUserNameParam {
  private final String username;

  private ImmutableCheckUserNameParam(String username) {
    this.username = username;
  }

  @Override
  public String username() {
    return username;
  }

  public final ImmutableCheckUserNameParam withUsername(String value) {
    // Returns this for an equal name. A null argument is not equal, so it reaches requireNonNull
    // and throws with message username.
    if (this.username.equals(value)) return this;
    String newValue = requireNonNull(value, "username");
    return new ImmutableCheckUserNameParam(newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCheckUserNameParam
        && equalTo((ImmutableCheckUserNameParam) another);
  }

  private boolean equalTo(ImmutableCheckUserNameParam another) {
    // Username is never null in a built instance, so a plain equals call is enough.
    return username.equals(another.username);
  }

  @Override
  public int hashCode() {
    // The single-field hash is 177573 + username.hashCode(), because 5381 + (5381 << 5) = 177573;
    // the sum wraps on int overflow.
    int h = 5381;
    h += (h << 5) + username.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CheckUserNameParam{"
        + "username=" + username
        + "}";
  }

  public static ImmutableCheckUserNameParam copyOf(CheckUserNameParam instance) {
    if (instance instanceof ImmutableCheckUserNameParam) {
      return (ImmutableCheckUserNameParam) instance;
    }
    return ImmutableCheckUserNameParam.builder()
        .from(instance)
        .build();
  }

  public static ImmutableCheckUserNameParam.Builder builder() {
    return new ImmutableCheckUserNameParam.Builder();
  }

  public static final class Builder {
    private static final long INIT_BIT_USERNAME = 0x1L;
    /**
     * Starts with the only required bit set; username() clears it.
     */
    private long initBits = 0x1L;

    private String username;

    private Builder() {
    }

    public final Builder from(CheckUserNameParam instance) {
      requireNonNull(instance, "instance");
      // A source returning null username throws here, naming username, instead of producing an
      // incomplete build.
      username(instance.username());
      return this;
    }

    public final ImmutableCheckUserNameParam.Builder username(String username) {
      // The null check precedes clearing the bit, so initBits stays 0x1 after a rejected null.
      this.username = requireNonNull(username, "username");
      initBits &= ~INIT_BIT_USERNAME;
      return this;
    }

    public ImmutableCheckUserNameParam build() {
      // A builder whose username was never set throws IllegalStateException listing [username].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCheckUserNameParam(username);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_USERNAME) != 0) attributes.add("username");
      return "Cannot build CheckUserNameParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }
}
