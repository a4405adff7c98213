package com.privovio.data.models.user;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link AddPhoneParam}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAddPhoneParam.builder()}.
 */
public final class ImmutableAddPhoneParam implements AddPhoneParam {
  /**
   * All six fields are non-null on every built instance, because both the builder and the with*
   * methods null-check. equals and hashCode rely on this and dereference the fields without
   * checks.
   */
  private final String device_type;
  private final String mac;
  private final String name;
  private final String push_token;
  private final String push_type;
  private final String unique_id;

  /**
   * Performs no validation. Callers must pass non-null values: build() does so after checking
   * initBits, and the with* methods after requireNonNull.
   */
  private ImmutableAddPhoneParam(
      String device_type,
      String mac,
      String name,
      String pushToken,
      String pushType,
      String uniqueId) {
    this.device_type = device_type;
    this.mac = mac;
    this.name = name;
    this.push_token = pushToken;
    this.push_type = pushType;
    this.unique_id = uniqueId;
  }

  /**
   * @return The value of the {@code device_type} attribute
   */
  @Override
  public String device_type() {
    return device_type;
  }

  /**
   * @return The value of the {@code mac} attribute
   */
  @Override
  public String mac() {
    return mac;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code push_token} attribute
   */
  @Override
  public String push_token() {
    return push_token;
  }

  /**
   * @return The value of the {@code push_type} attribute
   */
  @Override
  public String push_type() {
    return push_type;
  }

  /**
   * @return The value of the {@code unique_id} attribute
   */
  @Override
  public String unique_id() {
    return unique_id;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#device_type() device_type} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for device_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withDevice_type(String value) {
    // The equals check runs before the null check. A null argument compares unequal and then fails
    // in requireNonNull. An equal value returns this without allocating.
    if (this.device_type.equals(value)) return this;
    String newValue = requireNonNull(value, "device_type");
    return new ImmutableAddPhoneParam(newValue, this.mac, this.name, this.push_token, this.push_type, this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#mac() mac} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mac
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withMac(String value) {
    if (this.mac.equals(value)) return this;
    String newValue = requireNonNull(value, "mac");
    return new ImmutableAddPhoneParam(this.device_type, newValue, this.name, this.push_token, this.push_type, this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#name() name} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableAddPhoneParam(this.device_type, this.mac, newValue, this.push_token, this.push_type, this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#push_token() push_token} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for push_token
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withPush_token(String value) {
    if (this.push_token.equals(value)) return this;
    String newValue = requireNonNull(value, "push_token");
    return new ImmutableAddPhoneParam(this.device_type, this.mac, this.name, newValue, this.push_type, this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#push_type() push_type} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for push_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withPush_type(String value) {
    if (this.push_type.equals(value)) return this;
    String newValue = requireNonNull(value, "push_type");
    return new ImmutableAddPhoneParam(this.device_type, this.mac, this.name, this.push_token, newValue, this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#unique_id() unique_id} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for unique_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withUnique_id(String value) {
    if (this.unique_id.equals(value)) return this;
    String newValue = requireNonNull(value, "unique_id");
    return new ImmutableAddPhoneParam(this.device_type, this.mac, this.name, this.push_token, this.push_type, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAddPhoneParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddPhoneParam
        && equalTo((ImmutableAddPhoneParam) another);
  }

  private boolean equalTo(ImmutableAddPhoneParam another) {
    return device_type.equals(another.device_type)
        && mac.equals(another.mac)
        && name.equals(another.name)
        && push_token.equals(another.push_token)
        && push_type.equals(another.push_type)
        && unique_id.equals(another.unique_id);
  }

  /**
   * Computes a hash code from attributes: {@code device_type}, {@code mac}, {@code name}, {@code push_token}, {@code push_type}, {@code unique_id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {

    // Each step computes h = 33 * h + field hash. For example, 5381 * 33 = 177573 before the first
    // field hash is added. int overflow wraps, and changing the field order changes the result.
    int h = 5381;
    h += (h << 5) + device_type.hashCode();
    h += (h << 5) + mac.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + push_token.hashCode();
    h += (h << 5) + push_type.hashCode();
    h += (h << 5) + unique_id.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AddPhoneParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AddPhoneParam{"
        + "device_type=" + device_type
        + ", mac=" + mac
        + ", name=" + name
        + ", push_token=" + push_token
        + ", push_type=" + push_type
        + ", unique_id=" + unique_id
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AddPhoneParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddPhoneParam instance
   */
  public static ImmutableAddPhoneParam copyOf(AddPhoneParam instance) {
    if (instance instanceof ImmutableAddPhoneParam) {
      return (ImmutableAddPhoneParam) instance;
    }
    return ImmutableAddPhoneParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddPhoneParam ImmutableAddPhoneParam}.
   * <pre>
   * ImmutableAddPhoneParam.builder()
   *    .device_type(String) // required {@link AddPhoneParam#device_type() device_type}
   *    .mac(String) // required {@link AddPhoneParam#mac() mac}
   *    .name(String) // required {@link AddPhoneParam#name() name}
   *    .push_token(String) // required {@link AddPhoneParam#push_token() push_token}
   *    .push_type(String) // required {@link AddPhoneParam#push_type() push_type}
   *    .unique_id(String) // required {@link AddPhoneParam#unique_id() unique_id}
   *    .build();
   * </pre>
   * @return A new ImmutableAddPhoneParam builder
   */
  public static ImmutableAddPhoneParam.Builder builder() {
    return new ImmutableAddPhoneParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAddPhoneParam ImmutableAddPhoneParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit. A set bit means the attribute has not been supplied
     * yet.
     */
    private static final long INIT_BIT_DEVICE_TYPE = 0x1L;
    private static final long INIT_BIT_MAC = 0x2L;
    private static final long INIT_BIT_NAME = 0x4L;
    private static final long INIT_BIT_PUSH_TOKEN = 0x8L;
    private static final long INIT_BIT_PUSH_TYPE = 0x10L;
    private static final long INIT_BIT_UNIQUE_ID = 0x20L;
    /**
     * 0x3f sets the six low bits, so every attribute starts out missing. After only device_type
     * and mac are set, 0x3f & ~0x1 & ~0x2 leaves 0x3c, which is name, push_token, push_type and
     * unique_id.
     */
    private long initBits = 0x3f;

    private String device_type;
    private String mac;
    private String name;
    private String push_token;
    private String push_type;
    private String unique_id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AddPhoneParam} instance.
     * Attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AddPhoneParam instance) {
      // Copies through the setters, so each value is null-checked and its bit is cleared. An
      // implementation returning null from an accessor fails here, and the message names that
      // attribute.
      requireNonNull(instance, "instance");
      device_type(instance.device_type());
      mac(instance.mac());
      name(instance.name());
      push_token(instance.push_token());
      push_type(instance.push_type());
      unique_id(instance.unique_id());
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#device_type() device_type} attribute.
     * @param device_type The value for device_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder device_type(String device_type) {
      // Calling a setter again replaces the value. Clearing an already cleared bit changes
      // nothing.
      this.device_type = requireNonNull(device_type, "device_type");
      initBits &= ~INIT_BIT_DEVICE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#mac() mac} attribute.
     * @param mac The value for mac 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder mac(String mac) {
      this.mac = requireNonNull(mac, "mac");
      initBits &= ~INIT_BIT_MAC;
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#push_token() push_token} attribute.
     * @param push_token The value for push_token 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder push_token(String push_token) {
      this.push_token = requireNonNull(push_token, "push_token");
      initBits &= ~INIT_BIT_PUSH_TOKEN;
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#push_type() push_type} attribute.
     * @param push_type The value for push_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder push_type(String push_type) {
      this.push_type = requireNonNull(push_type, "push_type");
      initBits &= ~INIT_BIT_PUSH_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#unique_id() unique_id} attribute.
     * @param unique_id The value for unique_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder unique_id(String unique_id) {
      this.unique_id = requireNonNull(unique_id, "unique_id");
      initBits &= ~INIT_BIT_UNIQUE_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddPhoneParam ImmutableAddPhoneParam}.
     * @return An immutable instance of AddPhoneParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAddPhoneParam build() {
      // Any bit still set means a required attribute was never supplied, so no instance with a
      // null field can be built.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAddPhoneParam(device_type, mac, name, push_token, push_type, unique_id);
    }

    /**
     * Lists the missing attributes in declaration order, taken from the bits still set.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_DEVICE_TYPE) != 0) attributes.add("device_type");
      if ((initBits & INIT_BIT_MAC) != 0) attributes.add("mac");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_PUSH_TOKEN) != 0) attributes.add("push_token");
      if ((initBits & INIT_BIT_PUSH_TYPE) != 0) attributes.add("push_type");
      if ((initBits & INIT_BIT_UNIQUE_ID) != 0) attributes.add("unique_id");
      return "Cannot build AddPhoneParam, some of required attributes are not set " + attributes;
    }
  }

  /**
   * The message is the attribute name, so the exception identifies which field was null.
   */
  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }
}
