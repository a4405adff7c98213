package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Holds a name and an ordered list of day schedules. Neither attribute is ever null, and the list
 * is always unmodifiable once the instance is built.
 */
public final class ImmutableAddOrUpdateHolidayTimezoneParam implements AddOrUpdateHolidayTimezoneParam {
  private final String name;
  private final List<DaySchedule> day_schedule;

  private ImmutableAddOrUpdateHolidayTimezoneParam(String name, List<DaySchedule> day_schedule) {
    this.name = name;
    this.day_schedule = day_schedule;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code day_schedule} attribute
   */
  @Override
  public List<DaySchedule> day_schedule() {
    return day_schedule;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateHolidayTimezoneParam#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdateHolidayTimezoneParam withName(String value) {
    // name is never null, so a null value fails this equals check and reaches the null check
    // below, which throws NullPointerException.
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableAddOrUpdateHolidayTimezoneParam(newValue, this.day_schedule);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAddOrUpdateHolidayTimezoneParam withDay_schedule(DaySchedule... elements) {
    // The array is copied into a fresh list, so later writes to the caller's array do not show
    // through. A null element throws NullPointerException with message "element".
    List<DaySchedule> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableAddOrUpdateHolidayTimezoneParam(this.name, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of day_schedule elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAddOrUpdateHolidayTimezoneParam withDay_schedule(Iterable<? extends DaySchedule> elements) {
    // Only the identical list object returns this; an equal but distinct list is still copied.
    if (this.day_schedule == elements) return this;
    // createSafeList returns a list nobody else holds, so wrapping it without a second copy is
    // enough.
    List<DaySchedule> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableAddOrUpdateHolidayTimezoneParam(this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAddOrUpdateHolidayTimezoneParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddOrUpdateHolidayTimezoneParam
        && equalTo((ImmutableAddOrUpdateHolidayTimezoneParam) another);
  }

  private boolean equalTo(ImmutableAddOrUpdateHolidayTimezoneParam another) {
    return name.equals(another.name)
        && day_schedule.equals(another.day_schedule);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code day_schedule}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + hash, wrapping on int overflow. For example, the first step
    // gives 5381 * 33 = 177573 plus the name's hash.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + day_schedule.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AddOrUpdateHolidayTimezoneParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AddOrUpdateHolidayTimezoneParam{"
        + "name=" + name
        + ", day_schedule=" + day_schedule
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AddOrUpdateHolidayTimezoneParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddOrUpdateHolidayTimezoneParam instance
   */
  public static ImmutableAddOrUpdateHolidayTimezoneParam copyOf(AddOrUpdateHolidayTimezoneParam instance) {
    // Any other implementation goes through the builder, which rejects a null name or null list
    // elements.
    if (instance instanceof ImmutableAddOrUpdateHolidayTimezoneParam) {
      return (ImmutableAddOrUpdateHolidayTimezoneParam) instance;
    }
    return ImmutableAddOrUpdateHolidayTimezoneParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddOrUpdateHolidayTimezoneParam ImmutableAddOrUpdateHolidayTimezoneParam}.
   * <pre>
   * ImmutableAddOrUpdateHolidayTimezoneParam.builder()
   *    .name(String) // required {@link AddOrUpdateHolidayTimezoneParam#name() name}
   *    .addDay_schedule|addAllDay_schedule(com.privovio.data.models.permission.DaySchedule) // {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule} elements
   *    .build();
   * </pre>
   * @return A new ImmutableAddOrUpdateHolidayTimezoneParam builder
   */
  public static ImmutableAddOrUpdateHolidayTimezoneParam.Builder builder() {
    return new ImmutableAddOrUpdateHolidayTimezoneParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAddOrUpdateHolidayTimezoneParam ImmutableAddOrUpdateHolidayTimezoneParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    /**
     * Bit 0x1 stays set until name() is called, and build() refuses while any bit remains set.
     */
    private long initBits = 0x1L;

    private String name;
    private List<DaySchedule> day_schedule = new ArrayList<DaySchedule>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AddOrUpdateHolidayTimezoneParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateHolidayTimezoneParam.Builder from(AddOrUpdateHolidayTimezoneParam instance) {
      // The name is overwritten, but day schedule elements are appended to any already added.
      requireNonNull(instance, "instance");
      name(instance.name());
      addAllDay_schedule(instance.day_schedule());
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateHolidayTimezoneParam#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateHolidayTimezoneParam.Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Adds one element to {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule} list.
     * @param element A day_schedule element
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateHolidayTimezoneParam.Builder addDay_schedule(DaySchedule element) {
      this.day_schedule.add(requireNonNull(element, "day_schedule element"));
      return this;
    }

    /**
     * Adds elements to {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule} list.
     * @param elements An array of day_schedule elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateHolidayTimezoneParam.Builder addDay_schedule(DaySchedule... elements) {
      for (DaySchedule element : elements) {
        this.day_schedule.add(requireNonNull(element, "day_schedule element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule} list.
     * @param elements An iterable of day_schedule elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateHolidayTimezoneParam.Builder day_schedule(Iterable<? extends DaySchedule> elements) {
      // Clearing first makes this a replacement rather than an append.
      this.day_schedule.clear();
      return addAllDay_schedule(elements);
    }

    /**
     * Adds elements to {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule} list.
     * @param elements An iterable of day_schedule elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateHolidayTimezoneParam.Builder addAllDay_schedule(Iterable<? extends DaySchedule> elements) {
      // A null element throws part way through, and the elements before it stay added to the
      // builder.
      for (DaySchedule element : elements) {
        this.day_schedule.add(requireNonNull(element, "day_schedule element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddOrUpdateHolidayTimezoneParam ImmutableAddOrUpdateHolidayTimezoneParam}.
     * @return An immutable instance of AddOrUpdateHolidayTimezoneParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAddOrUpdateHolidayTimezoneParam build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The builder's list is copied, so later builder calls cannot change this instance.
      return new ImmutableAddOrUpdateHolidayTimezoneParam(name, createUnmodifiableList(true, day_schedule));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build AddOrUpdateHolidayTimezoneParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  /**
   * An empty collection yields the shared empty list without iterating. When both flags are true,
   * skipNulls is checked first, so nulls are dropped rather than rejected.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Sizes 0 and 1 map to the compact empty and singleton lists. With clone false, the given list
   * is wrapped in place, so the caller must not keep or change it.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
