/*
 * Holds sign-up input as an immutable value: required email, password and username plus an
 * optional name that may be null. The with* methods return this for an unchanged value and
 * otherwise copy the other three fields into a new object. The nested Builder tracks the three
 * required fields as bits in a mask and refuses to build until all are cleared. copyOf reuses
 * instances of this class and copies other SignUpParams implementations through that Builder, so
 * missing required values fail there.
 */
package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableSignUpParams implements SignUpParams {
  private final String email;
  private final String password;
  /**
   * Only nullable field; every other field is non-null in any instance this class creates.
   */
  private final String name;
  private final String username;

  private ImmutableSignUpParams(
      String email,
      String password,
      String name,
      String username) {
    this.email = email;
    this.password = password;
    this.name = name;
    this.username = username;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String password() {
    return password;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String username() {
    return username;
  }

  public final ImmutableSignUpParams withEmail(String value) {
    // Equal emails return this; a null argument compares unequal and then throws with message
    // email.
    if (this.email.equals(value)) return this;
    String newValue = requireNonNull(value, "email");
    return new ImmutableSignUpParams(newValue, this.password, this.name, this.username);
  }

  public final ImmutableSignUpParams withPassword(String value) {
    if (this.password.equals(value)) return this;
    String newValue = requireNonNull(value, "password");
    return new ImmutableSignUpParams(this.email, newValue, this.name, this.username);
  }

  public final ImmutableSignUpParams withName(String value) {
    // Null-aware, so name can be set to or cleared from null.
    if (equals(this.name, value)) return this;
    return new ImmutableSignUpParams(this.email, this.password, value, this.username);
  }

  public final ImmutableSignUpParams withUsername(String value) {
    if (this.username.equals(value)) return this;
    String newValue = requireNonNull(value, "username");
    return new ImmutableSignUpParams(this.email, this.password, this.name, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSignUpParams
        && equalTo((ImmutableSignUpParams) another);
  }

  /**
   * Required fields use plain equals; name goes through the helper so two nulls compare equal.
   */
  private boolean equalTo(ImmutableSignUpParams another) {
    return email.equals(another.email)
        && password.equals(another.password)
        && equals(name, another.name)
        && username.equals(another.username);
  }

  @Override
  public int hashCode() {
    // Folds the four fields in order with h = 33 * h + fieldHash: after email h = 177573 +
    // emailHash, then password, name (0 when null) and username follow, with int overflow
    // wrapping. Reordering the steps changes the result.
    int h = 5381;
    h += (h << 5) + email.hashCode();
    h += (h << 5) + password.hashCode();
    h += (h << 5) + hashCode(name);
    h += (h << 5) + username.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SignUpParams{"
        + "email=" + email
        + ", password=" + password
        + ", name=" + name
        + ", username=" + username
        + "}";
  }

  public static ImmutableSignUpParams copyOf(SignUpParams instance) {
    // An existing instance of this class is returned directly because it cannot change.
    if (instance instanceof ImmutableSignUpParams) {
      return (ImmutableSignUpParams) instance;
    }
    return ImmutableSignUpParams.builder()
        .from(instance)
        .build();
  }

  public static ImmutableSignUpParams.Builder builder() {
    return new ImmutableSignUpParams.Builder();
  }

  public static final class Builder {
    private static final long INIT_BIT_EMAIL = 0x1L;
    private static final long INIT_BIT_PASSWORD = 0x2L;
    private static final long INIT_BIT_USERNAME = 0x4L;
    /**
     * 0x7 sets the email (0x1), password (0x2) and username (0x4) bits; name has no bit because it
     * is optional.
     */
    private long initBits = 0x7L;

    private String email;
    private String password;
    private String name;
    private String username;

    private Builder() {
    }

    public final Builder from(SignUpParams instance) {
      requireNonNull(instance, "instance");
      // The required setters check for null, so a source with a null email, password or username
      // throws NullPointerException naming it.
      email(instance.email());
      password(instance.password());
      String nameValue = instance.name();
      // A null name is skipped, keeping any name set earlier on this builder.
      if (nameValue != null) {
        name(nameValue);
      }
      username(instance.username());
      return this;
    }

    public final ImmutableSignUpParams.Builder email(String email) {
      // The null check runs before the bit is cleared, so a rejected value still counts as
      // missing.
      this.email = requireNonNull(email, "email");
      initBits &= ~INIT_BIT_EMAIL;
      return this;
    }

    public final ImmutableSignUpParams.Builder password(String password) {
      this.password = requireNonNull(password, "password");
      initBits &= ~INIT_BIT_PASSWORD;
      return this;
    }

    public final ImmutableSignUpParams.Builder name(String name) {
      this.name = name;
      return this;
    }

    public final ImmutableSignUpParams.Builder username(String username) {
      this.username = requireNonNull(username, "username");
      initBits &= ~INIT_BIT_USERNAME;
      return this;
    }

    public ImmutableSignUpParams build() {
      // If email and username were set but not password, initBits is 0x2 and the message ends with
      // [password].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableSignUpParams(email, password, name, username);
    }

    private String formatRequiredAttributesMessage() {
      // Missing names are listed in the fixed order email, password, username, whatever order the
      // setters were called in.
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_EMAIL) != 0) attributes.add("email");
      if ((initBits & INIT_BIT_PASSWORD) != 0) attributes.add("password");
      if ((initBits & INIT_BIT_USERNAME) != 0) attributes.add("username");
      return "Cannot build SignUpParams, some of required attributes are not set " + attributes;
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
   * Returns true for two nulls or when a.equals(b); used for name.
   */
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }
}
