/*
 * Supplies Gson with an adapter that writes PermissionGroup values as a JSON object with id and
 * name. It reads that object back into an ImmutablePermissionGroup through its builder. Gson calls
 * create for each type it needs, and this factory answers only for PermissionGroup and its
 * immutable class.
 */
package com.privovio.data.models.device;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "ALL"})
public final class GsonAdaptersDevice implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Returning null for any other type lets Gson try its remaining factories.
    if (PermissionGroupTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new PermissionGroupTypeAdapter(gson);
    }
    return null;
  }

  @Override
  public String toString() {
    return "GsonAdaptersDevice(PermissionGroup)";
  }

  private static class PermissionGroupTypeAdapter extends TypeAdapter<PermissionGroup> {
    PermissionGroupTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      // Compares raw types exactly, so other PermissionGroup implementations are not matched.
      return PermissionGroup.class == type.getRawType() || ImmutablePermissionGroup.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, PermissionGroup value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writePermissionGroup(out, value);
      }
    }

    @Override
    public PermissionGroup read(JsonReader in) throws IOException {
      // A JSON null is consumed and becomes a Java null, so the reader moves past it.
      JsonToken peek = in.peek();
      if (peek == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readPermissionGroup(in);
    }

    private void writePermissionGroup(JsonWriter out, PermissionGroup instance) throws IOException {
      // Writes id before name; the reader does not depend on that order.
      out.beginObject();
      out.name("id");
      out.value(instance.id());
      out.name("name");
      out.value(instance.name());
      out.endObject();
    }

    private PermissionGroup readPermissionGroup(JsonReader in) throws IOException {
      ImmutablePermissionGroup.Builder builder = ImmutablePermissionGroup.builder();
      // Handles each key in turn until the object ends. A missing id or name makes builder.build
      // throw IllegalStateException naming it.
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutablePermissionGroup.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Switches on the first character as a quick filter, then confirms the exact key. Unknown
      // keys, or near misses such as identifier, fall through to skipValue and are ignored.
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("id".equals(attributeName)) {
          readInId(in, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      default:
      }
      in.skipValue();
    }

    private void readInId(JsonReader in, ImmutablePermissionGroup.Builder builder) throws IOException {
      // nextString also accepts a JSON number and returns its text, while a JSON null or an object
      // makes it throw.
      builder.id(in.nextString());
    }

    private void readInName(JsonReader in, ImmutablePermissionGroup.Builder builder) throws IOException {
      builder.name(in.nextString());
    }
  }
}
