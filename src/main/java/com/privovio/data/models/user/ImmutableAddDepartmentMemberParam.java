package com.privovio.data.models.user;

/**
 * Immutable implementation of {@link AddDepartmentMemberParam}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAddDepartmentMemberParam.builder()}.
 */
public final class ImmutableAddDepartmentMemberParam implements AddDepartmentMemberParam {

  /**
   * There are no attributes, so the builder carries no state into the instance.
   */
  private ImmutableAddDepartmentMemberParam(Builder builder) {
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddDepartmentMemberParam
        && equalTo((ImmutableAddDepartmentMemberParam) another);
  }

  /**
   * With no attributes, every instance is equal to every other instance of this class.
   */
  private boolean equalTo(ImmutableAddDepartmentMemberParam another) {
    return true;
  }

  /**
   * Computes a hash code; there are no attributes, so it is a constant.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The hash is constant, which stays consistent with equals treating all instances as equal.
    int h = 318412020;

    return h;
  }

  /**
   * Prints the immutable value {@code AddDepartmentMemberParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AddDepartmentMemberParam{"
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AddDepartmentMemberParam} value.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddDepartmentMemberParam instance
   */
  public static ImmutableAddDepartmentMemberParam copyOf(AddDepartmentMemberParam instance) {
    // An already immutable instance is returned itself, not copied.
    if (instance instanceof ImmutableAddDepartmentMemberParam) {
      return (ImmutableAddDepartmentMemberParam) instance;
    }
    return ImmutableAddDepartmentMemberParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddDepartmentMemberParam ImmutableAddDepartmentMemberParam}.
   * @return A new ImmutableAddDepartmentMemberParam builder
   */
  public static ImmutableAddDepartmentMemberParam.Builder builder() {
    return new ImmutableAddDepartmentMemberParam.Builder();
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  /**
   * Builds instances of type {@link ImmutableAddDepartmentMemberParam ImmutableAddDepartmentMemberParam}.
   * Invoke the {@link #build()} method to create an immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {

    private Builder() {
    }

    /**
     * Fill a builder from the provided {@code AddDepartmentMemberParam} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AddDepartmentMemberParam instance) {
      // There is nothing to copy, so this only rejects a null instance with NullPointerException.
      ImmutableAddDepartmentMemberParam.requireNonNull(instance, "instance");
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddDepartmentMemberParam ImmutableAddDepartmentMemberParam}.
     * @return An immutable instance of AddDepartmentMemberParam
     */
    public ImmutableAddDepartmentMemberParam build() {
      return new ImmutableAddDepartmentMemberParam(this);
    }
  }
}
