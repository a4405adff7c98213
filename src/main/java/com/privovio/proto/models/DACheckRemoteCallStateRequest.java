/*
 * Holds an immutable protobuf message with a required request_id and an optional device_id, plus
 * unknown fields kept from decoding. The Builder is the validation point: build() throws when
 * request_id is null, and ADAPTER.decode routes every parsed tag through a Builder before calling
 * build(), so a decoded instance always carries request_id. ADAPTER writes tag 1, then tag 2 when
 * present, then the kept unknown bytes. Its redact drops only those unknown bytes.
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

@SuppressWarnings({"UnusedDeclaration", "unused", "deprecation"})
public final class DACheckRemoteCallStateRequest extends Message<DACheckRemoteCallStateRequest, DACheckRemoteCallStateRequest.Builder> {

  // Neither default is applied by decode; an absent device_id stays null.
  public static final String DEFAULT_DEVICE_ID = "";
  public static final String DEFAULT_REQUEST_ID = "";
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<DACheckRemoteCallStateRequest> ADAPTER = new ProtoAdapter_DACheckRemoteCallStateRequest();

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String request_id;

  // Optional: build() accepts null here and encoding skips tag 2 when it is null.
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_id;

  public DACheckRemoteCallStateRequest(String request_id, String device_id) {
    this(request_id, device_id, ByteString.EMPTY);
  }

  public DACheckRemoteCallStateRequest(String request_id, String device_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_id = request_id;
    this.device_id = device_id;
  }

  // Copies both fields and the unknown bytes so an unchanged rebuild is equal to this message.
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_id = request_id;
    builder.device_id = device_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DACheckRemoteCallStateRequest)) return false;
    DACheckRemoteCallStateRequest o = (DACheckRemoteCallStateRequest) other;
    // Messages that differ only in unrecognized tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(request_id, o.request_id)
        && Internal.equals(device_id, o.device_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 marks the cached hash as not yet computed, so a real hash of 0 is recomputed on every
    // call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_id != null) builder.append(", request_id=").append(request_id);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    // Drops the leading ", " of the first appended field; with only request_id "r1" the result is
    // "DACheckRemoteCallStateRequest{request_id=r1}".
    return builder.replace(0, 2, "DACheckRemoteCallStateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DACheckRemoteCallStateRequest, Builder> {
    public String request_id;

    public String device_id;

    public Builder() {
    }

    public Builder request_id(String request_id) {
      this.request_id = request_id;
      return this;
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    @Override
    public DACheckRemoteCallStateRequest build() {
      // The one required field; device_id may stay null.
      if (request_id == null) {
        throw Internal.missingRequiredFields(request_id, "request_id");
      }
      return new DACheckRemoteCallStateRequest(request_id, device_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DACheckRemoteCallStateRequest extends ProtoAdapter<DACheckRemoteCallStateRequest> {
    ProtoAdapter_DACheckRemoteCallStateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DACheckRemoteCallStateRequest.class);
    }

    @Override
    public int encodedSize(DACheckRemoteCallStateRequest value) {
      // request_id "r-7" adds one key byte, one length byte and three data bytes, 5 in all, while
      // a null device_id adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_id)
          + (value.device_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DACheckRemoteCallStateRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_id);
      // Unknown bytes follow the known tags so a decoded message re-encodes with them kept.
      if (value.device_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DACheckRemoteCallStateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag reports -1 at the end of this message; a repeated tag keeps its last
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.request_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 and 2 are read by wire type and kept rather than discarded.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage, which any enclosing message's reading relies on.
      reader.endMessage(token);
      // Throws if tag 1 was absent from the input.
      return builder.build();
    }

    @Override
    public DACheckRemoteCallStateRequest redact(DACheckRemoteCallStateRequest value) {
      Builder builder = value.newBuilder();
      // Keeps both known fields, so request_id still satisfies build().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
