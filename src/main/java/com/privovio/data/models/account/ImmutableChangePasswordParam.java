/*
 * Holds the inputs of a password change as an immutable value: an optional token, which may be
 * null, and two required PasswordParam objects. Instances are created only through the nested
 * Builder or through the with* methods, which copy the unchanged fields into a new object and
 * leave the original as it was. The Builder's build rejects any build where either password was
 * never set. copyOf reuses an object already of this class and copies any other
 * ChangePasswordParam through the Builder, so a missing password fails there.
 */
package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableChangePasswordParam implements ChangePasswordParam {
  /**
   * Only nullable field: the constructor, withChangePasswordToken and the builder setter all
   * accept null here.
   */
  private final String changePasswordToken;
  private final PasswordParam newPassword;
  private final PasswordParam oldPassword;

  /**
   * Stores its arguments unchecked; the Builder and the with* methods ensure both passwords are
   * non-null before calling it.
   */
  private ImmutableChangePasswordParam(
      String changePasswordToken,
      PasswordParam newPassword,
      PasswordParam oldPassword) {
    this.changePasswordToken = changePasswordToken;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
  }

  @Override
  public String changePasswordToken() {
    return changePasswordToken;
  }

  @Override
  public PasswordParam newPassword() {
    return newPassword;
  }

  @Override
  public PasswordParam oldPassword() {
    return oldPassword;
  }

  public final ImmutableChangePasswordParam withChangePasswordToken(String value) {
    // The null-aware compare lets a token be set to or from null, and hands back this when the
    // value is unchanged.
    if (equals(this.changePasswordToken, value)) return this;
    return new ImmutableChangePasswordParam(value, this.newPassword, this.oldPassword);
  }

  public final ImmutableChangePasswordParam withNewPassword(PasswordParam value) {
    // The shortcut applies only to the same reference, so an equal but distinct PasswordParam
    // still yields a new instance; a null argument fails in requireNonNull with message
    // newPassword.
    if (this.newPassword == value) return this;
    PasswordParam newValue = requireNonNull(value, "newPassword");
    return new ImmutableChangePasswordParam(this.changePasswordToken, newValue, this.oldPassword);
  }

  public final ImmutableChangePasswordParam withOldPassword(PasswordParam value) {
    if (this.oldPassword == value) return this;
    PasswordParam newValue = requireNonNull(value, "oldPassword");
    return new ImmutableChangePasswordParam(this.changePasswordToken, this.newPassword, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableChangePasswordParam
        && equalTo((ImmutableChangePasswordParam) another);
  }

  /**
   * The token goes through the null-aware helper, while the passwords are compared directly
   * because every built instance holds non-null ones.
   */
  private boolean equalTo(ImmutableChangePasswordParam another) {
    return equals(changePasswordToken, another.changePasswordToken)
        && newPassword.equals(another.newPassword)
        && oldPassword.equals(another.oldPassword);
  }

  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + fieldHash with int wrap-around. After the token step h is
    // 5381 + 172192 + tokenHash = 177573 + tokenHash, and a null token adds 0.
    int h = 5381;
    h += (h << 5) + hashCode(changePasswordToken);
    h += (h << 5) + newPassword.hashCode();
    h += (h << 5) + oldPassword.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ChangePasswordParam{"
        + "changePasswordToken=" + changePasswordToken
        + ", newPassword=" + newPassword
        + ", oldPassword=" + oldPassword
        + "}";
  }

  public static ImmutableChangePasswordParam copyOf(ChangePasswordParam instance) {
    // An object already of this class is returned as is, since it cannot change.
    if (instance instanceof ImmutableChangePasswordParam) {
      return (ImmutableChangePasswordParam) instance;
    }
    return ImmutableChangePasswordParam.builder()
        .from(instance)
        .build();
  }

  public static ImmutableChangePasswordParam.Builder builder() {
    return new ImmutableChangePasswordParam.Builder();
  }

  public static final class Builder {
    /**
     * One bit per required attribute. initBits starts at 0x3 with both bits set, and each password
     * setter clears its own bit.
     */
    private static final long INIT_BIT_NEW_PASSWORD = 0x1L;
    private static final long INIT_BIT_OLD_PASSWORD = 0x2L;
    private long initBits = 0x3L;

    private String changePasswordToken;
    private PasswordParam newPassword;
    private PasswordParam oldPassword;

    private Builder() {
    }

    public final Builder from(ChangePasswordParam instance) {
      // A null source fails at once with message instance, before any field is read.
      requireNonNull(instance, "instance");
      String tokenValue = instance.changePasswordToken();
      // A null token is skipped, so a token set earlier on this builder is kept rather than
      // cleared.
      if (tokenValue != null) {
        changePasswordToken(tokenValue);
      }
      newPassword(instance.newPassword());
      oldPassword(instance.oldPassword());
      return this;
    }

    public final ImmutableChangePasswordParam.Builder changePasswordToken(String changePasswordToken) {
      this.changePasswordToken = changePasswordToken;
      return this;
    }

    public final ImmutableChangePasswordParam.Builder newPassword(PasswordParam newPassword) {
      // The null check runs before the bit is cleared, so a rejected null leaves the attribute
      // still counted as missing.
      this.newPassword = requireNonNull(newPassword, "newPassword");
      initBits &= ~INIT_BIT_NEW_PASSWORD;
      return this;
    }

    public final ImmutableChangePasswordParam.Builder oldPassword(PasswordParam oldPassword) {
      this.oldPassword = requireNonNull(oldPassword, "oldPassword");
      initBits &= ~INIT_BIT_OLD_PASSWORD;
      return this;
    }

    public ImmutableChangePasswordParam build() {
      // Any bit left set means a required setter was never called. If only newPassword was set,
      // initBits is 0x2, and the IllegalStateException message ends with [oldPassword].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableChangePasswordParam(changePasswordToken, newPassword, oldPassword);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NEW_PASSWORD) != 0) attributes.add("newPassword");
      if ((initBits & INIT_BIT_OLD_PASSWORD) != 0) attributes.add("oldPassword");
      return "Cannot build ChangePasswordParam, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Throws NullPointerException with the attribute name as its message; otherwise returns the
   * argument, so it can be used inline in assignments.
   */
  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * True when both are null or a.equals(b); used only for the nullable token.
   */
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }
}
