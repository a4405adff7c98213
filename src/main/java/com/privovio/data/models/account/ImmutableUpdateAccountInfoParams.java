/*
 * Holds nine optional account-profile strings as a value object that cannot change after
 * construction, implementing UpdateAccountInfoParams. Instances come from Builder.build, from
 * copyOf, or from a with-method on an existing instance. No path checks for null, so any field may
 * be null. Equality and hashing cover all nine fields in declaration order, with the null-tolerant
 * static helpers at the bottom doing the per-field work, so two instances holding the same values
 * behave as the same map key.
 */
package com.privovio.data.models.account;

@SuppressWarnings({"all"})
public final class ImmutableUpdateAccountInfoParams implements UpdateAccountInfoParams {
  // Fields are final and set only in the private constructor; null means the value was never
  // supplied.
  private final String area_code;
  private final String name;
  private final String phone;
  private final String first_name;
  private final String last_name;
  private final String what_I_do;
  private final String location_id;
  private final String alias;
  private final String worker_id;

  // Private, so callers must go through the builder or the with-methods. All parameters are
  // Strings, so a swapped argument at any call site would still compile; the order here must match
  // each call.
  private ImmutableUpdateAccountInfoParams(String area_code, String name, String phone, String first_name, String last_name, String what_I_do, String location_id, String alias, String worker_id) {
    this.area_code = area_code;
    this.name = name;
    this.phone = phone;
    this.first_name = first_name;
    this.last_name = last_name;
    this.what_I_do = what_I_do;
    this.location_id = location_id;
    this.alias = alias;
    this.worker_id = worker_id;
  }

  @Override
  public String area_code() {
    return area_code;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String first_name() {
    return first_name;
  }

  @Override
  public String last_name() {
    return last_name;
  }

  @Override
  public String what_I_do() {
    return what_I_do;
  }

  @Override
  public String location_id() {
    return location_id;
  }

  @Override
  public String alias() {
    return alias;
  }

  @Override
  public String worker_id() {
    return worker_id;
  }

  // Returns this when the value is equal, including when both are null, so setting an unchanged
  // value allocates nothing. Otherwise it copies every other field into a new instance and leaves
  // this one untouched. The two-argument equals call resolves to the static helper, not
  // Object.equals.
  public final ImmutableUpdateAccountInfoParams withArea_code(String value) {
    if (equals(this.area_code, value)) return this;
    return new ImmutableUpdateAccountInfoParams(value, this.name, this.phone, this.first_name, this.last_name, this.what_I_do, this.location_id, this.alias, this.worker_id);
  }

  public final ImmutableUpdateAccountInfoParams withName(String value) {
    if (equals(this.name, value)) return this;
    return new ImmutableUpdateAccountInfoParams(this.area_code, value, this.phone, this.first_name, this.last_name, this.what_I_do, this.location_id, this.alias, this.worker_id);
  }

  public final ImmutableUpdateAccountInfoParams withPhone(String value) {
    if (equals(this.phone, value)) return this;
    return new ImmutableUpdateAccountInfoParams(this.area_code, this.name, value, this.first_name, this.last_name, this.what_I_do, this.location_id, this.alias, this.worker_id);
  }

  public final ImmutableUpdateAccountInfoParams withFirst_name(String value) {
    if (equals(this.first_name, value)) return this;
    return new ImmutableUpdateAccountInfoParams(this.area_code, this.name, this.phone, value, this.last_name, this.what_I_do, this.location_id, this.alias, this.worker_id);
  }

  public final ImmutableUpdateAccountInfoParams withLast_name(String value) {
    if (equals(this.last_name, value)) return this;
    return new ImmutableUpdateAccountInfoParams(this.area_code, this.name, this.phone, this.first_name, value, this.what_I_do, this.location_id, this.alias, this.worker_id);
  }

  public final ImmutableUpdateAccountInfoParams withWhat_I_do(String value) {
    if (equals(this.what_I_do, value)) return this;
    return new ImmutableUpdateAccountInfoParams(this.area_code, this.name, this.phone, this.first_name, this.last_name, value, this.location_id, this.alias, this.worker_id);
  }

  public final ImmutableUpdateAccountInfoParams withLocation_id(String value) {
    if (equals(this.location_id, value)) return this;
    return new ImmutableUpdateAccountInfoParams(this.area_code, this.name, this.phone, this.first_name, this.last_name, this.what_I_do, value, this.alias, this.worker_id);
  }

  public final ImmutableUpdateAccountInfoParams withAlias(String value) {
    if (equals(this.alias, value)) return this;
    return new ImmutableUpdateAccountInfoParams(this.area_code, this.name, this.phone, this.first_name, this.last_name, this.what_I_do, this.location_id, value, this.worker_id);
  }

  public final ImmutableUpdateAccountInfoParams withWorker_id(String value) {
    if (equals(this.worker_id, value)) return this;
    return new ImmutableUpdateAccountInfoParams(this.area_code, this.name, this.phone, this.first_name, this.last_name, this.what_I_do, this.location_id, this.alias, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUpdateAccountInfoParams
        && equalTo((ImmutableUpdateAccountInfoParams) another);
  }

  private boolean equalTo(ImmutableUpdateAccountInfoParams another) {
    // Stops at the first differing field; each comparison treats two nulls as equal.
    return equals(area_code, another.area_code)
        && equals(name, another.name)
        && equals(phone, another.phone)
        && equals(first_name, another.first_name)
        && equals(last_name, another.last_name)
        && equals(what_I_do, another.what_I_do)
        && equals(location_id, another.location_id)
        && equals(alias, another.alias)
        && equals(worker_id, another.worker_id);
  }

  @Override
  public int hashCode() {
    // Starts at 5381 and folds each field as h = 33 * h + fieldHash, since (h << 5) + h is 33h. A
    // null field adds 0, so with area_code null the first step gives 5381 * 33 = 177573. The int
    // arithmetic wraps on overflow, which only changes the hash value.
    int h = 5381;
    h += (h << 5) + hashCode(area_code);
    h += (h << 5) + hashCode(name);
    h += (h << 5) + hashCode(phone);
    h += (h << 5) + hashCode(first_name);
    h += (h << 5) + hashCode(last_name);
    h += (h << 5) + hashCode(what_I_do);
    h += (h << 5) + hashCode(location_id);
    h += (h << 5) + hashCode(alias);
    h += (h << 5) + hashCode(worker_id);
    return h;
  }

  @Override
  public String toString() {
    // Null fields print as the word null, and every field, phone and names included, appears in
    // plain text.
    return "UpdateAccountInfoParams{"
        + "area_code=" + area_code
        + ", name=" + name
        + ", phone=" + phone
        + ", first_name=" + first_name
        + ", last_name=" + last_name
        + ", what_I_do=" + what_I_do
        + ", location_id=" + location_id
        + ", alias=" + alias
        + ", worker_id=" + worker_id
        + "}";
  }

  // Returns the argument itself when it is already this class, since it cannot change. Any other
  // implementation is copied through the builder, where null fields are skipped and so stay null.
  // A null argument reaches Builder.from and throws NullPointerException with the message
  // instance.
  public static ImmutableUpdateAccountInfoParams copyOf(UpdateAccountInfoParams instance) {
    if (instance instanceof ImmutableUpdateAccountInfoParams) {
      return (ImmutableUpdateAccountInfoParams) instance;
    }
    return ImmutableUpdateAccountInfoParams.builder()
        .from(instance)
        .build();
  }

  public static ImmutableUpdateAccountInfoParams.Builder builder() {
    return new ImmutableUpdateAccountInfoParams.Builder();
  }

  // Mutable accumulator with no required fields: build succeeds even when nothing was set, giving
  // an instance whose fields are all null.
  public static final class Builder {

    private String area_code;
    private String name;
    private String phone;
    private String first_name;
    private String last_name;
    private String what_I_do;
    private String location_id;
    private String alias;
    private String worker_id;

    private Builder() {
    }

    /**
     * Copies only non-null values, so a value already set on this builder survives when the source
     * has null there. For example, setting phone and then calling from with a source whose phone
     * is null keeps the earlier phone.
     */
    public final ImmutableUpdateAccountInfoParams.Builder from(UpdateAccountInfoParams instance) {
      requireNonNull(instance, "instance");
      String areaCodeValue = instance.area_code();
      if (areaCodeValue != null) {
        area_code(areaCodeValue);
      }
      String nameValue = instance.name();
      if (nameValue != null) {
        name(nameValue);
      }
      String phoneValue = instance.phone();
      if (phoneValue != null) {
        phone(phoneValue);
      }
      String firstNameValue = instance.first_name();
      if (firstNameValue != null) {
        first_name(firstNameValue);
      }
      String lastNameValue = instance.last_name();
      if (lastNameValue != null) {
        last_name(lastNameValue);
      }
      String whatIDoValue = instance.what_I_do();
      if (whatIDoValue != null) {
        what_I_do(whatIDoValue);
      }
      String locationIdValue = instance.location_id();
      if (locationIdValue != null) {
        location_id(locationIdValue);
      }
      String aliasValue = instance.alias();
      if (aliasValue != null) {
        alias(aliasValue);
      }
      String workerIdValue = instance.worker_id();
      if (workerIdValue != null) {
        worker_id(workerIdValue);
      }
      return this;
    }

    /**
     * Setters overwrite without checks and accept null, so unlike from they can clear a value set
     * earlier.
     */
    public final ImmutableUpdateAccountInfoParams.Builder area_code(String area_code) {
      this.area_code = area_code;
      return this;
    }

    public final ImmutableUpdateAccountInfoParams.Builder name(String name) {
      this.name = name;
      return this;
    }

    public final ImmutableUpdateAccountInfoParams.Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public final ImmutableUpdateAccountInfoParams.Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    public final ImmutableUpdateAccountInfoParams.Builder last_name(String last_name) {
      this.last_name = last_name;
      return this;
    }

    public final ImmutableUpdateAccountInfoParams.Builder what_I_do(String what_I_do) {
      this.what_I_do = what_I_do;
      return this;
    }

    public final ImmutableUpdateAccountInfoParams.Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    public final ImmutableUpdateAccountInfoParams.Builder alias(String alias) {
      this.alias = alias;
      return this;
    }

    public final ImmutableUpdateAccountInfoParams.Builder worker_id(String worker_id) {
      this.worker_id = worker_id;
      return this;
    }

    /**
     * Reads the builder fields at call time; later setter calls do not affect an instance already
     * built.
     */
    public ImmutableUpdateAccountInfoParams build() {
      return new ImmutableUpdateAccountInfoParams(area_code, name, phone, first_name, last_name, what_I_do, location_id, alias, worker_id);
    }
  }

  // Used only by Builder.from to reject a null source instance.
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  // Maps null to 0 so hashCode can fold optional fields without a null check.
  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  // The reference check covers the case where both are null; otherwise it defers to the first
  // value's equals, giving false when only first is null.
  private static boolean equals(Object first, Object second) {
    return first == second || (first != null && first.equals(second));
  }
}
