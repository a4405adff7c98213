/*
 * Serializes and deserializes five user request and data models with Gson, using one private
 * adapter per model. Gson calls create for each type it needs, and the factory matches the raw
 * type against the model interface or its Immutable class. It then returns a fresh adapter, or
 * null so that Gson tries its other factories. Each adapter maps a JSON null to a null reference
 * and writes fields by name. On reading, it walks an object key by key into the model's Immutable
 * builder, skips unknown keys and then calls build. Only the UpdateUserInfo adapter checks
 * individual fields for null.
 */
package com.privovio.data.models.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson type adapters for the immutable user models.
 */
public final class GsonAdaptersUser implements TypeAdapterFactory {
  
  /**
   * The unchecked casts hold because each adapts test ensures T is that adapter's model or its
   * Immutable class; the gson argument is passed along, but the adapter constructors ignore it.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // The checks run in this order and the first match wins, but the five pairs of raw types do
    // not overlap, so the order has no effect on the result.
    if (AddPhoneParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new AddPhoneParamTypeAdapter(gson);
    if (WorkerParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new WorkerParamTypeAdapter(gson);
    if (UpdateUserInfoTypeAdapter.adapts(type)) return (TypeAdapter<T>) new UpdateUserInfoTypeAdapter(gson);
    if (AddDepartmentMemberParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new AddDepartmentMemberParamTypeAdapter(gson);
    if (WorkerDataTypeAdapter.adapts(type)) return (TypeAdapter<T>) new WorkerDataTypeAdapter(gson);
    
    // Returning null tells Gson this factory does not handle the type, so Gson moves on to its
    // other registered factories; a TypeToken for String, for example, ends up here.
    return null;
  }
  
  @Override
  public String toString() {
    return "GsonAdaptersUser(AddPhoneParam, WorkerParam, UpdateUserInfo, AddDepartmentMemberParam, WorkerData)";
  }
  
  private static class AddPhoneParamTypeAdapter extends TypeAdapter<AddPhoneParam> {
    AddPhoneParamTypeAdapter(Gson gson) {}
    
    /**
     * Raw types are compared with ==, so only these two exact classes match and any subclass or
     * other implementation does not.
     */
    static boolean adapts(TypeToken<?> type) {
      return AddPhoneParam.class == type.getRawType()
          || ImmutableAddPhoneParam.class == type.getRawType();
    }
    
    @Override
    public void write(JsonWriter out, AddPhoneParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeAddPhoneParam(out, value);
      }
    }
    
    @Override
    public AddPhoneParam read(JsonReader in) throws IOException {
      // A JSON null is consumed and mapped to a null reference instead of being read as an object.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddPhoneParam(in);
    }
    
    /**
     * All six fields are written with no null checks; for an ImmutableAddPhoneParam they are
     * non-null, because its builder and its with-methods reject null.
     */
    private void writeAddPhoneParam(JsonWriter out, AddPhoneParam instance) throws IOException {
      out.beginObject();
      out.name("device_type");
      out.value(instance.device_type());
      out.name("mac");
      out.value(instance.mac());
      out.name("name");
      out.value(instance.name());
      out.name("push_token");
      out.value(instance.push_token());
      out.name("push_type");
      out.value(instance.push_type());
      out.name("unique_id");
      out.value(instance.unique_id());
      out.endObject();
    }
    
    /**
     * Builder fields are filled as keys arrive, in any order, and build then throws
     * IllegalStateException naming every key that never appeared. For example, an object with only
     * mac and name lists device_type, push_token, push_type and unique_id.
     */
    private AddPhoneParam readAddPhoneParam(JsonReader in) throws IOException {
      ImmutableAddPhoneParam.Builder builder = ImmutableAddPhoneParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }
    
    private void eachAttribute(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      // Switching on the first character narrows each key to one or two string comparisons; a name
      // whose first letter matches but whose text does not, such as push_id, breaks out to
      // skipValue like any unknown key.
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'd':
        if ("device_type".equals(attributeName)) {
          readInDevice_type(in, builder);
          return;
        }
        break;
      case 'm':
        if ("mac".equals(attributeName)) {
          readInMac(in, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      case 'p':
        if ("push_token".equals(attributeName)) {
          readInPush_token(in, builder);
          return;
        }
        if ("push_type".equals(attributeName)) {
          readInPush_type(in, builder);
          return;
        }
        break;
      case 'u':
        if ("unique_id".equals(attributeName)) {
          readInUnique_id(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      // Skipping the value, including any nested object or array, leaves the reader at the next
      // key, so unknown fields are ignored.
      in.skipValue();
    }
    
    private void readInDevice_type(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      // nextString accepts a JSON string or number but throws IllegalStateException on a JSON
      // null, and the builder would reject null anyway, so each of these six fields must be
      // present and non-null; a repeated key replaces the earlier value.
      builder.device_type(in.nextString());
    }
    
    private void readInMac(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      builder.mac(in.nextString());
    }
    
    private void readInName(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      builder.name(in.nextString());
    }
    
    private void readInPush_token(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      builder.push_token(in.nextString());
    }
    
    private void readInPush_type(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      builder.push_type(in.nextString());
    }
    
    private void readInUnique_id(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      builder.unique_id(in.nextString());
    }
  }
  
  private static class WorkerParamTypeAdapter extends TypeAdapter<WorkerParam> {
    WorkerParamTypeAdapter(Gson gson) {}
    
    static boolean adapts(TypeToken<?> type) {
      return WorkerParam.class == type.getRawType()
          || ImmutableWorkerParam.class == type.getRawType();
    }
    
    @Override
    public void write(JsonWriter out, WorkerParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeWorkerParam(out, value);
      }
    }
    
    @Override
    public WorkerParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readWorkerParam(in);
    }
    
    private void writeWorkerParam(JsonWriter out, WorkerParam instance) throws IOException {
      out.beginObject();
      out.name("worker_id");
      out.value(instance.worker_id());
      out.endObject();
    }
    
    /**
     * A missing worker_id key leaves the builder untouched; any check for it happens inside
     * ImmutableWorkerParam's build.
     */
    private WorkerParam readWorkerParam(JsonReader in) throws IOException {
      ImmutableWorkerParam.Builder builder = ImmutableWorkerParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }
    
    private void eachAttribute(JsonReader in, ImmutableWorkerParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'w':
        if ("worker_id".equals(attributeName)) {
          readInWorker_id(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }
    
    private void readInWorker_id(JsonReader in, ImmutableWorkerParam.Builder builder) throws IOException {
      builder.worker_id(in.nextString());
    }
  }
  
  private static class UpdateUserInfoTypeAdapter extends TypeAdapter<UpdateUserInfo> {
    UpdateUserInfoTypeAdapter(Gson gson) {}
    
    static boolean adapts(TypeToken<?> type) {
      return UpdateUserInfo.class == type.getRawType()
          || ImmutableUpdateUserInfo.class == type.getRawType();
    }
    
    @Override
    public void write(JsonWriter out, UpdateUserInfo value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeUpdateUserInfo(out, value);
      }
    }
    
    @Override
    public UpdateUserInfo read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readUpdateUserInfo(in);
    }
    
    private void writeUpdateUserInfo(JsonWriter out, UpdateUserInfo instance) throws IOException {
      out.beginObject();
      // Each nullable field is written only when set, or as an explicit null when the writer has
      // serializeNulls on. With it off, a null alias, a null location_id and a job_title of x give
      // {"job_title":"x"}.
      String alias = instance.alias();
      if (alias != null) {
        out.name("alias");
        out.value(alias);
      } else if (out.getSerializeNulls()) {
        out.name("alias");
        out.nullValue();
      }
      String job_title = instance.job_title();
      if (job_title != null) {
        out.name("job_title");
        out.value(job_title);
      } else if (out.getSerializeNulls()) {
        out.name("job_title");
        out.nullValue();
      }
      String location_id = instance.location_id();
      if (location_id != null) {
        out.name("location_id");
        out.value(location_id);
      } else if (out.getSerializeNulls()) {
        out.name("location_id");
        out.nullValue();
      }
      out.endObject();
    }
    
    /**
     * An empty object {} passes no values to the builder, so all three attributes stay unset
     * before build is called.
     */
    private UpdateUserInfo readUpdateUserInfo(JsonReader in) throws IOException {
      ImmutableUpdateUserInfo.Builder builder = ImmutableUpdateUserInfo.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }
    
    private void eachAttribute(JsonReader in, ImmutableUpdateUserInfo.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("alias".equals(attributeName)) {
          readInAlias(in, builder);
          return;
        }
        break;
      case 'j':
        if ("job_title".equals(attributeName)) {
          readInJob_title(in, builder);
          return;
        }
        break;
      case 'l':
        if ("location_id".equals(attributeName)) {
          readInLocation_id(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }
    
    private void readInAlias(JsonReader in, ImmutableUpdateUserInfo.Builder builder) throws IOException {
      // A JSON null is consumed without calling the builder, so the reader still moves past the
      // value and the attribute stays at whatever the builder holds when unset.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.alias(in.nextString());
      }
    }
    
    private void readInJob_title(JsonReader in, ImmutableUpdateUserInfo.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.job_title(in.nextString());
      }
    }
    
    private void readInLocation_id(JsonReader in, ImmutableUpdateUserInfo.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.location_id(in.nextString());
      }
    }
  }
  
  private static class AddDepartmentMemberParamTypeAdapter extends TypeAdapter<AddDepartmentMemberParam> {
    AddDepartmentMemberParamTypeAdapter(Gson gson) {}
    
    static boolean adapts(TypeToken<?> type) {
      return AddDepartmentMemberParam.class == type.getRawType()
          || ImmutableAddDepartmentMemberParam.class == type.getRawType();
    }
    
    @Override
    public void write(JsonWriter out, AddDepartmentMemberParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeAddDepartmentMemberParam(out, value);
      }
    }
    
    @Override
    public AddDepartmentMemberParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddDepartmentMemberParam(in);
    }
    
    /**
     * The model has no fields here, so any value serializes as an empty JSON object.
     */
    private void writeAddDepartmentMemberParam(JsonWriter out, AddDepartmentMemberParam instance) throws IOException {
      out.beginObject();
      out.endObject();
    }
    
    private AddDepartmentMemberParam readAddDepartmentMemberParam(JsonReader in) throws IOException {
      ImmutableAddDepartmentMemberParam.Builder builder = ImmutableAddDepartmentMemberParam.builder();
      // The whole incoming value is skipped whatever it contains, so any object, or even a
      // non-object such as a string, yields the same field-less instance.
      in.skipValue();
      return builder.build();
    }
  }
  
  private static class WorkerDataTypeAdapter extends TypeAdapter<WorkerData> {
    WorkerDataTypeAdapter(Gson gson) {}
    
    static boolean adapts(TypeToken<?> type) {
      return WorkerData.class == type.getRawType()
          || ImmutableWorkerData.class == type.getRawType();
    }
    
    @Override
    public void write(JsonWriter out, WorkerData value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeWorkerData(out, value);
      }
    }
    
    @Override
    public WorkerData read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readWorkerData(in);
    }
    
    private void writeWorkerData(JsonWriter out, WorkerData instance) throws IOException {
      out.beginObject();
      out.name("note");
      out.value(instance.note());
      out.name("token");
      out.value(instance.token());
      out.name("type");
      out.value(instance.type());
      out.name("status");
      out.value(instance.status());
      out.endObject();
    }
    
    /**
     * Keys may come in any order, and each recognised one goes to its builder setter; a repeated
     * key is passed again, so the later value is the last one the builder sees.
     */
    private WorkerData readWorkerData(JsonReader in) throws IOException {
      ImmutableWorkerData.Builder builder = ImmutableWorkerData.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }
    
    private void eachAttribute(JsonReader in, ImmutableWorkerData.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // token and type share the letter t, so both are compared in this branch; the order of the
      // two checks does not matter because the names differ.
      switch (attributeName.charAt(0)) {
      case 'n':
        if ("note".equals(attributeName)) {
          readInNote(in, builder);
          return;
        }
        break;
      case 's':
        if ("status".equals(attributeName)) {
          readInStatus(in, builder);
          return;
        }
        break;
      case 't':
        if ("token".equals(attributeName)) {
          readInToken(in, builder);
          return;
        }
        if ("type".equals(attributeName)) {
          readInType(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }
    
    private void readInNote(JsonReader in, ImmutableWorkerData.Builder builder) throws IOException {
      builder.note(in.nextString());
    }
    
    private void readInToken(JsonReader in, ImmutableWorkerData.Builder builder) throws IOException {
      builder.token(in.nextString());
    }
    
    private void readInType(JsonReader in, ImmutableWorkerData.Builder builder) throws IOException {
      builder.type(in.nextString());
    }
    
    private void readInStatus(JsonReader in, ImmutableWorkerData.Builder builder) throws IOException {
      // status is read as an int, and a numeric string is parsed too, but a fractional or
      // out-of-range number makes nextInt throw NumberFormatException.
      builder.status(in.nextInt());
    }
  }
}
