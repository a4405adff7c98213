/*
 * Defines an immutable protobuf message with two required strings at tags 1 and 2 and an optional
 * int32 at tag 3, together with its Builder and adapter. The adapter decodes by filling a Builder
 * tag by tag, and build() then enforces the two required fields. Encoding writes the fields in tag
 * order, skips tag 3 when it is null, and appends any unknown fields kept from decoding.
 * encodedSize mirrors encode term for term, so a change to one must be made in the other.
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

public final class DABtOpenDoorV2Request extends Message<DABtOpenDoorV2Request, DABtOpenDoorV2Request.Builder> {
  public static final ProtoAdapter<DABtOpenDoorV2Request> ADAPTER = new ProtoAdapter_DABtOpenDoorV2Request();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOKEN_DATA = "";

  public static final String DEFAULT_WORKER_ID = "";

  public static final Integer DEFAULT_BT_TYPE = -1;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String token_data;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String worker_id;

  /**
   * A null here means tag 3 is absent; it is left null rather than set to DEFAULT_BT_TYPE.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer bt_type;

  public DABtOpenDoorV2Request(String token_data, String worker_id, Integer bt_type) {
    this(token_data, worker_id, bt_type, ByteString.EMPTY);
  }

  public DABtOpenDoorV2Request(String token_data, String worker_id, Integer bt_type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token_data = token_data;
    this.worker_id = worker_id;
    this.bt_type = bt_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token_data = token_data;
    builder.worker_id = worker_id;
    builder.bt_type = bt_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DABtOpenDoorV2Request)) return false;
    DABtOpenDoorV2Request o = (DABtOpenDoorV2Request) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(token_data, o.token_data)
        && Internal.equals(worker_id, o.worker_id)
        && Internal.equals(bt_type, o.bt_type);
  }

  @Override
  public int hashCode() {
    // Starts from the unknown fields and then folds in each field in declaration order,
    // multiplying by 37 at each step; a null field adds 0. The result is cached in the inherited
    // field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token_data != null ? token_data.hashCode() : 0);
      result = result * 37 + (worker_id != null ? worker_id.hashCode() : 0);
      result = result * 37 + (bt_type != null ? bt_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token_data != null) builder.append(", token_data=").append(token_data);
    if (worker_id != null) builder.append(", worker_id=").append(worker_id);
    if (bt_type != null) builder.append(", bt_type=").append(bt_type);
    // Absent fields are left out, so token_data "t", worker_id "w" and a null bt_type print as
    // DABtOpenDoorV2Request{token_data=t, worker_id=w}, with the token text in full.
    return builder.replace(0, 2, "DABtOpenDoorV2Request{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DABtOpenDoorV2Request, Builder> {
    public String token_data;

    public String worker_id;

    public Integer bt_type;

    public Builder() {
    }

    public Builder token_data(String token_data) {
      this.token_data = token_data;
      return this;
    }

    public Builder worker_id(String worker_id) {
      this.worker_id = worker_id;
      return this;
    }

    public Builder bt_type(Integer bt_type) {
      this.bt_type = bt_type;
      return this;
    }

    @Override
    public DABtOpenDoorV2Request build() {
      // Both value-name pairs are passed, so one exception can name each required field that is
      // null. Empty strings count as set.
      if (token_data == null
          || worker_id == null) {
        throw Internal.missingRequiredFields(token_data, "token_data",
            worker_id, "worker_id");
      }
      return new DABtOpenDoorV2Request(token_data, worker_id, bt_type, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DABtOpenDoorV2Request extends ProtoAdapter<DABtOpenDoorV2Request> {
    ProtoAdapter_DABtOpenDoorV2Request() {
      super(FieldEncoding.LENGTH_DELIMITED, DABtOpenDoorV2Request.class);
    }

    @Override
    public int encodedSize(DABtOpenDoorV2Request value) {
      // The bt_type term is 0 when the field is null, which matches the guarded write in encode;
      // the sizes must agree exactly.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token_data)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.worker_id)
          + (value.bt_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.bt_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DABtOpenDoorV2Request value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token_data);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.worker_id);
      if (value.bt_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.bt_type);
      // Unknown fields are appended after the known ones, whatever their tag numbers.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DABtOpenDoorV2Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value in the builder, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token_data(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.worker_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.bt_type(ProtoAdapter.INT32.decode(reader)); break;
          // Unrecognised tags are decoded with the raw adapter for their wire type and kept as
          // unknown fields.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Ends the message with the token from beginMessage; decode and the token must be used as a
      // pair.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DABtOpenDoorV2Request redact(DABtOpenDoorV2Request value) {
      // No field is marked redacted, so only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
