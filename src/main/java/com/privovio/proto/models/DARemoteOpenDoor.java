/*
 * Defines an immutable Wire protobuf message of three strings, with worker_id and worker_name
 * required and device_id optional. Builder.build() rejects a null required field, and newBuilder()
 * copies an instance back into a Builder. The nested adapter converts to and from wire bytes:
 * encodedSize and encode must agree field for field, and decode fills a Builder tag by tag and
 * ends in build(), so input missing a required field fails. Unrecognized tags are kept and written
 * back on encode.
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

public final class DARemoteOpenDoor extends Message<DARemoteOpenDoor, DARemoteOpenDoor.Builder> {
  public static final ProtoAdapter<DARemoteOpenDoor> ADAPTER = new ProtoAdapter_DARemoteOpenDoor();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_WORKER_ID = "";

  public static final String DEFAULT_WORKER_NAME = "";

  public static final String DEFAULT_DEVICE_ID = "";

  /**
   * Required: Builder.build() throws while it is null, so every built or decoded message has it.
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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_id;

  public DARemoteOpenDoor(String worker_id, String worker_name, String device_id) {
    this(worker_id, worker_name, device_id, ByteString.EMPTY);
  }

  public DARemoteOpenDoor(String worker_id, String worker_name, String device_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.worker_id = worker_id;
    this.worker_name = worker_name;
    this.device_id = device_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.worker_id = worker_id;
    builder.worker_name = worker_name;
    builder.device_id = device_id;
    // Copying the unknown fields lets a rebuilt message keep them; redact depends on this copy and
    // then clears them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DARemoteOpenDoor)) return false;
    DARemoteOpenDoor o = (DARemoteOpenDoor) other;
    // Unknown fields count, so messages with equal strings but different unrecognized bytes are
    // unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(worker_id, o.worker_id)
        && Internal.equals(worker_name, o.worker_name)
        && Internal.equals(device_id, o.device_id);
  }

  @Override
  public int hashCode() {
    // Cached in the base class field; 0 means not yet computed, so a hash that truly comes out as
    // 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0: a
      // running 2 and a worker_id hashing to 5 give 79.
      result = result * 37 + (worker_id != null ? worker_id.hashCode() : 0);
      result = result * 37 + (worker_name != null ? worker_name.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (worker_id != null) builder.append(", worker_id=").append(worker_id);
    if (worker_name != null) builder.append(", worker_name=").append(worker_name);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    // replace swaps the leading ", " for the prefix, so with only worker_id "w1" set the result is
    // "DARemoteOpenDoor{worker_id=w1}".
    return builder.replace(0, 2, "DARemoteOpenDoor{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DARemoteOpenDoor, Builder> {
    public String worker_id;

    public String worker_name;

    public String device_id;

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

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    @Override
    public DARemoteOpenDoor build() {
      if (worker_id == null
          || worker_name == null) {
        throw Internal.missingRequiredFields(worker_id, "worker_id",
            worker_name, "worker_name");
      }
      return new DARemoteOpenDoor(worker_id, worker_name, device_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DARemoteOpenDoor extends ProtoAdapter<DARemoteOpenDoor> {
    ProtoAdapter_DARemoteOpenDoor() {
      super(FieldEncoding.LENGTH_DELIMITED, DARemoteOpenDoor.class);
    }

    @Override
    public int encodedSize(DARemoteOpenDoor value) {
      int size = 0;
      // Required fields are sized with no null check; a 3-character worker_id takes one key byte,
      // one length byte and three bytes of text, 5 in all.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.worker_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.worker_name);
      // The null checks here must mirror encode, or the length written ahead of this message would
      // not match its bytes.
      size += value.device_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_id) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, DARemoteOpenDoor value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.worker_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.worker_name);
      if (value.device_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DARemoteOpenDoor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the message's end; a repeated tag overwrites the earlier value, so the
      // last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.worker_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.worker_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The peeked wire type picks the raw adapter, so the unknown field is kept with its
            // value and re-encoded unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DARemoteOpenDoor redact(DARemoteOpenDoor value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; the three declared fields stay, as none is marked
      // redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
