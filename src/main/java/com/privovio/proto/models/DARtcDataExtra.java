/*
 * Holds one pair of strings, a required key and a value that may be null, and converts it to and
 * from protobuf bytes with the Wire library. DARtcData encodes and decodes its repeated extras
 * through the ADAPTER here and passes it to Internal.redactElements when redacting. Builder
 * gathers the two strings and build() rejects a missing key, which also covers decoded input since
 * decode ends with build(). Tags other than 1 and 2 survive a decode as unknown fields and are
 * written back by encode.
 */
package com.privovio.proto.models;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DARtcDataExtra extends Message<DARtcDataExtra, DARtcDataExtra.Builder> {
  public static final ProtoAdapter<DARtcDataExtra> ADAPTER = new ProtoAdapter_DARtcDataExtra();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_VALUE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  public DARtcDataExtra(String key, String value) {
    this(key, value, ByteString.EMPTY);
  }

  public DARtcDataExtra(String key, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Unlike Builder.build(), this constructor does not reject a null key.
    this.key = key;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key = key;
    builder.value = value;
    // Unknown fields are carried into the builder so that build() keeps them unless redact clears
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DARtcDataExtra)) return false;
    DARtcDataExtra o = (DARtcDataExtra) other;
    // Unknown fields take part in equality along with key and value.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(key, o.key)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not computed yet; a hash that
    // really equals 0 is recomputed each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key != null ? key.hashCode() : 0);
      // With unknown-field hash u, key hash k and a null value, the result is (u * 37 + k) * 37,
      // since a null value adds 0.
      result = result * 37 + (value != null ? value.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (key != null) builder.append(", key=").append(key);
    if (value != null) builder.append(", value=").append(value);
    // A null value is left out, so key "a" with no value prints as "DARtcDataExtra{key=a}".
    return builder.replace(0, 2, "DARtcDataExtra{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DARtcDataExtra, Builder> {
    public String key;

    public String value;

    public Builder() {
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public DARtcDataExtra build() {
      if (key == null) {
        // The exception comes from Internal.missingRequiredFields, built from the name of the null
        // field.
        throw Internal.missingRequiredFields(key, "key");
      }
      return new DARtcDataExtra(key, value, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DARtcDataExtra extends ProtoAdapter<DARtcDataExtra> {
    ProtoAdapter_DARtcDataExtra() {
      super(FieldEncoding.LENGTH_DELIMITED, DARtcDataExtra.class);
    }

    @Override
    public int encodedSize(DARtcDataExtra value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DARtcDataExtra value) throws IOException {
      // The key is written without a null check because it is required.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      if (value.value != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DARtcDataExtra decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.key(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            // A repeated tag 2 overwrites the earlier value, so the last one read wins.
            builder.value(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Unrecognised tags are read raw using the encoding found on the wire and kept, so
            // they are not lost on re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Input with no tag 1 makes build() throw here.
      return builder.build();
    }

    @Override
    public DARtcDataExtra redact(DARtcDataExtra value) {
      Builder builder = value.newBuilder();
      // Key and value are kept unchanged; only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
