/*
 * Carries login input as an immutable value: a required username and password plus an optional
 * second_domain that may be null. The with* methods return this when the value is unchanged and
 * otherwise copy the other two fields into a new object. The nested Builder tracks the two
 * required fields in a bit mask and builds only when both are set. copyOf reuses instances of this
 * class and routes other LoginParams implementations through the Builder.
 */
package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableLoginParams implements LoginParams {
  private final String username;
  private final String password;
  /**
   * Only nullable field, so with, equals and hashCode reach it through the null-aware static
   * helpers.
   */
  private final String second_domain;

  private ImmutableLoginParams(String username, String password, String second_domain) {
    this.username = username;
    this.password = password;
    this.second_domain = second_domain;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public String password() {
    return password;
  }

  @Override
  public String second_domain() {
    return second_domain;
  }

  public final ImmutableLoginParams withUsername(String value) {
    // Equal names return this; a null argument compares unequal and then throws
    // NullPointerException naming username.
    if (this.username.equals(value)) return this;
    String newValue = requireNonNull(value, "username");
    return new ImmutableLoginParams(newValue, this.password, this.second_domain);
  }

  public final ImmutableLoginParams withPassword(String value) {
    if (this.password.equals(value)) return this;
    String newValue = requireNonNull(value, "password");
    return new ImmutableLoginParams(this.username, newValue, this.second_domain);
  }

  public final ImmutableLoginParams withSecond_domain(String value) {
    // Null-aware, so second_domain can be cleared to null as well as changed.
    if (equals(this.second_domain, value)) return this;
    return new ImmutableLoginParams(this.username, this.password, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLoginParams
        && equalTo((ImmutableLoginParams) another);
  }

  /**
   * Username and password are compared directly since they are never null here; second_domain uses
   * the helper so two nulls count as equal.
   */
  private boolean equalTo(ImmutableLoginParams another) {
    return username.equals(another.username)
        && password.equals(another.password)
        && equals(second_domain, another.second_domain);
  }

  @Override
  public int hashCode() {
    // Applies h = 33 * h + fieldHash three times: after username h is 177573 + usernameHash, then
    // 33 times that plus passwordHash, then 33 times that plus second_domain's hash or 0 when
    // null; int overflow wraps.
    int h = 5381;
    h += (h << 5) + username.hashCode();
    h += (h << 5) + password.hashCode();
    h += (h << 5) + hashCode(second_domain);
    return h;
  }

  @Override
  public String toString() {
    return "LoginParams{"
        + "username=" + username
        + ", password=" + password
        + ", second_domain=" + second_domain
        + "}";
  }

  public static ImmutableLoginParams copyOf(LoginParams instance) {
    // An instance of this class is immutable, so it is returned without copying.
    if (instance instanceof ImmutableLoginParams) {
      return (ImmutableLoginParams) instance;
    }
    return ImmutableLoginParams.builder()
        .from(instance)
        .build();
  }

  public static ImmutableLoginParams.Builder builder() {
    return new ImmutableLoginParams.Builder();
  }

  public static final class Builder {
    private static final long INIT_BIT_USERNAME = 0x1L;
    private static final long INIT_BIT_PASSWORD = 0x2L;
    /**
     * Bit 0x1 is username and 0x2 is password; second_domain has no bit because it may stay unset.
     */
    private long initBits = 0x3L;

    private String username;
    private String password;
    private String second_domain;

    private Builder() {
    }

    public final Builder from(LoginParams instance) {
      requireNonNull(instance, "instance");
      // The required setters are called directly, so a null username or password from the source
      // throws NullPointerException naming that field.
      username(instance.username());
      password(instance.password());
      String domainValue = instance.second_domain();
      // A null second_domain is skipped, keeping any value already set on this builder.
      if (domainValue != null) {
        second_domain(domainValue);
      }
      return this;
    }

    public final ImmutableLoginParams.Builder username(String username) {
      this.username = requireNonNull(username, "username");
      initBits &= ~INIT_BIT_USERNAME;
      return this;
    }

    public final ImmutableLoginParams.Builder password(String password) {
      this.password = requireNonNull(password, "password");
      initBits &= ~INIT_BIT_PASSWORD;
      return this;
    }

    public final ImmutableLoginParams.Builder second_domain(String second_domain) {
      this.second_domain = second_domain;
      return this;
    }

    public ImmutableLoginParams build() {
      // With only username set, initBits is 0x2 and the message lists [password]; with neither
      // set, it lists [username, password].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLoginParams(username, password, second_domain);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_USERNAME) != 0) attributes.add("username");
      if ((initBits & INIT_BIT_PASSWORD) != 0) attributes.add("password");
      return "Cannot build LoginParams, some of required attributes are not set " + attributes;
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
   * True for two nulls or when a.equals(b); used for second_domain.
   */
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }
}
