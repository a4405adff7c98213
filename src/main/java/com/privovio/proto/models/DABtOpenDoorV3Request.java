/*
 * Defines an immutable protobuf message with a required bytes token at tag 1 and an optional int32
 * at tag 3, together with its Builder and adapter. Decoding handles only tags 1 and 3, so a tag 2
 * from a sender is kept as an unknown field instead of being read. build() requires the token, and
 * encoding writes the token, then bt_type if present, then the stored unknown bytes.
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

public final class DABtOpenDoorV3Request extends Message<DABtOpenDoorV3Request, DABtOpenDoorV3Request.Builder> {
  public static final ProtoAdapter<DABtOpenDoorV3Request> ADAPTER = new ProtoAdapter_DABtOpenDoorV3Request();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_TOKEN_DATA = ByteString.EMPTY;

  public static final Integer DEFAULT_BT_TYPE = -1;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString token_data;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer bt_type;

  /**
   * Leaves unknownFields empty, so only decoding or a Builder carrying unknown fields produces a
   * message that re-emits extra tags.
   */
  public DABtOpenDoorV3Request(ByteString token_data, Integer bt_type) {
    this(token_data, bt_type, ByteString.EMPTY);
  }

  public DABtOpenDoorV3Request(ByteString token_data, Integer bt_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token_data = token_data;
    this.bt_type = bt_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token_data = token_data;
    builder.bt_type = bt_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DABtOpenDoorV3Request)) return false;
    DABtOpenDoorV3Request o = (DABtOpenDoorV3Request) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(token_data, o.token_data)
        && Internal.equals(bt_type, o.bt_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Hashes the token bytes by content, so two messages with equal token bytes and bt_type hash
      // alike.
      result = result * 37 + (token_data != null ? token_data.hashCode() : 0);
      result = result * 37 + (bt_type != null ? bt_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token_data != null) builder.append(", token_data=").append(token_data);
    if (bt_type != null) builder.append(", bt_type=").append(bt_type);
    return builder.replace(0, 2, "DABtOpenDoorV3Request{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DABtOpenDoorV3Request, Builder> {
    public ByteString token_data;

    public Integer bt_type;

    public Builder() {
    }

    public Builder token_data(ByteString token_data) {
      this.token_data = token_data;
      return this;
    }

    public Builder bt_type(Integer bt_type) {
      this.bt_type = bt_type;
      return this;
    }

    @Override
    public DABtOpenDoorV3Request build() {
      // Only null fails this check; an empty ByteString satisfies the required field.
      if (token_data == null) {
        throw Internal.missingRequiredFields(token_data, "token_data");
      }
      return new DABtOpenDoorV3Request(token_data, bt_type, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DABtOpenDoorV3Request extends ProtoAdapter<DABtOpenDoorV3Request> {
    ProtoAdapter_DABtOpenDoorV3Request() {
      super(FieldEncoding.LENGTH_DELIMITED, DABtOpenDoorV3Request.class);
    }

    @Override
    public int encodedSize(DABtOpenDoorV3Request value) {
      // The token term is always counted, while bt_type adds bytes only when it is set. This must
      // match the writes in encode.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.token_data)
          + (value.bt_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.bt_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DABtOpenDoorV3Request value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.token_data);
      if (value.bt_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.bt_type);
      // Unknown-field bytes go last, so a tag 2 kept from decoding is written after tag 3.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DABtOpenDoorV3Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 or tag 3 replaces the earlier value, so the last one read is kept.
          case 1: builder.token_data(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.bt_type(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message with the token from beginMessage before the builder checks the required
      // field.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DABtOpenDoorV3Request redact(DABtOpenDoorV3Request value) {
      Builder builder = value.newBuilder();
      // Redaction keeps the token and bt_type and clears only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
