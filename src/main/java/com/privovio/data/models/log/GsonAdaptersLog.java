/*
 * Converts six log-search query models (SearchConditionV2, DateHistgram, DpsSearchParams,
 * DpsSearchCondition, SearchConditionFilterV2, SearchCondition) to and from JSON objects for Gson.
 * The factory's create method matches the requested raw type and hands back a per-type adapter.
 * Each adapter writes its value field by field under fixed JSON keys. On reading, it streams keys
 * in any order into the builder of the matching Immutable class and then calls build. Nested
 * values (filters, filter, aggs, date_histgram, show_avatar) go through adapters fetched once from
 * the same Gson instance, so the adapters compose. A null value becomes JSON null, and unknown
 * keys are skipped.
 */
package com.privovio.data.models.log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gson asks each registered factory for an adapter when it first needs a type. This one answers
 * for the six model types and their Immutable classes. It builds a new adapter object on every
 * call, and the adapters hold no mutable state, only delegate adapters.
 */
@SuppressWarnings({"all"})
public final class GsonAdaptersLog implements TypeAdapterFactory {

  // Checks each adapter's adapts test in turn and returns the first match. The six tests compare
  // against distinct classes, so their order does not change the result. Returning null is Gson's
  // signal that this factory does not handle the type, so Gson moves on to its other factories.
  // The Gson instance is passed in so that adapters can look up adapters for their nested field
  // types.
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      if (SearchConditionV2TypeAdapter.adapts(type)) return (TypeAdapter<T>) new SearchConditionV2TypeAdapter(gson);
      if (DateHistgramTypeAdapter.adapts(type)) return (TypeAdapter<T>) new DateHistgramTypeAdapter(gson);
      if (DpsSearchParamsTypeAdapter.adapts(type)) return (TypeAdapter<T>) new DpsSearchParamsTypeAdapter(gson);
      if (DpsSearchConditionTypeAdapter.adapts(type)) return (TypeAdapter<T>) new DpsSearchConditionTypeAdapter(gson);
      if (SearchConditionFilterV2TypeAdapter.adapts(type)) return (TypeAdapter<T>) new SearchConditionFilterV2TypeAdapter(gson);
      if (SearchConditionTypeAdapter.adapts(type)) return (TypeAdapter<T>) new SearchConditionTypeAdapter(gson);
      return null;
  }

  // Names the handled types in the same order create checks them; this has no effect on which
  // adapter is chosen.
  @Override
  public String toString() {
    return "GsonAdaptersLog(SearchConditionV2, DateHistgram, DpsSearchParams, DpsSearchCondition, SearchConditionFilterV2, SearchCondition)";
  }

  // Maps SearchConditionV2 to an object with a nested "filters" object and the string keys
  // "since", "until", "keyword" and "topic".
  private static class SearchConditionV2TypeAdapter extends TypeAdapter<SearchConditionV2> {
    public final SearchConditionFilterV2 filtersTypeSample = null;
    /**
     * Resolved once in the constructor from the Gson instance. If this factory is registered on
     * that instance, this is SearchConditionFilterV2TypeAdapter; otherwise it is whatever Gson
     * provides for the type.
     */
    private final TypeAdapter<SearchConditionFilterV2> filtersTypeAdapter;
    SearchConditionV2TypeAdapter(Gson gson) {
      this.filtersTypeAdapter = gson.getAdapter(SearchConditionFilterV2.class);
    }

    /**
     * Uses exact class identity, so only the interface type and ImmutableSearchConditionV2 match.
     * Any other implementation or subclass gets no adapter from this factory.
     */
    @SuppressWarnings("unchecked")
    static boolean adapts(TypeToken<?> type) {
      return SearchConditionV2.class == type.getRawType()
          || ImmutableSearchConditionV2.class == type.getRawType();
    }

    /**
     * A null instance is written as a bare JSON null, so callers can pass values that may be null
     * without a guard.
     */
    @Override
    public void write(JsonWriter out, SearchConditionV2 instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      }
      else {
        writeSearchConditionV2(out, instance);
      }
    }

    /**
     * The null token must be consumed, not just peeked, or the reader would stay on it and the
     * enclosing object or array would fail to parse.
     */
    @Override
    public SearchConditionV2 read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readSearchConditionV2(in);
    }

    /**
     * Keys are always written in this fixed order. A null field is left out entirely unless the
     * writer has serializeNulls on, in which case it appears with an explicit null. For example,
     * with since null and serializeNulls off, the output has no "since" key at all.
     */
    private void writeSearchConditionV2(JsonWriter out, SearchConditionV2 instance) throws IOException {
      out.beginObject();
      SearchConditionFilterV2 filtersValue = instance.filters();
      if (filtersValue != null) {
        out.name("filters");
        // The nested filter object is written by its own adapter inside this object, so its layout
        // is defined by that adapter.
        filtersTypeAdapter.write(out, filtersValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("filters");
        out.nullValue();
      }
      String sinceValue = instance.since();
      if (sinceValue != null) {
        out.name("since");
        out.value(sinceValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("since");
        out.nullValue();
      }
      String untilValue = instance.until();
      if (untilValue != null) {
        out.name("until");
        out.value(untilValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("until");
        out.nullValue();
      }
      String keywordValue = instance.keyword();
      if (keywordValue != null) {
        out.name("keyword");
        out.value(keywordValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("keyword");
        out.nullValue();
      }
      String topicValue = instance.topic();
      if (topicValue != null) {
        out.name("topic");
        out.value(topicValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("topic");
        out.nullValue();
      }
      out.endObject();
    }

    /**
     * Every key/value pair is routed into the builder. Keys may come in any order, and a missing
     * key simply leaves that builder field unset. For example, {"topic":"a","since":"b"} sets only
     * topic and since before build() is called.
     */
    private SearchConditionV2 readSearchConditionV2(JsonReader in) throws IOException {
      ImmutableSearchConditionV2.Builder builder = ImmutableSearchConditionV2.builder();
      in.beginObject();
      // hasNext turns false at the closing brace, which endObject then consumes.
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * The switch on the first character narrows the candidates before the full string comparison.
     * A name whose first letter matches but whose full text does not breaks out of the switch. For
     * example, "foo" reaches case 'f', fails the "filters" check and is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableSearchConditionV2.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'f':
        if ("filters".equals(attributeName)) {
          readInFilters(in, builder);
          return;
        }
        break;
      case 's':
        if ("since".equals(attributeName)) {
          readInSince(in, builder);
          return;
        }
        break;
      case 'u':
        if ("until".equals(attributeName)) {
          readInUntil(in, builder);
          return;
        }
        break;
      case 'k':
        if ("keyword".equals(attributeName)) {
          readInKeyword(in, builder);
          return;
        }
        break;
      case 't':
        if ("topic".equals(attributeName)) {
          readInTopic(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      // skipValue consumes the entire value, including any nested object or array, so the next
      // nextName call starts at the following key.
      in.skipValue();
    }

    /**
     * A JSON null is treated the same as a missing key: the builder field is not touched.
     */
    private void readInFilters(JsonReader in, ImmutableSearchConditionV2.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.filters(filtersTypeAdapter.read(in));
    }

    private void readInSince(JsonReader in, ImmutableSearchConditionV2.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      // Gson's nextString also accepts number tokens and returns their text, so "since": 1700 is
      // stored as the string "1700".
      builder.since(in.nextString());
    }

    private void readInUntil(JsonReader in, ImmutableSearchConditionV2.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.until(in.nextString());
    }

    private void readInKeyword(JsonReader in, ImmutableSearchConditionV2.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.keyword(in.nextString());
    }

    private void readInTopic(JsonReader in, ImmutableSearchConditionV2.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.topic(in.nextString());
    }
  }

  // Maps DateHistgram to an object with two string keys, "interval" and "time_zone". It has no
  // nested types, so the constructor does not use gson.
  private static class DateHistgramTypeAdapter extends TypeAdapter<DateHistgram> {
    DateHistgramTypeAdapter(Gson gson) {
    }

    /**
     * Matches only DateHistgram and ImmutableDateHistgram by exact class.
     */
    @SuppressWarnings("unchecked")
    static boolean adapts(TypeToken<?> type) {
      return DateHistgram.class == type.getRawType()
          || ImmutableDateHistgram.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, DateHistgram instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      }
      else {
        writeDateHistgram(out, instance);
      }
    }

    @Override
    public DateHistgram read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readDateHistgram(in);
    }

    /**
     * Unlike the other writers, there is no null check or serializeNulls test here. Both keys are
     * emitted on every call, in this order.
     */
    private void writeDateHistgram(JsonWriter out, DateHistgram instance) throws IOException {
      out.beginObject();
      out.name("interval");
      out.value(instance.interval());
      out.name("time_zone");
      out.value(instance.time_zone());
      out.endObject();
    }

    /**
     * Same builder loop as the other readers: keys in any order, with unknown keys skipped in
     * eachAttribute.
     */
    private DateHistgram readDateHistgram(JsonReader in) throws IOException {
      ImmutableDateHistgram.Builder builder = ImmutableDateHistgram.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Two keys with distinct first letters, so each case does a single comparison.
     */
    private void eachAttribute(JsonReader in, ImmutableDateHistgram.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("interval".equals(attributeName)) {
          readInInterval(in, builder);
          return;
        }
        break;
      case 't':
        if ("time_zone".equals(attributeName)) {
          readInTime_zone(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    /**
     * There is no null guard here. A JSON null under "interval" makes nextString throw instead of
     * leaving the field unset.
     */
    private void readInInterval(JsonReader in, ImmutableDateHistgram.Builder builder) throws IOException {
      builder.interval(in.nextString());
    }

    /**
     * Same as interval: the value must be a string or number token.
     */
    private void readInTime_zone(JsonReader in, ImmutableDateHistgram.Builder builder) throws IOException {
      builder.time_zone(in.nextString());
    }
  }

  // Maps DpsSearchParams to an object with a nested "filter" condition and an "aggs" array of
  // conditions.
  private static class DpsSearchParamsTypeAdapter extends TypeAdapter<DpsSearchParams> {
    public final DpsSearchCondition filterTypeSample = null;
    public final DpsSearchCondition aggsTypeSample = null;
    /**
     * Both fields ask Gson for the DpsSearchCondition adapter. They are stored separately, but in
     * practice they hold whatever Gson returns for that one type.
     */
    private final TypeAdapter<DpsSearchCondition> filterTypeAdapter;
    private final TypeAdapter<DpsSearchCondition> aggsTypeAdapter;
    DpsSearchParamsTypeAdapter(Gson gson) {
      this.filterTypeAdapter = gson.getAdapter(DpsSearchCondition.class);
      this.aggsTypeAdapter = gson.getAdapter(DpsSearchCondition.class);
    }

    /**
     * Matches only DpsSearchParams and ImmutableDpsSearchParams by exact class.
     */
    @SuppressWarnings("unchecked")
    static boolean adapts(TypeToken<?> type) {
      return DpsSearchParams.class == type.getRawType()
          || ImmutableDpsSearchParams.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, DpsSearchParams instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      }
      else {
        writeDpsSearchParams(out, instance);
      }
    }

    @Override
    public DpsSearchParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readDpsSearchParams(in);
    }

    /**
     * Writes "filter" then "aggs". Each is left out when null unless serializeNulls is on.
     */
    private void writeDpsSearchParams(JsonWriter out, DpsSearchParams instance) throws IOException {
      out.beginObject();
      DpsSearchCondition filterValue = instance.filter();
      if (filterValue != null) {
        out.name("filter");
        filterTypeAdapter.write(out, filterValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("filter");
        out.nullValue();
      }
      // A non-null list is always written as an array, even when it is empty. For example, an
      // empty list gives "aggs":[], and a two-element list gives two condition objects in list
      // order.
      List<DpsSearchCondition> aggsValue = instance.aggs();
      if (aggsValue != null) {
        out.name("aggs");
        out.beginArray();
        for (DpsSearchCondition item : aggsValue) {
          aggsTypeAdapter.write(out, item);
        }
        out.endArray();
      }
      else if (out.getSerializeNulls()) {
        out.name("aggs");
        out.nullValue();
      }
      out.endObject();
    }

    /**
     * Collects "filter" and "aggs" into the builder in whatever order they appear, then builds.
     */
    private DpsSearchParams readDpsSearchParams(JsonReader in) throws IOException {
      ImmutableDpsSearchParams.Builder builder = ImmutableDpsSearchParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * The keys differ in their first letter, so "filter" and "aggs" each need one string
     * comparison. Anything else is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableDpsSearchParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'f':
        if ("filter".equals(attributeName)) {
          readInFilter(in, builder);
          return;
        }
        break;
      case 'a':
        if ("aggs".equals(attributeName)) {
          readInAggs(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    /**
     * A null filter leaves the builder field unset, matching the absent-key case.
     */
    private void readInFilter(JsonReader in, ImmutableDpsSearchParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.filter(filterTypeAdapter.read(in));
    }

    /**
     * A JSON null under "aggs" returns before any builder call, so the field is treated as absent.
     */
    private void readInAggs(JsonReader in, ImmutableDpsSearchParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      // true when no item was added, so an empty list is set explicitly
      boolean parseEachItem = true;
      // Accepts either an array of condition objects or a single bare object. For example, "aggs":
      // {...} yields a one-element list, and "aggs": [{...},{...}] yields two.
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          // Each addAggs call appends one element, so list order follows array order.
          builder.addAggs(aggsTypeAdapter.read(in));
          parseEachItem = false;
        }
        in.endArray();
      }
      else if (in.peek() != JsonToken.NULL) {
        builder.addAggs(aggsTypeAdapter.read(in));
        parseEachItem = false;
      }
      else {
        in.nextNull();
      }
      if (parseEachItem) {
        builder.addAllAggs(Collections.<DpsSearchCondition>emptyList());
      }
    }
  }

  // Maps DpsSearchCondition to an object with seven string fields whose JSON keys use dotted names
  // such as "target.type" and "actor.company_id".
  private static class DpsSearchConditionTypeAdapter extends TypeAdapter<DpsSearchCondition> {
    DpsSearchConditionTypeAdapter(Gson gson) {
    }

    @SuppressWarnings("unchecked")
    static boolean adapts(TypeToken<?> type) {
      // Matches only DpsSearchCondition and ImmutableDpsSearchCondition by exact class.
      return DpsSearchCondition.class == type.getRawType()
          || ImmutableDpsSearchCondition.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, DpsSearchCondition instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      }
      else {
        writeDpsSearchCondition(out, instance);
      }
    }

    @Override
    public DpsSearchCondition read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readDpsSearchCondition(in);
    }

    /**
     * The output order is target.type, order, event.type, event.result, actor.company_id,
     * target.id, actor.type. Null fields are omitted unless serializeNulls is on.
     */
    private void writeDpsSearchCondition(JsonWriter out, DpsSearchCondition instance) throws IOException {
      out.beginObject();
      String targetTypeValue = instance.targetType();
      if (targetTypeValue != null) {
        out.name("target.type");
        out.value(targetTypeValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("target.type");
        out.nullValue();
      }
      String orderValue = instance.order();
      if (orderValue != null) {
        out.name("order");
        out.value(orderValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("order");
        out.nullValue();
      }
      String eventTypeValue = instance.eventType();
      if (eventTypeValue != null) {
        out.name("event.type");
        out.value(eventTypeValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("event.type");
        out.nullValue();
      }
      // The accessor result() is written under "event.result", not under "result".
      String resultValue = instance.result();
      if (resultValue != null) {
        out.name("event.result");
        out.value(resultValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("event.result");
        out.nullValue();
      }
      // The accessor companyId() is written under "actor.company_id".
      String companyIdValue = instance.companyId();
      if (companyIdValue != null) {
        out.name("actor.company_id");
        out.value(companyIdValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("actor.company_id");
        out.nullValue();
      }
      String targetIdValue = instance.targetId();
      if (targetIdValue != null) {
        out.name("target.id");
        out.value(targetIdValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("target.id");
        out.nullValue();
      }
      String actorTypeValue = instance.actorType();
      if (actorTypeValue != null) {
        out.name("actor.type");
        out.value(actorTypeValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("actor.type");
        out.nullValue();
      }
      out.endObject();
    }

    /**
     * Reads the dotted keys in any order into the builder. Each null or missing value leaves its
     * field unset.
     */
    private DpsSearchCondition readDpsSearchCondition(JsonReader in) throws IOException {
      ImmutableDpsSearchCondition.Builder builder = ImmutableDpsSearchCondition.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Several keys share a first letter ('t', 'e', 'a'), so each case tries its candidates one
     * after another. For example, "target.id" fails the "target.type" check and then matches the
     * second test, while "target.name" fails both and is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableDpsSearchCondition.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 't':
        if ("target.type".equals(attributeName)) {
          readInTargetType(in, builder);
          return;
        }
        if ("target.id".equals(attributeName)) {
          readInTargetId(in, builder);
          return;
        }
        break;
      case 'o':
        if ("order".equals(attributeName)) {
          readInOrder(in, builder);
          return;
        }
        break;
      case 'e':
        if ("event.type".equals(attributeName)) {
          readInEventType(in, builder);
          return;
        }
        // "event.result" is routed to readInResult, which fills the builder's result field.
        if ("event.result".equals(attributeName)) {
          readInResult(in, builder);
          return;
        }
        break;
      case 'a':
        if ("actor.company_id".equals(attributeName)) {
          readInCompanyId(in, builder);
          return;
        }
        if ("actor.type".equals(attributeName)) {
          readInActorType(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private void readInTargetType(JsonReader in, ImmutableDpsSearchCondition.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.targetType(in.nextString());
    }

    private void readInOrder(JsonReader in, ImmutableDpsSearchCondition.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.order(in.nextString());
    }

    private void readInEventType(JsonReader in, ImmutableDpsSearchCondition.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.eventType(in.nextString());
    }

    /**
     * Stores the "event.result" value under the builder's result field, mirroring the write side.
     */
    private void readInResult(JsonReader in, ImmutableDpsSearchCondition.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.result(in.nextString());
    }

    /**
     * Stores the "actor.company_id" value under companyId.
     */
    private void readInCompanyId(JsonReader in, ImmutableDpsSearchCondition.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.companyId(in.nextString());
    }

    private void readInTargetId(JsonReader in, ImmutableDpsSearchCondition.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.targetId(in.nextString());
    }

    private void readInActorType(JsonReader in, ImmutableDpsSearchCondition.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.actorType(in.nextString());
    }
  }

  // Maps SearchConditionFilterV2 to an object with five string-array keys: "category",
  // "unifi_device", "direction", "reason" and "result". It has no nested model types, so gson is
  // unused.
  private static class SearchConditionFilterV2TypeAdapter extends TypeAdapter<SearchConditionFilterV2> {
    SearchConditionFilterV2TypeAdapter(Gson gson) {
    }

    @SuppressWarnings("unchecked")
    static boolean adapts(TypeToken<?> type) {
      // Matches only SearchConditionFilterV2 and ImmutableSearchConditionFilterV2 by exact class.
      return SearchConditionFilterV2.class == type.getRawType()
          || ImmutableSearchConditionFilterV2.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, SearchConditionFilterV2 instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      }
      else {
        writeSearchConditionFilterV2(out, instance);
      }
    }

    @Override
    public SearchConditionFilterV2 read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readSearchConditionFilterV2(in);
    }

    /**
     * Each array field is written as a JSON array of strings in array order. A null array is
     * omitted unless serializeNulls is on, and a zero-length array becomes [].
     */
    private void writeSearchConditionFilterV2(JsonWriter out, SearchConditionFilterV2 instance) throws IOException {
      out.beginObject();
      String[] categoryValue = instance.category();
      if (categoryValue != null) {
        out.name("category");
        out.beginArray();
        for (String item : categoryValue) {
          // JsonWriter.value with a null String writes JSON null, so a null element stays in place
          // as null inside the array.
          out.value(item);
        }
        out.endArray();
      }
      else if (out.getSerializeNulls()) {
        out.name("category");
        out.nullValue();
      }
      String[] unifi_deviceValue = instance.unifi_device();
      if (unifi_deviceValue != null) {
        out.name("unifi_device");
        out.beginArray();
        for (String item : unifi_deviceValue) {
          out.value(item);
        }
        out.endArray();
      }
      else if (out.getSerializeNulls()) {
        out.name("unifi_device");
        out.nullValue();
      }
      String[] directionValue = instance.direction();
      if (directionValue != null) {
        out.name("direction");
        out.beginArray();
        for (String item : directionValue) {
          out.value(item);
        }
        out.endArray();
      }
      else if (out.getSerializeNulls()) {
        out.name("direction");
        out.nullValue();
      }
      String[] reasonValue = instance.reason();
      if (reasonValue != null) {
        out.name("reason");
        out.beginArray();
        for (String item : reasonValue) {
          out.value(item);
        }
        out.endArray();
      }
      else if (out.getSerializeNulls()) {
        out.name("reason");
        out.nullValue();
      }
      String[] resultValue = instance.result();
      if (resultValue != null) {
        out.name("result");
        out.beginArray();
        for (String item : resultValue) {
          out.value(item);
        }
        out.endArray();
      }
      else if (out.getSerializeNulls()) {
        out.name("result");
        out.nullValue();
      }
      out.endObject();
    }

    /**
     * Reads the five array keys in any order. A key that is missing or null leaves its builder
     * field unset.
     */
    private SearchConditionFilterV2 readSearchConditionFilterV2(JsonReader in) throws IOException {
      ImmutableSearchConditionFilterV2.Builder builder = ImmutableSearchConditionFilterV2.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * "reason" and "result" share the first letter 'r' and are told apart by full comparison.
     * Every other name is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableSearchConditionFilterV2.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'c':
        if ("category".equals(attributeName)) {
          readInCategory(in, builder);
          return;
        }
        break;
      case 'u':
        if ("unifi_device".equals(attributeName)) {
          readInUnifi_device(in, builder);
          return;
        }
        break;
      case 'd':
        if ("direction".equals(attributeName)) {
          readInDirection(in, builder);
          return;
        }
        break;
      case 'r':
        if ("reason".equals(attributeName)) {
          readInReason(in, builder);
          return;
        }
        if ("result".equals(attributeName)) {
          readInResult(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    /**
     * Accepts either a JSON array of strings or a single bare string. For example, "category":
     * ["a","b"] gives {"a","b"} and "category": "a" gives {"a"}.
     */
    private void readInCategory(JsonReader in, ImmutableSearchConditionFilterV2.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      List<String> collection = new ArrayList<String>();
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          collection.add(in.nextString());
        }
        in.endArray();
      }
      else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      }
      else {
        collection.add(in.nextString());
      }
      // The list is copied into a String array of exactly its size. An empty JSON array therefore
      // sets a zero-length array, which differs from a missing key leaving the field unset.
      builder.category(collection.toArray(new String[collection.size()]));
    }

    /**
     * Same array-or-single-string handling as category, filling unifi_device.
     */
    private void readInUnifi_device(JsonReader in, ImmutableSearchConditionFilterV2.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      List<String> collection = new ArrayList<String>();
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          collection.add(in.nextString());
        }
        in.endArray();
      }
      else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      }
      else {
        collection.add(in.nextString());
      }
      builder.unifi_device(collection.toArray(new String[collection.size()]));
    }

    /**
     * Same array-or-single-string handling, filling direction.
     */
    private void readInDirection(JsonReader in, ImmutableSearchConditionFilterV2.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      List<String> collection = new ArrayList<String>();
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          collection.add(in.nextString());
        }
        in.endArray();
      }
      else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      }
      else {
        collection.add(in.nextString());
      }
      builder.direction(collection.toArray(new String[collection.size()]));
    }

    /**
     * Same array-or-single-string handling, filling reason.
     */
    private void readInReason(JsonReader in, ImmutableSearchConditionFilterV2.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      List<String> collection = new ArrayList<String>();
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          collection.add(in.nextString());
        }
        in.endArray();
      }
      else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      }
      else {
        collection.add(in.nextString());
      }
      builder.reason(collection.toArray(new String[collection.size()]));
    }

    /**
     * Same array-or-single-string handling, filling result.
     */
    private void readInResult(JsonReader in, ImmutableSearchConditionFilterV2.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      List<String> collection = new ArrayList<String>();
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          collection.add(in.nextString());
        }
        in.endArray();
      }
      else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      }
      else {
        collection.add(in.nextString());
      }
      builder.result(collection.toArray(new String[collection.size()]));
    }
  }

  // Maps SearchCondition to an object with the string keys "filter", "since" and "until", a nested
  // "date_histgram" object and a "show_avatar" Boolean.
  private static class SearchConditionTypeAdapter extends TypeAdapter<SearchCondition> {
    public final DateHistgram date_histgramTypeSample = null;
    public final Boolean show_avatarTypeSample = null;
    private final TypeAdapter<DateHistgram> date_histgramTypeAdapter;
    /**
     * show_avatar goes through Gson's Boolean adapter rather than a direct writer call, so both
     * the null case and the boolean encoding are decided by that adapter.
     */
    private final TypeAdapter<Boolean> show_avatarTypeAdapter;
    SearchConditionTypeAdapter(Gson gson) {
      this.date_histgramTypeAdapter = gson.getAdapter(DateHistgram.class);
      this.show_avatarTypeAdapter = gson.getAdapter(Boolean.class);
    }

    @SuppressWarnings("unchecked")
    static boolean adapts(TypeToken<?> type) {
      // Matches only SearchCondition and ImmutableSearchCondition by exact class.
      return SearchCondition.class == type.getRawType()
          || ImmutableSearchCondition.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, SearchCondition instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      }
      else {
        writeSearchCondition(out, instance);
      }
    }

    @Override
    public SearchCondition read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readSearchCondition(in);
    }

    /**
     * Here "filter" is a plain string, unlike the nested filter objects in the other models.
     */
    private void writeSearchCondition(JsonWriter out, SearchCondition instance) throws IOException {
      out.beginObject();
      String filterValue = instance.filter();
      if (filterValue != null) {
        out.name("filter");
        out.value(filterValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("filter");
        out.nullValue();
      }
      String sinceValue = instance.since();
      if (sinceValue != null) {
        out.name("since");
        out.value(sinceValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("since");
        out.nullValue();
      }
      String untilValue = instance.until();
      if (untilValue != null) {
        out.name("until");
        out.value(untilValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("until");
        out.nullValue();
      }
      DateHistgram date_histgramValue = instance.date_histgram();
      if (date_histgramValue != null) {
        out.name("date_histgram");
        // The nested object is written by the DateHistgram adapter Gson returns, which is
        // DateHistgramTypeAdapter when this factory is registered.
        date_histgramTypeAdapter.write(out, date_histgramValue);
      }
      else if (out.getSerializeNulls()) {
        out.name("date_histgram");
        out.nullValue();
      }
      // show_avatar is written on every call, with no serializeNulls test. Whether a null Boolean
      // appears as null is left to the delegate adapter.
      out.name("show_avatar");
      show_avatarTypeAdapter.write(out, instance.show_avatar());
      out.endObject();
    }

    /**
     * Collects the five keys in any order, then builds.
     */
    private SearchCondition readSearchCondition(JsonReader in) throws IOException {
      ImmutableSearchCondition.Builder builder = ImmutableSearchCondition.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * "since" and "show_avatar" share the first letter 's' and are checked in turn. Names with
     * other first letters go straight to their single candidate or are skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableSearchCondition.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'f':
        if ("filter".equals(attributeName)) {
          readInFilter(in, builder);
          return;
        }
        break;
      case 's':
        if ("since".equals(attributeName)) {
          readInSince(in, builder);
          return;
        }
        if ("show_avatar".equals(attributeName)) {
          readInShow_avatar(in, builder);
          return;
        }
        break;
      case 'u':
        if ("until".equals(attributeName)) {
          readInUntil(in, builder);
          return;
        }
        break;
      case 'd':
        if ("date_histgram".equals(attributeName)) {
          readInDate_histgram(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private void readInFilter(JsonReader in, ImmutableSearchCondition.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.filter(in.nextString());
    }

    private void readInSince(JsonReader in, ImmutableSearchCondition.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.since(in.nextString());
    }

    private void readInUntil(JsonReader in, ImmutableSearchCondition.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.until(in.nextString());
    }

    /**
     * A null date_histgram leaves the builder field unset. Otherwise the nested object is parsed
     * by the DateHistgram adapter.
     */
    private void readInDate_histgram(JsonReader in, ImmutableSearchCondition.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      builder.date_histgram(date_histgramTypeAdapter.read(in));
    }

    /**
     * There is no null check here. The whole value, including a JSON null, goes to the Boolean
     * adapter, and whatever it returns is passed to the builder.
     */
    private void readInShow_avatar(JsonReader in, ImmutableSearchCondition.Builder builder) throws IOException {
      builder.show_avatar(show_avatarTypeAdapter.read(in));
    }
  }
}
