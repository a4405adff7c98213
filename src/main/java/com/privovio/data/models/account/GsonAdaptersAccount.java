/*
 * Converts nine account request parameter types between Java objects and JSON for Gson. The
 * factory's create method tests a requested type against each nested adapter's adapts check and
 * returns a new adapter on a match, or null so Gson can consult other factories. Each adapter
 * writes a JSON object with fixed snake_case keys and leaves out null optional fields unless the
 * writer serializes nulls. On reading, each adapter passes every recognized key to the matching
 * Immutable builder, skips unknown keys, and calls build. Nested values, the roles list and the
 * two password objects, go through adapters looked up from the same Gson instance when the adapter
 * is constructed.
 */
package com.privovio.data.models.account;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Registered with Gson as a TypeAdapterFactory, it serves both the interface type and its
 * Immutable implementation, so fields declared with either type share one JSON form. Its adapters
 * keep only final fields, so one adapter instance can be reused for every value of its type.
 */
public final class GsonAdaptersAccount implements TypeAdapterFactory {
  /**
   * The unchecked casts are sound because an adapter is returned only after its adapts check has
   * confirmed that the raw type of the token is one of the two classes that adapter handles.
   */
  @SuppressWarnings({"unchecked", "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // The adapts checks test disjoint pairs of classes, so at most one branch can match and the
    // order of the checks does not change the result.
    if (CheckUserNameParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new CheckUserNameParamTypeAdapter(gson);
    }
    if (AddAccountParamsTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new AddAccountParamsTypeAdapter(gson);
    }
    if (SignUpParamsTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new SignUpParamsTypeAdapter(gson);
    }
    if (PasswordParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new PasswordParamTypeAdapter(gson);
    }
    if (ResetPasswordParamsTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new ResetPasswordParamsTypeAdapter(gson);
    }
    if (CheckEmailParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new CheckEmailParamTypeAdapter(gson);
    }
    if (ChangePasswordParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new ChangePasswordParamTypeAdapter(gson);
    }
    if (LoginParamsTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new LoginParamsTypeAdapter(gson);
    }
    if (UpdateAccountInfoParamsTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new UpdateAccountInfoParamsTypeAdapter(gson);
    }
    // Returning null is the TypeAdapterFactory signal for "not handled here", which lets Gson fall
    // through to later factories or to its reflective adapter for every other type.
    return null;
  }

  /**
   * Lists the nine handled types in the same order the create checks run, which makes it easy to
   * identify this factory when inspecting a Gson configuration.
   */
  @Override
  public String toString() {
    return "GsonAdaptersAccount(CheckUserNameParam, AddAccountParams, SignUpParams, PasswordParam, ResetPasswordParams, CheckEmailParam, ChangePasswordParam, LoginParams, UpdateAccountInfoParams)";
  }

  /**
   * Maps a CheckUserNameParam to and from an object with a single "username" key.
   */
  private static class CheckUserNameParamTypeAdapter extends TypeAdapter<CheckUserNameParam> {
    CheckUserNameParamTypeAdapter(Gson gson) {
    }

    /**
     * Compares raw types by identity. A subclass other than the Immutable one does not match, and
     * generic parameters on the token are ignored.
     */
    static boolean adapts(TypeToken<?> type) {
      return CheckUserNameParam.class == type.getRawType() || ImmutableCheckUserNameParam.class == type.getRawType();
    }

    /**
     * A null value becomes a JSON null literal instead of an empty object, so a null round-trips
     * back to null through read.
     */
    @Override
    public void write(JsonWriter out, CheckUserNameParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeCheckUserNameParam(out, value);
      }
    }

    /**
     * A JSON null has to be consumed with nextNull before returning. Otherwise the reader would
     * remain on that token and the enclosing parse would fail.
     */
    @Override
    public CheckUserNameParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCheckUserNameParam(in);
    }

    /**
     * Writes "username" with no null check. If the value is null, JsonWriter.value(String) emits a
     * JSON null under that key.
     */
    private void writeCheckUserNameParam(JsonWriter out, CheckUserNameParam instance) throws IOException {
      out.beginObject();
      out.name("username");
      out.value(instance.username());
      out.endObject();
    }

    /**
     * Each pass of the loop consumes exactly one name and its value, so by the time hasNext is
     * false the reader sits on the closing brace that endObject expects.
     */
    private CheckUserNameParam readCheckUserNameParam(JsonReader in) throws IOException {
      ImmutableCheckUserNameParam.Builder builder = ImmutableCheckUserNameParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Dispatch uses the first character of the key and then an exact string comparison. A key that
     * starts with a known letter but does not match fully falls through to skipValue. An empty key
     * "" makes charAt(0) throw StringIndexOutOfBoundsException.
     */
    private void eachAttribute(JsonReader in, ImmutableCheckUserNameParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'u':
        if ("username".equals(attributeName)) {
          readInUsername(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      // Skipping the value of an unrecognized key, including any nested object or array, keeps the
      // reader aligned so that the next hasNext and nextName calls land on the following key.
      in.skipValue();
    }

    /**
     * Required field with no null branch. nextString accepts a JSON string or number, so 42
     * arrives as "42", and it throws IllegalStateException on null, boolean, object or array.
     */
    private void readInUsername(JsonReader in, ImmutableCheckUserNameParam.Builder builder) throws IOException {
      builder.username(in.nextString());
    }
  }

  /**
   * Maps AddAccountParams to and from a flat object of optional string fields, one required
   * "email" key, a string array "department_ids" and an array "roles" of nested objects.
   */
  private static class AddAccountParamsTypeAdapter extends TypeAdapter<AddAccountParams> {
    /**
     * Adapter for the elements of the roles list, used element by element both when writing and
     * when reading the "roles" array.
     */
    private final TypeAdapter<NewAccountRoleInfos> rolesTypeAdapter;
    public final NewAccountRoleInfos rolesTypeSample = null;

    /**
     * Looks up the element adapter once, at construction time, so that writing and reading roles
     * do not repeat the lookup for each element.
     */
    AddAccountParamsTypeAdapter(Gson gson) {
      this.rolesTypeAdapter = gson.getAdapter(NewAccountRoleInfos.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return AddAccountParams.class == type.getRawType() || ImmutableAddAccountParams.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, AddAccountParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeAddAccountParams(out, value);
      }
    }

    @Override
    public AddAccountParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddAccountParams(in);
    }

    /**
     * Writes keys in a fixed order. The reader accepts them in any order, so the order here
     * affects only the output text, not whether it round-trips.
     */
    private void writeAddAccountParams(JsonWriter out, AddAccountParams instance) throws IOException {
      out.beginObject();
      // Optional string pattern used for every nullable field: a non-null value is written
      // normally. A null value is omitted entirely, unless getSerializeNulls is true, in which
      // case the key is written with an explicit null.
      String area_codeValue = instance.area_code();
      if (area_codeValue != null) {
        out.name("area_code");
        out.value(area_codeValue);
      } else if (out.getSerializeNulls()) {
        out.name("area_code");
        out.nullValue();
      }
      String avatarValue = instance.avatar();
      if (avatarValue != null) {
        out.name("avatar");
        out.value(avatarValue);
      } else if (out.getSerializeNulls()) {
        out.name("avatar");
        out.nullValue();
      }
      // "email" is the one required field here and is written with no null check. A null value
      // would come out as "email": null regardless of the serializeNulls setting.
      out.name("email");
      out.value(instance.email());
      String face_idValue = instance.face_id();
      if (face_idValue != null) {
        out.name("face_id");
        out.value(face_idValue);
      } else if (out.getSerializeNulls()) {
        out.name("face_id");
        out.nullValue();
      }
      String first_nameValue = instance.first_name();
      if (first_nameValue != null) {
        out.name("first_name");
        out.value(first_nameValue);
      } else if (out.getSerializeNulls()) {
        out.name("first_name");
        out.nullValue();
      }
      String last_nameValue = instance.last_name();
      if (last_nameValue != null) {
        out.name("last_name");
        out.value(last_nameValue);
      } else if (out.getSerializeNulls()) {
        out.name("last_name");
        out.nullValue();
      }
      String nicknameValue = instance.nickname();
      if (nicknameValue != null) {
        out.name("nickname");
        out.value(nicknameValue);
      } else if (out.getSerializeNulls()) {
        out.name("nickname");
        out.nullValue();
      }
      String nfc_tokenValue = instance.nfc_token();
      if (nfc_tokenValue != null) {
        out.name("nfc_token");
        out.value(nfc_tokenValue);
      } else if (out.getSerializeNulls()) {
        out.name("nfc_token");
        out.nullValue();
      }
      String nfc_noteValue = instance.nfc_note();
      if (nfc_noteValue != null) {
        out.name("nfc_note");
        out.value(nfc_noteValue);
      } else if (out.getSerializeNulls()) {
        out.name("nfc_note");
        out.nullValue();
      }
      String phoneValue = instance.phone();
      if (phoneValue != null) {
        out.name("phone");
        out.value(phoneValue);
      } else if (out.getSerializeNulls()) {
        out.name("phone");
        out.nullValue();
      }
      // A non-null list is always written as an array, even when it is empty, so an empty list
      // produces "department_ids": [] rather than being omitted.
      List<String> department_idsValue = instance.department_ids();
      if (department_idsValue != null) {
        out.name("department_ids");
        out.beginArray();
        for (String item : department_idsValue) {
          out.value(item);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("department_ids");
        out.nullValue();
      }
      // Each role is written by the shared element adapter inside one array. If a list holds a
      // null element, what is written depends on that adapter.
      List<NewAccountRoleInfos> rolesValue = instance.roles();
      if (rolesValue != null) {
        out.name("roles");
        out.beginArray();
        for (NewAccountRoleInfos item : rolesValue) {
          rolesTypeAdapter.write(out, item);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("roles");
        out.nullValue();
      }
      String what_I_doValue = instance.what_I_do();
      if (what_I_doValue != null) {
        out.name("what_I_do");
        out.value(what_I_doValue);
      } else if (out.getSerializeNulls()) {
        out.name("what_I_do");
        out.nullValue();
      }
      String location_idValue = instance.location_id();
      if (location_idValue != null) {
        out.name("location_id");
        out.value(location_idValue);
      } else if (out.getSerializeNulls()) {
        out.name("location_id");
        out.nullValue();
      }
      String aliasValue = instance.alias();
      if (aliasValue != null) {
        out.name("alias");
        out.value(aliasValue);
      } else if (out.getSerializeNulls()) {
        out.name("alias");
        out.nullValue();
      }
      out.endObject();
    }

    /**
     * Starts from a fresh builder on every call, so no values carry over between separate reads.
     */
    private AddAccountParams readAddAccountParams(JsonReader in) throws IOException {
      ImmutableAddAccountParams.Builder builder = ImmutableAddAccountParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Keys are grouped by initial letter, for example 'n' covers nickname, nfc_token and nfc_note,
     * so each key is compared only against names that share its first character. If a key appears
     * twice, each occurrence is passed to the builder in order.
     */
    private void eachAttribute(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("area_code".equals(attributeName)) {
          readInArea_code(in, builder);
          return;
        }
        if ("avatar".equals(attributeName)) {
          readInAvatar(in, builder);
          return;
        }
        if ("alias".equals(attributeName)) {
          readInAlias(in, builder);
          return;
        }
        break;
      case 'd':
        if ("department_ids".equals(attributeName)) {
          readInDepartment_ids(in, builder);
          return;
        }
        break;
      case 'w':
        if ("what_I_do".equals(attributeName)) {
          readInWhat_I_do(in, builder);
          return;
        }
        break;
      case 'e':
        if ("email".equals(attributeName)) {
          readInEmail(in, builder);
          return;
        }
        break;
      case 'f':
        if ("face_id".equals(attributeName)) {
          readInFace_id(in, builder);
          return;
        }
        if ("first_name".equals(attributeName)) {
          readInFirst_name(in, builder);
          return;
        }
        break;
      case 'n':
        if ("nickname".equals(attributeName)) {
          readInNickname(in, builder);
          return;
        }
        if ("nfc_token".equals(attributeName)) {
          readInNfc_token(in, builder);
          return;
        }
        if ("nfc_note".equals(attributeName)) {
          readInNfc_note(in, builder);
          return;
        }
        break;
      case 'p':
        if ("phone".equals(attributeName)) {
          readInPhone(in, builder);
          return;
        }
        break;
      case 'l':
        if ("last_name".equals(attributeName)) {
          readInLast_name(in, builder);
          return;
        }
        if ("location_id".equals(attributeName)) {
          readInLocation_id(in, builder);
          return;
        }
        break;
      case 'r':
        if ("roles".equals(attributeName)) {
          readInRoles(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      // Reached both for unknown keys and for known initial letters whose full name did not match,
      // such as "nfc" or "emails".
      in.skipValue();
    }

    /**
     * Optional string reader used for every nullable field: JSON null is consumed and the builder
     * is left untouched, so the field keeps whatever default the builder has rather than being set
     * explicitly.
     */
    private void readInArea_code(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.area_code(in.nextString());
      }
    }

    private void readInAvatar(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.avatar(in.nextString());
      }
    }

    /**
     * Required, so there is no null branch. A JSON null under "email" makes nextString throw
     * IllegalStateException.
     */
    private void readInEmail(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      builder.email(in.nextString());
    }

    private void readInFace_id(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.face_id(in.nextString());
      }
    }

    private void readInFirst_name(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.first_name(in.nextString());
      }
    }

    private void readInLast_name(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.last_name(in.nextString());
      }
    }

    private void readInNickname(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.nickname(in.nextString());
      }
    }

    private void readInNfc_token(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.nfc_token(in.nextString());
      }
    }

    private void readInNfc_note(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.nfc_note(in.nextString());
      }
    }

    private void readInPhone(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.phone(in.nextString());
      }
    }

    /**
     * Accepts three shapes. JSON null leaves the field unset. An array adds each element in order,
     * and a lone scalar is treated as a one-element list. For example ["d1","d2"] adds two ids,
     * "d1" adds one, and [] adds none.
     */
    private void readInDepartment_ids(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        // Tracks whether any element was added, so that an empty array can still be recorded as an
        // explicitly set empty list.
        boolean isEmpty = true;
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            builder.addDepartment_ids(in.nextString());
            isEmpty = false;
          }
          in.endArray();
        } else if (in.peek() != JsonToken.NULL) {
          builder.addDepartment_ids(in.nextString());
          isEmpty = false;
        } else {
          in.nextNull();
        }
        // For input "department_ids": [] the loop adds nothing, and this call records an empty
        // list on the builder. A JSON null, by contrast, returns early and never reaches this
        // point.
        if (isEmpty) {
          builder.addAllDepartment_ids(Collections.<String>emptyList());
        }
      }
    }

    /**
     * Uses the same three-shape handling as department_ids, except that each element is parsed by
     * rolesTypeAdapter instead of nextString, so each element must be whatever that adapter
     * accepts.
     */
    private void readInRoles(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        boolean isEmpty = true;
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            // Each call to read must consume exactly one array element, so that hasNext correctly
            // detects the closing bracket.
            builder.addRoles(rolesTypeAdapter.read(in));
            isEmpty = false;
          }
          in.endArray();
        } else if (in.peek() != JsonToken.NULL) {
          // A single role object not wrapped in an array is read as a one-element roles list.
          builder.addRoles(rolesTypeAdapter.read(in));
          isEmpty = false;
        } else {
          in.nextNull();
        }
        // An empty "roles": [] still results in an explicitly set, empty roles list on the
        // builder.
        if (isEmpty) {
          builder.addAllRoles(Collections.<NewAccountRoleInfos>emptyList());
        }
      }
    }

    /**
     * The JSON key keeps the mixed-case spelling "what_I_do" exactly. Matching is case-sensitive,
     * so "what_i_do" would be skipped as unknown.
     */
    private void readInWhat_I_do(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.what_I_do(in.nextString());
      }
    }

    private void readInLocation_id(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.location_id(in.nextString());
      }
    }

    private void readInAlias(JsonReader in, ImmutableAddAccountParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.alias(in.nextString());
      }
    }
  }

  /**
   * Maps SignUpParams to an object whose "email", "password" and "username" keys are required and
   * whose "name" key is optional.
   */
  private static class SignUpParamsTypeAdapter extends TypeAdapter<SignUpParams> {
    SignUpParamsTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return SignUpParams.class == type.getRawType() || ImmutableSignUpParams.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, SignUpParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeSignUpParams(out, value);
      }
    }

    @Override
    public SignUpParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readSignUpParams(in);
    }

    /**
     * The three required fields are written with no null checks. Only "name" follows the
     * omit-or-null rule of the serializeNulls setting.
     */
    private void writeSignUpParams(JsonWriter out, SignUpParams instance) throws IOException {
      out.beginObject();
      out.name("email");
      out.value(instance.email());
      out.name("password");
      out.value(instance.password());
      String nameValue = instance.name();
      if (nameValue != null) {
        out.name("name");
        out.value(nameValue);
      } else if (out.getSerializeNulls()) {
        out.name("name");
        out.nullValue();
      }
      out.name("username");
      out.value(instance.username());
      out.endObject();
    }

    private SignUpParams readSignUpParams(JsonReader in) throws IOException {
      ImmutableSignUpParams.Builder builder = ImmutableSignUpParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Keys are dispatched on their first letters 'e', 'p', 'n' and 'u'. Every other key, including
     * misspelled variants, is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableSignUpParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'e':
        if ("email".equals(attributeName)) {
          readInEmail(in, builder);
          return;
        }
        break;
      case 'p':
        if ("password".equals(attributeName)) {
          readInPassword(in, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      case 'u':
        if ("username".equals(attributeName)) {
          readInUsername(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    /**
     * Required fields read with nextString throw IllegalStateException if the JSON value is null
     * or is not a string or number.
     */
    private void readInEmail(JsonReader in, ImmutableSignUpParams.Builder builder) throws IOException {
      builder.email(in.nextString());
    }

    private void readInPassword(JsonReader in, ImmutableSignUpParams.Builder builder) throws IOException {
      builder.password(in.nextString());
    }

    /**
     * A JSON null for "name" is consumed and leaves the builder unset, which mirrors how write
     * omits a null name.
     */
    private void readInName(JsonReader in, ImmutableSignUpParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.name(in.nextString());
      }
    }

    private void readInUsername(JsonReader in, ImmutableSignUpParams.Builder builder) throws IOException {
      builder.username(in.nextString());
    }
  }

  /**
   * Maps PasswordParam to an object with a single "value" key. This is the shape that
   * ChangePasswordParam expects for its password fields when Gson resolves them through this
   * factory.
   */
  private static class PasswordParamTypeAdapter extends TypeAdapter<PasswordParam> {
    PasswordParamTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return PasswordParam.class == type.getRawType() || ImmutablePasswordParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, PasswordParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writePasswordParam(out, value);
      }
    }

    @Override
    public PasswordParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readPasswordParam(in);
    }

    /**
     * Produces {"value": ...}. A null value string is written as a JSON null by JsonWriter.
     */
    private void writePasswordParam(JsonWriter out, PasswordParam instance) throws IOException {
      out.beginObject();
      out.name("value");
      out.value(instance.value());
      out.endObject();
    }

    private PasswordParam readPasswordParam(JsonReader in) throws IOException {
      ImmutablePasswordParam.Builder builder = ImmutablePasswordParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Only the exact key "value" is read. Any other key, including "Value", is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutablePasswordParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'v':
        if ("value".equals(attributeName)) {
          readInValue(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    /**
     * Required, so a JSON null under "value" makes nextString throw IllegalStateException.
     */
    private void readInValue(JsonReader in, ImmutablePasswordParam.Builder builder) throws IOException {
      builder.value(in.nextString());
    }
  }

  /**
   * Maps ResetPasswordParams to an object with a required "new_password" key and an optional
   * "old_password" key, both as plain strings.
   */
  private static class ResetPasswordParamsTypeAdapter extends TypeAdapter<ResetPasswordParams> {
    ResetPasswordParamsTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return ResetPasswordParams.class == type.getRawType() || ImmutableResetPasswordParams.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, ResetPasswordParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeResetPasswordParams(out, value);
      }
    }

    @Override
    public ResetPasswordParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readResetPasswordParams(in);
    }

    /**
     * The new password is written unconditionally. The old password follows the omit-or-null rule
     * of the serializeNulls setting.
     */
    private void writeResetPasswordParams(JsonWriter out, ResetPasswordParams instance) throws IOException {
      out.beginObject();
      out.name("new_password");
      out.value(instance.new_password());
      // Under default Gson settings, serializeNulls is false, so a null old password is left out
      // of the output.
      String old_passwordValue = instance.old_password();
      if (old_passwordValue != null) {
        out.name("old_password");
        out.value(old_passwordValue);
      } else if (out.getSerializeNulls()) {
        out.name("old_password");
        out.nullValue();
      }
      out.endObject();
    }

    private ResetPasswordParams readResetPasswordParams(JsonReader in) throws IOException {
      ImmutableResetPasswordParams.Builder builder = ImmutableResetPasswordParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Both keys are snake_case and are matched exactly. Camel-case forms such as "newPassword" are
     * skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableResetPasswordParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'n':
        if ("new_password".equals(attributeName)) {
          readInNew_password(in, builder);
          return;
        }
        break;
      case 'o':
        if ("old_password".equals(attributeName)) {
          readInOld_password(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    /**
     * Required, so a null or structured JSON value makes nextString throw IllegalStateException.
     */
    private void readInNew_password(JsonReader in, ImmutableResetPasswordParams.Builder builder) throws IOException {
      builder.new_password(in.nextString());
    }

    /**
     * A JSON null is consumed and leaves old_password unset on the builder.
     */
    private void readInOld_password(JsonReader in, ImmutableResetPasswordParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.old_password(in.nextString());
      }
    }
  }

  /**
   * Maps CheckEmailParam to an object with a single required "email" key.
   */
  private static class CheckEmailParamTypeAdapter extends TypeAdapter<CheckEmailParam> {
    CheckEmailParamTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return CheckEmailParam.class == type.getRawType() || ImmutableCheckEmailParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, CheckEmailParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeCheckEmailParam(out, value);
      }
    }

    @Override
    public CheckEmailParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCheckEmailParam(in);
    }

    /**
     * The value is written with no null check, so a null email appears as "email": null.
     */
    private void writeCheckEmailParam(JsonWriter out, CheckEmailParam instance) throws IOException {
      out.beginObject();
      out.name("email");
      out.value(instance.email());
      out.endObject();
    }

    private CheckEmailParam readCheckEmailParam(JsonReader in) throws IOException {
      ImmutableCheckEmailParam.Builder builder = ImmutableCheckEmailParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Only "email" is read. Every other key, including ones beginning with 'e', is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableCheckEmailParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'e':
        if ("email".equals(attributeName)) {
          readInEmail(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    /**
     * nextString turns a numeric JSON value into its text and throws IllegalStateException on
     * null.
     */
    private void readInEmail(JsonReader in, ImmutableCheckEmailParam.Builder builder) throws IOException {
      builder.email(in.nextString());
    }
  }

  /**
   * Maps ChangePasswordParam to an object with an optional string token and two nested password
   * objects, each written and read by a PasswordParam adapter obtained from Gson.
   */
  private static class ChangePasswordParamTypeAdapter extends TypeAdapter<ChangePasswordParam> {
    /**
     * The nested adapters handle whole objects such as {"value": "..."} instead of bare strings,
     * unlike ResetPasswordParams, which uses plain strings under the same key names.
     */
    private final TypeAdapter<PasswordParam> newPasswordTypeAdapter;
    private final TypeAdapter<PasswordParam> oldPasswordTypeAdapter;
    public final PasswordParam newPasswordTypeSample = null;
    public final PasswordParam oldPasswordTypeSample = null;

    /**
     * Both fields receive whatever adapter Gson resolves for PasswordParam. When this factory is
     * registered, that resolves to an adapter that reads and writes the {"value": ...} form.
     */
    ChangePasswordParamTypeAdapter(Gson gson) {
      this.newPasswordTypeAdapter = gson.getAdapter(PasswordParam.class);
      this.oldPasswordTypeAdapter = gson.getAdapter(PasswordParam.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return ChangePasswordParam.class == type.getRawType() || ImmutableChangePasswordParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, ChangePasswordParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeChangePasswordParam(out, value);
      }
    }

    @Override
    public ChangePasswordParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readChangePasswordParam(in);
    }

    /**
     * Java accessor names differ from the JSON keys: changePasswordToken maps to
     * "change_password_token", and newPassword and oldPassword map to "new_password" and
     * "old_password".
     */
    private void writeChangePasswordParam(JsonWriter out, ChangePasswordParam instance) throws IOException {
      out.beginObject();
      // The token follows the omit-or-null rule of the serializeNulls setting.
      String changePasswordTokenValue = instance.changePasswordToken();
      if (changePasswordTokenValue != null) {
        out.name("change_password_token");
        out.value(changePasswordTokenValue);
      } else if (out.getSerializeNulls()) {
        out.name("change_password_token");
        out.nullValue();
      }
      // Both password keys are always written. What appears for a null password depends on the
      // nested adapter, and the PasswordParam adapter in this factory writes a JSON null.
      out.name("new_password");
      newPasswordTypeAdapter.write(out, instance.newPassword());
      out.name("old_password");
      oldPasswordTypeAdapter.write(out, instance.oldPassword());
      out.endObject();
    }

    private ChangePasswordParam readChangePasswordParam(JsonReader in) throws IOException {
      ImmutableChangePasswordParam.Builder builder = ImmutableChangePasswordParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * The three keys begin with distinct letters, 'c', 'n' and 'o', so each branch performs a
     * single string comparison.
     */
    private void eachAttribute(JsonReader in, ImmutableChangePasswordParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      // Only the snake_case key "change_password_token" matches. The Java-style name
      // "changePasswordToken" would be skipped.
      case 'c':
        if ("change_password_token".equals(attributeName)) {
          readInChangePasswordToken(in, builder);
          return;
        }
        break;
      case 'n':
        if ("new_password".equals(attributeName)) {
          readInNewPassword(in, builder);
          return;
        }
        break;
      case 'o':
        if ("old_password".equals(attributeName)) {
          readInOldPassword(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    /**
     * A JSON null leaves the token unset, which mirrors how write omits a null token.
     */
    private void readInChangePasswordToken(JsonReader in, ImmutableChangePasswordParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.changePasswordToken(in.nextString());
      }
    }

    /**
     * No null branch here. A JSON null is handed to the nested adapter, and the PasswordParam
     * adapter in this factory consumes it and returns null, which is then passed to the builder.
     */
    private void readInNewPassword(JsonReader in, ImmutableChangePasswordParam.Builder builder) throws IOException {
      builder.newPassword(newPasswordTypeAdapter.read(in));
    }

    /**
     * Reads the old password the same way as the new one, and a JSON null is likewise passed to
     * the builder as the nested adapter's result.
     */
    private void readInOldPassword(JsonReader in, ImmutableChangePasswordParam.Builder builder) throws IOException {
      builder.oldPassword(oldPasswordTypeAdapter.read(in));
    }
  }

  /**
   * Maps LoginParams to an object with required "username" and "password" keys and an optional
   * "second_domain" key.
   */
  private static class LoginParamsTypeAdapter extends TypeAdapter<LoginParams> {
    LoginParamsTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return LoginParams.class == type.getRawType() || ImmutableLoginParams.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, LoginParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeLoginParams(out, value);
      }
    }

    @Override
    public LoginParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readLoginParams(in);
    }

    /**
     * The credentials are written first and unconditionally. second_domain follows the
     * omit-or-null rule of the serializeNulls setting.
     */
    private void writeLoginParams(JsonWriter out, LoginParams instance) throws IOException {
      out.beginObject();
      out.name("username");
      out.value(instance.username());
      out.name("password");
      out.value(instance.password());
      // With default Gson settings, a login with no second domain produces only the username and
      // password keys.
      String second_domainValue = instance.second_domain();
      if (second_domainValue != null) {
        out.name("second_domain");
        out.value(second_domainValue);
      } else if (out.getSerializeNulls()) {
        out.name("second_domain");
        out.nullValue();
      }
      out.endObject();
    }

    private LoginParams readLoginParams(JsonReader in) throws IOException {
      ImmutableLoginParams.Builder builder = ImmutableLoginParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Keys are dispatched on 'u', 'p' and 's'. Everything else, including nested objects, is
     * skipped whole by skipValue.
     */
    private void eachAttribute(JsonReader in, ImmutableLoginParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'u':
        if ("username".equals(attributeName)) {
          readInUsername(in, builder);
          return;
        }
        break;
      case 'p':
        if ("password".equals(attributeName)) {
          readInPassword(in, builder);
          return;
        }
        break;
      case 's':
        if ("second_domain".equals(attributeName)) {
          readInSecond_domain(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    /**
     * Required, so a numeric username such as 1001 is accepted and stored as "1001", while a JSON
     * null throws IllegalStateException.
     */
    private void readInUsername(JsonReader in, ImmutableLoginParams.Builder builder) throws IOException {
      builder.username(in.nextString());
    }

    private void readInPassword(JsonReader in, ImmutableLoginParams.Builder builder) throws IOException {
      builder.password(in.nextString());
    }

    /**
     * A JSON null is consumed and leaves second_domain unset on the builder.
     */
    private void readInSecond_domain(JsonReader in, ImmutableLoginParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.second_domain(in.nextString());
      }
    }
  }

  /**
   * Maps UpdateAccountInfoParams to an object made up entirely of optional string fields.
   */
  private static class UpdateAccountInfoParamsTypeAdapter extends TypeAdapter<UpdateAccountInfoParams> {
    UpdateAccountInfoParamsTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return UpdateAccountInfoParams.class == type.getRawType() || ImmutableUpdateAccountInfoParams.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, UpdateAccountInfoParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeUpdateAccountInfoParams(out, value);
      }
    }

    @Override
    public UpdateAccountInfoParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readUpdateAccountInfoParams(in);
    }

    /**
     * Because every field is optional, a value whose fields are all null is written as {} under
     * default settings, or as nine explicit nulls when serializeNulls is on.
     */
    private void writeUpdateAccountInfoParams(JsonWriter out, UpdateAccountInfoParams instance) throws IOException {
      out.beginObject();
      String area_codeValue = instance.area_code();
      if (area_codeValue != null) {
        out.name("area_code");
        out.value(area_codeValue);
      } else if (out.getSerializeNulls()) {
        out.name("area_code");
        out.nullValue();
      }
      String nameValue = instance.name();
      if (nameValue != null) {
        out.name("name");
        out.value(nameValue);
      } else if (out.getSerializeNulls()) {
        out.name("name");
        out.nullValue();
      }
      String phoneValue = instance.phone();
      if (phoneValue != null) {
        out.name("phone");
        out.value(phoneValue);
      } else if (out.getSerializeNulls()) {
        out.name("phone");
        out.nullValue();
      }
      String first_nameValue = instance.first_name();
      if (first_nameValue != null) {
        out.name("first_name");
        out.value(first_nameValue);
      } else if (out.getSerializeNulls()) {
        out.name("first_name");
        out.nullValue();
      }
      String last_nameValue = instance.last_name();
      if (last_nameValue != null) {
        out.name("last_name");
        out.value(last_nameValue);
      } else if (out.getSerializeNulls()) {
        out.name("last_name");
        out.nullValue();
      }
      String what_I_doValue = instance.what_I_do();
      if (what_I_doValue != null) {
        out.name("what_I_do");
        out.value(what_I_doValue);
      } else if (out.getSerializeNulls()) {
        out.name("what_I_do");
        out.nullValue();
      }
      String location_idValue = instance.location_id();
      if (location_idValue != null) {
        out.name("location_id");
        out.value(location_idValue);
      } else if (out.getSerializeNulls()) {
        out.name("location_id");
        out.nullValue();
      }
      String aliasValue = instance.alias();
      if (aliasValue != null) {
        out.name("alias");
        out.value(aliasValue);
      } else if (out.getSerializeNulls()) {
        out.name("alias");
        out.nullValue();
      }
      // worker_id is written last. Its position does not matter on reading, because keys are
      // matched by name.
      String worker_idValue = instance.worker_id();
      if (worker_idValue != null) {
        out.name("worker_id");
        out.value(worker_idValue);
      } else if (out.getSerializeNulls()) {
        out.name("worker_id");
        out.nullValue();
      }
      out.endObject();
    }

    /**
     * Because every field is optional, an empty JSON object {} reads into a builder on which no
     * setters were called before build.
     */
    private UpdateAccountInfoParams readUpdateAccountInfoParams(JsonReader in) throws IOException {
      ImmutableUpdateAccountInfoParams.Builder builder = ImmutableUpdateAccountInfoParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Two groups share an initial letter: 'a' holds area_code and alias, and 'w' holds what_I_do
     * and worker_id. Within each group the names are tried in sequence before falling through to
     * skipValue.
     */
    private void eachAttribute(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // The 'l' case tests last_name before location_id, but because the comparisons are exact,
      // their order does not affect which reader runs.
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("area_code".equals(attributeName)) {
          readInArea_code(in, builder);
          return;
        }
        if ("alias".equals(attributeName)) {
          readInAlias(in, builder);
          return;
        }
        break;
      case 'w':
        if ("what_I_do".equals(attributeName)) {
          readInWhat_I_do(in, builder);
          return;
        }
        if ("worker_id".equals(attributeName)) {
          readInWorker_id(in, builder);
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
        if ("phone".equals(attributeName)) {
          readInPhone(in, builder);
          return;
        }
        break;
      case 'f':
        if ("first_name".equals(attributeName)) {
          readInFirst_name(in, builder);
          return;
        }
        break;
      case 'l':
        if ("last_name".equals(attributeName)) {
          readInLast_name(in, builder);
          return;
        }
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

    /**
     * Each optional reader in this adapter treats JSON null as "leave unset" and otherwise stores
     * the string, or the text form of a number, via nextString.
     */
    private void readInArea_code(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.area_code(in.nextString());
      }
    }

    private void readInName(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.name(in.nextString());
      }
    }

    private void readInPhone(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.phone(in.nextString());
      }
    }

    private void readInFirst_name(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.first_name(in.nextString());
      }
    }

    private void readInLast_name(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.last_name(in.nextString());
      }
    }

    private void readInWhat_I_do(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.what_I_do(in.nextString());
      }
    }

    private void readInLocation_id(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.location_id(in.nextString());
      }
    }

    private void readInAlias(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.alias(in.nextString());
      }
    }

    /**
     * Input such as "worker_id": 42 is stored as the string "42", and "worker_id": null leaves the
     * field unset.
     */
    private void readInWorker_id(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.worker_id(in.nextString());
      }
    }
  }
}
