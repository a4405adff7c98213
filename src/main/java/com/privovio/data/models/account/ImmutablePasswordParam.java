/*
 * Wraps one required password string as an immutable value, with equals and hashCode taken from
 * that string alone. Instances come from the nested Builder, which throws on build until a
 * non-null value is given, or from withValue, which makes a new object only when the string
 * changes. copyOf returns an instance of this class unchanged and otherwise copies through the
 * Builder.
 */
package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

public final class ImmutablePasswordParam implements PasswordParam {
  private final String value;

  private ImmutablePasswordParam(String value) {
    this.value = value;
  }

  @Override
  public String value() {
    return value;
  }

  public final ImmutablePasswordParam withValue(String value) {
    // An equal string returns this. A null argument fails the equals test and then throws in
    // requireNonNull with message value.
    if (this.value.equals(value)) return this;
    String newValue = requireNonNull(value, "value");
    return new ImmutablePasswordParam(newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePasswordParam
        && equalTo((ImmutablePasswordParam) another);
  }

  private boolean equalTo(ImmutablePasswordParam another) {
    // Value is non-null in every instance this class can create, so no null handling is needed.
    return value.equals(another.value);
  }

  @Override
  public int hashCode() {
    // Produces 177573 + value.hashCode(), from 5381 + (5381 << 5), wrapping on int overflow.
    int h = 5381;
    h += (h << 5) + value.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PasswordParam{"
        + "value=" + value
        + "}";
  }

  public static ImmutablePasswordParam copyOf(PasswordParam instance) {
    if (instance instanceof ImmutablePasswordParam) {
      return (ImmutablePasswordParam) instance;
    }
    return ImmutablePasswordParam.builder()
        .from(instance)
        .build();
  }

  public static ImmutablePasswordParam.Builder builder() {
    return new ImmutablePasswordParam.Builder();
  }

  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    /**
     * The single required bit; build accepts only 0.
     */
    private long initBits = 0x1L;

    private String value;

    private Builder() {
    }

    public final Builder from(PasswordParam instance) {
      requireNonNull(instance, "instance");
      // Copies through the checked setter, so a source returning null throws rather than building.
      value(instance.value());
      return this;
    }

    public final ImmutablePasswordParam.Builder value(String value) {
      // Null is rejected before the bit is cleared, keeping the builder marked incomplete.
      this.value = requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    public ImmutablePasswordParam build() {
      // An unset value yields IllegalStateException with [value] in the message.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePasswordParam(value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build PasswordParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }
}
