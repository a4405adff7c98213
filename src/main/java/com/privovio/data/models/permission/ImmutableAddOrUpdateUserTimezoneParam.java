package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a name and a map from string keys to lists of day schedules. Keys and values are never
 * null, and iteration follows insertion order.
 */
public final class ImmutableAddOrUpdateUserTimezoneParam implements AddOrUpdateUserTimezoneParam {
  private final String name;
  private final Map<String, List<DaySchedule>> week_schedule;

  private ImmutableAddOrUpdateUserTimezoneParam(String name, Map<String, List<DaySchedule>> week_schedule) {
    this.name = name;
    this.week_schedule = week_schedule;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code week_schedule} attribute
   */
  @Override
  public Map<String, List<DaySchedule>> week_schedule() {
    return week_schedule;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateUserTimezoneParam#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdateUserTimezoneParam withName(String value) {
    // name is never null, so a null value fails this equals check and then throws
    // NullPointerException at the check below.
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableAddOrUpdateUserTimezoneParam(newValue, this.week_schedule);
  }

  /**
   * Copy the current immutable object by replacing the {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the week_schedule map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAddOrUpdateUserTimezoneParam withWeek_schedule(Map<String, ? extends List<DaySchedule>> entries) {
    // Only the identical map object returns this. Otherwise the entries are copied and checked,
    // and a null key or value throws NullPointerException with message "key" or "value".
    if (this.week_schedule == entries) return this;
    // The map itself is copied, but each DaySchedule list is kept by reference.
    Map<String, List<DaySchedule>> newValue = createUnmodifiableMap(true, false, entries);
    return new ImmutableAddOrUpdateUserTimezoneParam(this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAddOrUpdateUserTimezoneParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddOrUpdateUserTimezoneParam
        && equalTo((ImmutableAddOrUpdateUserTimezoneParam) another);
  }

  private boolean equalTo(ImmutableAddOrUpdateUserTimezoneParam another) {
    return name.equals(another.name)
        && week_schedule.equals(another.week_schedule);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code week_schedule}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + hash, wrapping on int overflow. For example, the first step
    // gives 5381 * 33 = 177573 plus the name's hash.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + week_schedule.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AddOrUpdateUserTimezoneParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AddOrUpdateUserTimezoneParam{"
        + "name=" + name
        + ", week_schedule=" + week_schedule
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AddOrUpdateUserTimezoneParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddOrUpdateUserTimezoneParam instance
   */
  public static ImmutableAddOrUpdateUserTimezoneParam copyOf(AddOrUpdateUserTimezoneParam instance) {
    // Any other implementation goes through the builder, which rejects a null name, key or value.
    if (instance instanceof ImmutableAddOrUpdateUserTimezoneParam) {
      return (ImmutableAddOrUpdateUserTimezoneParam) instance;
    }
    return ImmutableAddOrUpdateUserTimezoneParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddOrUpdateUserTimezoneParam ImmutableAddOrUpdateUserTimezoneParam}.
   * <pre>
   * ImmutableAddOrUpdateUserTimezoneParam.builder()
   *    .name(String) // required {@link AddOrUpdateUserTimezoneParam#name() name}
   *    .putWeek_schedule|putAllWeek_schedule(String =&gt; List of com.privovio.data.models.permission.DaySchedule) // {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} mappings
   *    .build();
   * </pre>
   * @return A new ImmutableAddOrUpdateUserTimezoneParam builder
   */
  public static ImmutableAddOrUpdateUserTimezoneParam.Builder builder() {
    return new ImmutableAddOrUpdateUserTimezoneParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAddOrUpdateUserTimezoneParam ImmutableAddOrUpdateUserTimezoneParam}.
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
    private Map<String, List<DaySchedule>> week_schedule = new LinkedHashMap<String, List<DaySchedule>>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AddOrUpdateUserTimezoneParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateUserTimezoneParam.Builder from(AddOrUpdateUserTimezoneParam instance) {
      requireNonNull(instance, "instance");
      name(instance.name());
      // Entries are merged into the builder's map, and a key already present takes the instance's
      // list.
      putAllWeek_schedule(instance.week_schedule());
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateUserTimezoneParam#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateUserTimezoneParam.Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Put one entry to the {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} map.
     * @param key The key in the week_schedule map
     * @param value The associated value in the week_schedule map
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateUserTimezoneParam.Builder putWeek_schedule(String key, List<DaySchedule> value) {
      // A repeated key replaces the earlier list but keeps its first position in the LinkedHashMap
      // order.
      this.week_schedule.put(
          requireNonNull(key, "week_schedule key"),
          requireNonNull(value, "week_schedule value"));
      return this;
    }

    /**
     * Put one entry to the {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateUserTimezoneParam.Builder putWeek_schedule(Map.Entry<String, ? extends List<DaySchedule>> entry) {
      String k = entry.getKey();
      List<DaySchedule> v = entry.getValue();
      this.week_schedule.put(
          requireNonNull(k, "week_schedule key"),
          requireNonNull(v, "week_schedule value"));
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} map. Nulls are not permitted
     * @param week_schedule The entries that will be added to the week_schedule map
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateUserTimezoneParam.Builder week_schedule(Map<String, ? extends List<DaySchedule>> week_schedule) {
      // Clearing first makes this a replacement rather than a merge.
      this.week_schedule.clear();
      return putAllWeek_schedule(week_schedule);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} map. Nulls are not permitted
     * @param week_schedule The entries that will be added to the week_schedule map
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddOrUpdateUserTimezoneParam.Builder putAllWeek_schedule(Map<String, ? extends List<DaySchedule>> week_schedule) {
      // A null key or value throws part way through, and the entries put before it remain in the
      // builder.
      for (Map.Entry<String, ? extends List<DaySchedule>> entry : week_schedule.entrySet()) {
        String k = entry.getKey();
        List<DaySchedule> v = entry.getValue();
        this.week_schedule.put(
            requireNonNull(k, "week_schedule key"),
            requireNonNull(v, "week_schedule value"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddOrUpdateUserTimezoneParam ImmutableAddOrUpdateUserTimezoneParam}.
     * @return An immutable instance of AddOrUpdateUserTimezoneParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAddOrUpdateUserTimezoneParam build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Null checks are off here because every put already rejected nulls. The copy keeps later
      // builder calls from changing this instance.
      return new ImmutableAddOrUpdateUserTimezoneParam(name, createUnmodifiableMap(false, false, week_schedule));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build AddOrUpdateUserTimezoneParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  /**
   * One entry gives a singleton map. More entries give a LinkedHashMap copy sized to the source,
   * so insertion order survives.
   */
  private static <K, V> Map<K, V> createUnmodifiableMap(boolean checkNulls, boolean skipNulls, Map<? extends K, ? extends V> map) {
    switch (map.size()) {
    case 0: return Collections.emptyMap();
    case 1: {
      Map.Entry<? extends K, ? extends V> e = map.entrySet().iterator().next();
      K k = e.getKey();
      V v = e.getValue();
      if (checkNulls) {
        requireNonNull(k, "key");
        requireNonNull(v, "value");
      }
      // With skipNulls, a null key or value drops the lone entry and yields the empty map.
      if (skipNulls && (k == null || v == null)) {
        return Collections.emptyMap();
      }
      return Collections.singletonMap(k, v);
    }
    default:
      Map<K, V> linkedMap = new LinkedHashMap<>(map.size());
      // When neither flag is set, the entries are copied with putAll and not checked.
      if (skipNulls || checkNulls) {
        for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) {
          K k = e.getKey();
          V v = e.getValue();
          // skipNulls takes precedence, and checkNulls applies only when skipping is off.
          if (skipNulls) {
            if (k == null || v == null) continue;
          } else if (checkNulls) {
            requireNonNull(k, "key");
            requireNonNull(v, "value");
          }
          linkedMap.put(k, v);
        }
      } else {
        linkedMap.putAll(map);
      }
      return Collections.unmodifiableMap(linkedMap);
    }
  }
}
