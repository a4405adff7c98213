/*
 * Holds a permission group's id and name as an unchangeable value in which both must be non-null.
 * The builder tracks which of the two has been set with a bit mask and refuses to build until both
 * are. The with-methods and the from path reject null, so equals, hashCode and toString use the
 * fields without null checks.
 */
package com.privovio.data.models.device;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"all"})
public final class ImmutablePermissionGroup implements PermissionGroup {
  private final String id;
  private final String name;

  private ImmutablePermissionGroup(String id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  public final ImmutablePermissionGroup withId(String value) {
    // An equal value returns this. A null value fails the equals test and then throws
    // NullPointerException from requireNonNull, leaving this instance unchanged.
    if (this.id.equals(value)) return this;
    String newValue = requireNonNull(value, "id");
    return new ImmutablePermissionGroup(newValue, this.name);
  }

  public final ImmutablePermissionGroup withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutablePermissionGroup(this.id, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePermissionGroup
        && equalTo((ImmutablePermissionGroup) another);
  }

  private boolean equalTo(ImmutablePermissionGroup another) {
    return id.equals(another.id)
        && name.equals(another.name);
  }

  @Override
  public int hashCode() {
    // Same 33-times fold as in ImmutableUpdateAccountInfoParams: h starts at 5381, becomes 33h
    // plus the id hash, then 33 times that plus the name hash.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PermissionGroup{"
        + "id=" + id
        + ", name=" + name
        + "}";
  }

  public static ImmutablePermissionGroup copyOf(PermissionGroup instance) {
    // An instance already of this class is returned as is; any other is copied, which throws
    // NullPointerException if its id or name is null.
    if (instance instanceof ImmutablePermissionGroup) {
      return (ImmutablePermissionGroup) instance;
    }
    return ImmutablePermissionGroup.builder()
        .from(instance)
        .build();
  }

  public static ImmutablePermissionGroup.Builder builder() {
    return new ImmutablePermissionGroup.Builder();
  }

  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    /**
     * Starts with both bits set as 0x3, and each setter clears its own bit. Setting only id leaves
     * 0x2, so build fails and the message lists [name].
     */
    private long initBits = 0x3L;

    private String id;
    private String name;

    private Builder() {
    }

    public final ImmutablePermissionGroup.Builder from(PermissionGroup instance) {
      requireNonNull(instance, "instance");
      id(instance.id());
      name(instance.name());
      return this;
    }

    /**
     * Setting a value twice is allowed; the last value wins and the bit stays cleared.
     */
    public final ImmutablePermissionGroup.Builder id(String id) {
      this.id = requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    public final ImmutablePermissionGroup.Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    public ImmutablePermissionGroup build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePermissionGroup(id, name);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build PermissionGroup, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }
}
