/*
 * Defines an immutable protobuf message holding a worker ID and worker name, both required,
 * together with its builder and binary adapter. A Builder collects the two values and build()
 * throws if either is missing. The nested adapter encodes tag 1 then tag 2 and decodes by feeding
 * a new Builder, so decoded input passes the same required check. Unrecognised tags are kept as
 * raw unknown fields that newBuilder, equals, hashCode and encoding preserve.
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

public final class OperatorProfile extends Message<OperatorProfile, OperatorProfile.Builder> {
  /**
   * Shared adapter passed to the base Message by the constructor; encoding and decoding of every
   * instance run through it.
   */
  public static final ProtoAdapter<OperatorProfile> ADAPTER = new ProtoAdapter_OperatorProfile();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_WORKER_ID = "";

  public static final String DEFAULT_WORKER_NAME = "";

  /**
   * Both fields are required by build(), yet the constructors accept null without checking.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String worker_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String worker_name;

  public OperatorProfile(String worker_id, String worker_name) {
    this(worker_id, worker_name, ByteString.EMPTY);
  }

  /**
   * Stores the fields as given; the unknown-field bytes are held by the base class and returned by
   * unknownFields().
   */
  public OperatorProfile(String worker_id, String worker_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.worker_id = worker_id;
    this.worker_name = worker_name;
  }

  @Override
  public Builder newBuilder() {
    // Copying the unknown bytes into the builder keeps extra data from the original input when the
    // message is rebuilt.
    Builder builder = new Builder();
    builder.worker_id = worker_id;
    builder.worker_name = worker_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OperatorProfile)) return false;
    OperatorProfile o = (OperatorProfile) other;
    // Unknown-field bytes are compared too, so matching IDs and names are not enough for equality.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(worker_id, o.worker_id)
        && Internal.equals(worker_name, o.worker_name);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base-class field, with zero read as not yet computed, so a true
    // zero hash is recomputed every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (worker_id != null ? worker_id.hashCode() : 0);
      result = result * 37 + (worker_name != null ? worker_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (worker_id != null) builder.append(", worker_id=").append(worker_id);
    if (worker_name != null) builder.append(", worker_name=").append(worker_name);
    // The first appended part starts with ", ", which the replace turns into "OperatorProfile{",
    // giving e.g. "OperatorProfile{worker_id=7, worker_name=Ann}".
    return builder.replace(0, 2, "OperatorProfile{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OperatorProfile, Builder> {
    public String worker_id;

    public String worker_name;

    public Builder() {
    }

    public Builder worker_id(String worker_id) {
      this.worker_id = worker_id;
      return this;
    }

    public Builder worker_name(String worker_name) {
      this.worker_name = worker_name;
      return this;
    }

    @Override
    public OperatorProfile build() {
      // Both required values are checked at once so the error can list each missing field.
      if (worker_id == null
          || worker_name == null) {
        throw Internal.missingRequiredFields(worker_id, "worker_id",
            worker_name, "worker_name");
      }
      return new OperatorProfile(worker_id, worker_name, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OperatorProfile extends ProtoAdapter<OperatorProfile> {
    ProtoAdapter_OperatorProfile() {
      super(FieldEncoding.LENGTH_DELIMITED, OperatorProfile.class);
    }

    @Override
    public int encodedSize(OperatorProfile value) {
      // No null guard here since both fields are required; a worker ID "ab" costs one key byte,
      // one length byte and two data bytes, 4 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.worker_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.worker_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OperatorProfile value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.worker_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.worker_name);
      // Unknown bytes are written after the known fields, matching the size counted in
      // encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OperatorProfile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag reports -1 at the end of the message; a repeated tag keeps only the
      // last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.worker_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.worker_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded by wire type and kept on the builder so they are
            // written back on re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // If the input lacked either tag, build() throws instead of returning a message with a
      // missing field.
      return builder.build();
    }

    @Override
    public OperatorProfile redact(OperatorProfile value) {
      // Redaction removes only the unknown fields; the worker ID and name are kept as they were.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
