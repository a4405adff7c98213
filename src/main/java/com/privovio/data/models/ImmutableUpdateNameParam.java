package com.privovio.data.models;

import com.privovio.data.models.permission.DaySchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Value object for UpdateNameParam. Every attribute may be null. Once set through the builder or a
 * with-method, work_time is held as an unmodifiable list.
 */
public final class ImmutableUpdateNameParam implements UpdateNameParam {
  private final String name;
  private final String address;
  private final String time_zone;
  private final List<DaySchedule> work_time;
  private final String work_time_id;
  private final String extra_type;

  /**
   * The constructor stores arguments as given and copies nothing, so callers must pass a work_time
   * list that is already unmodifiable, or null.
   */
  private ImmutableUpdateNameParam(
      String name,
      String address,
      String time_zone,
      List<DaySchedule> work_time,
      String work_time_id,
      String extra_type) {
    this.name = name;
    this.address = address;
    this.time_zone = time_zone;
    this.work_time = work_time;
    this.work_time_id = work_time_id;
    this.extra_type = extra_type;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code address} attribute
   */
  @Override
  public String address() {
    return address;
  }

  /**
   * @return The value of the {@code time_zone} attribute
   */
  @Override
  public String time_zone() {
    return time_zone;
  }

  /**
   * @return The value of the {@code work_time} attribute
   */
  @Override
  public List<DaySchedule> work_time() {
    return work_time;
  }

  /**
   * @return The value of the {@code work_time_id} attribute
   */
  @Override
  public String work_time_id() {
    return work_time_id;
  }

  /**
   * @return The value of the {@code extra_type} attribute
   */
  @Override
  public String extra_type() {
    return extra_type;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateNameParam#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateNameParam withName(String value) {
    // Uses the null-tolerant static equals, so an equal string, or null when name is already null,
    // returns this instead of allocating a copy.
    if (equals(this.name, value)) return this;
    return new ImmutableUpdateNameParam(value, this.address, this.time_zone, this.work_time, this.work_time_id, this.extra_type);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateNameParam#address() address} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for address
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateNameParam withAddress(String value) {
    if (equals(this.address, value)) return this;
    return new ImmutableUpdateNameParam(this.name, value, this.time_zone, this.work_time, this.work_time_id, this.extra_type);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateNameParam#time_zone() time_zone} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for time_zone
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateNameParam withTime_zone(String value) {
    if (equals(this.time_zone, value)) return this;
    return new ImmutableUpdateNameParam(this.name, this.address, value, this.work_time, this.work_time_id, this.extra_type);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link UpdateNameParam#work_time() work_time}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUpdateNameParam withWork_time(DaySchedule... elements) {
    // A null array sets work_time to null rather than to an empty list. No identity check applies
    // here, so every call allocates a new instance.
    if (elements == null) {
      return new ImmutableUpdateNameParam(this.name, this.address, this.time_zone, null, this.work_time_id, this.extra_type);
    }
    // A null element throws NullPointerException with message "element". The elements are copied
    // before wrapping, so later writes to the caller's array do not reach the stored list. Zero
    // elements give an empty list and one element gives a singleton list.
    List<DaySchedule> newValue = Arrays.asList(elements) == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableUpdateNameParam(this.name, this.address, this.time_zone, newValue, this.work_time_id, this.extra_type);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link UpdateNameParam#work_time() work_time}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of work_time elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUpdateNameParam withWork_time(Iterable<? extends DaySchedule> elements) {
    // Only reference identity is checked, so an equal but distinct list still produces a new
    // instance.
    if (this.work_time == elements) return this;
    // Null sets the attribute to null. Otherwise the iterable is copied into a fresh list and null
    // elements are rejected, so the caller holds no reference to the stored list.
    List<DaySchedule> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableUpdateNameParam(this.name, this.address, this.time_zone, newValue, this.work_time_id, this.extra_type);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateNameParam#work_time_id() work_time_id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for work_time_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateNameParam withWork_time_id(String value) {
    if (equals(this.work_time_id, value)) return this;
    return new ImmutableUpdateNameParam(this.name, this.address, this.time_zone, this.work_time, value, this.extra_type);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateNameParam#extra_type() extra_type} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for extra_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateNameParam withExtra_type(String value) {
    if (equals(this.extra_type, value)) return this;
    return new ImmutableUpdateNameParam(this.name, this.address, this.time_zone, this.work_time, this.work_time_id, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUpdateNameParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUpdateNameParam
        && equalTo((ImmutableUpdateNameParam) another);
  }

  /**
   * work_time is compared with List.equals, so element order matters and an empty list is not
   * equal to null.
   */
  private boolean equalTo(ImmutableUpdateNameParam another) {
    return equals(name, another.name)
        && equals(address, another.address)
        && equals(time_zone, another.time_zone)
        && equals(work_time, another.work_time)
        && equals(work_time_id, another.work_time_id)
        && equals(extra_type, another.extra_type);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code address}, {@code time_zone}, {@code work_time}, {@code work_time_id}, {@code extra_type}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step adds h shifted left by 5 plus the attribute hash, so h becomes h*33 + hash, and
    // int overflow wraps. Null attributes contribute 0. For example, if the first hash is 1, h
    // becomes 5381*33 + 1 = 177574. The attributes hashed must stay the same as those compared in
    // equalTo.
    int h = 5381;
    h += (h << 5) + hashCode(name);
    h += (h << 5) + hashCode(address);
    h += (h << 5) + hashCode(time_zone);
    h += (h << 5) + hashCode(work_time);
    h += (h << 5) + hashCode(work_time_id);
    h += (h << 5) + hashCode(extra_type);
    return h;
  }

  /**
   * Prints the immutable value {@code UpdateNameParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "UpdateNameParam{"
        + "name=" + name
        + ", address=" + address
        + ", time_zone=" + time_zone
        + ", work_time=" + work_time
        + ", work_time_id=" + work_time_id
        + ", extra_type=" + extra_type
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link UpdateNameParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UpdateNameParam instance
   */
  public static ImmutableUpdateNameParam copyOf(UpdateNameParam instance) {
    // An ImmutableUpdateNameParam is returned as the same instance. Any other implementation is
    // copied through the builder, which skips null attributes.
    if (instance instanceof ImmutableUpdateNameParam) {
      return (ImmutableUpdateNameParam) instance;
    }
    return ImmutableUpdateNameParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableUpdateNameParam ImmutableUpdateNameParam}.
   * <pre>
   * ImmutableUpdateNameParam.builder()
   *    .name(String) // optional {@link UpdateNameParam#name() name}
   *    .address(String) // optional {@link UpdateNameParam#address() address}
   *    .time_zone(String) // optional {@link UpdateNameParam#time_zone() time_zone}
   *    .addWork_time|addAllWork_time(com.privovio.data.models.permission.DaySchedule) // {@link UpdateNameParam#work_time() work_time} elements
   *    .work_time_id(String) // optional {@link UpdateNameParam#work_time_id() work_time_id}
   *    .extra_type(String) // optional {@link UpdateNameParam#extra_type() extra_type}
   *    .build();
   * </pre>
   * @return A new ImmutableUpdateNameParam builder
   */
  public static ImmutableUpdateNameParam.Builder builder() {
    return new ImmutableUpdateNameParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableUpdateNameParam ImmutableUpdateNameParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * All fields start null. work_time stays null until an add or set method is called, and build
     * keeps that null.
     */
    private String name;
    private String address;
    private String time_zone;
    private List<DaySchedule> work_time;
    private String work_time_id;
    private String extra_type;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code UpdateNameParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(UpdateNameParam instance) {
      // A null instance throws NullPointerException with message "instance".
      requireNonNull(instance, "instance");
      String nameValue = instance.name();
      // Null attributes are skipped, so values set on this builder before from are kept rather
      // than overwritten with null.
      if (nameValue != null) {
        name(nameValue);
      }
      String addressValue = instance.address();
      if (addressValue != null) {
        address(addressValue);
      }
      String time_zoneValue = instance.time_zone();
      if (time_zoneValue != null) {
        time_zone(time_zoneValue);
      }
      List<DaySchedule> work_timeList = instance.work_time();
      if (work_timeList != null) {
        // Elements are appended to any already added, not replaced. A null element in the source
        // list throws.
        addAllWork_time(work_timeList);
      }
      String work_time_idValue = instance.work_time_id();
      if (work_time_idValue != null) {
        work_time_id(work_time_idValue);
      }
      String extra_typeValue = instance.extra_type();
      if (extra_typeValue != null) {
        extra_type(extra_typeValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateNameParam#name() name} attribute.
     * @param name The value for name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateNameParam#address() address} attribute.
     * @param address The value for address (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder address(String address) {
      this.address = address;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateNameParam#time_zone() time_zone} attribute.
     * @param time_zone The value for time_zone (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder time_zone(String time_zone) {
      this.time_zone = time_zone;
      return this;
    }

    /**
     * Adds one element to {@link UpdateNameParam#work_time() work_time} list.
     * @param element A work_time element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addWork_time(DaySchedule element) {
      // The list is created only on first add, so a builder that never adds leaves work_time null
      // rather than empty.
      if (this.work_time == null) {
        this.work_time = new ArrayList<DaySchedule>();
      }
      this.work_time.add(requireNonNull(element, "work_time element"));
      return this;
    }

    /**
     * Adds elements to {@link UpdateNameParam#work_time() work_time} list.
     * @param elements An array of work_time elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addWork_time(DaySchedule... elements) {
      if (this.work_time == null) {
        this.work_time = new ArrayList<DaySchedule>();
      }
      // A null array throws NullPointerException from the loop. A null element throws "work_time
      // element", and the elements before it stay added.
      for (DaySchedule element : elements) {
        this.work_time.add(requireNonNull(element, "work_time element"));
      }
      return this;
    }

    /**
     * Sets or replaces all elements for {@link UpdateNameParam#work_time() work_time} list.
     * @param elements An iterable of work_time elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder work_time(Iterable<? extends DaySchedule> elements) {
      // Null resets work_time to null, whereas addAllWork_time rejects a null iterable.
      if (elements == null) {
        this.work_time = null;
        return this;
      }
      // A fresh list drops the elements added earlier before the new ones are copied in.
      this.work_time = new ArrayList<DaySchedule>();
      return addAllWork_time(elements);
    }

    /**
     * Adds elements to {@link UpdateNameParam#work_time() work_time} list.
     * @param elements An iterable of work_time elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllWork_time(Iterable<? extends DaySchedule> elements) {
      // A null iterable throws, and the message reuses "work_time element".
      requireNonNull(elements, "work_time element");
      if (this.work_time == null) {
        this.work_time = new ArrayList<DaySchedule>();
      }
      // If a null element throws, the elements before it remain in the builder.
      for (DaySchedule element : elements) {
        this.work_time.add(requireNonNull(element, "work_time element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateNameParam#work_time_id() work_time_id} attribute.
     * @param work_time_id The value for work_time_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder work_time_id(String work_time_id) {
      this.work_time_id = work_time_id;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateNameParam#extra_type() extra_type} attribute.
     * @param extra_type The value for extra_type (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder extra_type(String extra_type) {
      this.extra_type = extra_type;
      return this;
    }

    /**
     * Builds a new {@link ImmutableUpdateNameParam ImmutableUpdateNameParam}.
     * @return An immutable instance of UpdateNameParam
     */
    public ImmutableUpdateNameParam build() {
      // Passing true copies the builder's list, so later adds on the same builder do not change
      // instances already built.
      return new ImmutableUpdateNameParam(
          name,
          address,
          time_zone,
          work_time == null ? null : createUnmodifiableList(true, work_time),
          work_time_id,
          extra_type);
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  /**
   * Null hashes to 0, matching equals, which treats two nulls as equal.
   */
  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  /**
   * True when both are null or the same reference, otherwise left.equals decides. A null left with
   * a non-null right gives false.
   */
  private static boolean equals(Object left, Object right) {
    return left == right || (left != null && left.equals(right));
  }

  /**
   * With checkNulls a null element throws, and with skipNulls it is dropped before that check. An
   * empty Collection returns the shared immutable empty list at once. Any other iterable is walked
   * in full.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Sizes 0 and 1 return the JDK's immutable empty and singleton lists. For larger lists, clone
   * true copies first, while clone false wraps the given list in place after trimming its
   * capacity, so the caller must not modify that list afterwards.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
