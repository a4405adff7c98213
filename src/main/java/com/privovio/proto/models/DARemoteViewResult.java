/*
 * Defines an immutable Wire protobuf message pairing a required int32 code with an optional msg
 * string. Builder.build() rejects a null code, and the nested adapter's decode ends in build(), so
 * input lacking tag 1 fails to decode. encodedSize and encode apply the same rule to msg, skipping
 * it when null, and both append unknown fields kept from decoding.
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

public final class DARemoteViewResult extends Message<DARemoteViewResult, DARemoteViewResult.Builder> {
  public static final ProtoAdapter<DARemoteViewResult> ADAPTER = new ProtoAdapter_DARemoteViewResult();

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults; a missing msg is left null rather than set to the empty string.
   */
  public static final Integer DEFAULT_CODE = 0;

  public static final String DEFAULT_MSG = "";

  /**
   * Boxed: null means unset and build() throws on it, so 0 here is a real value, not absence.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg;

  public DARemoteViewResult(Integer code, String msg) {
    this(code, msg, ByteString.EMPTY);
  }

  public DARemoteViewResult(Integer code, String msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.msg = msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.msg = msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DARemoteViewResult)) return false;
    DARemoteViewResult o = (DARemoteViewResult) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(code, o.code)
        && Internal.equals(msg, o.msg);
  }

  @Override
  public int hashCode() {
    // Cached in the base class; a computed result of 0 cannot be told apart from not computed and
    // is recomputed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With code 3 and a running result of 1, this gives 1*37 + 3 = 40, since Integer.hashCode is
      // the value itself.
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code != null) builder.append(", code=").append(code);
    if (msg != null) builder.append(", msg=").append(msg);
    // A code of 200 with no msg prints "DARemoteViewResult{code=200}", since replace swaps the
    // leading ", " for the prefix.
    return builder.replace(0, 2, "DARemoteViewResult{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DARemoteViewResult, Builder> {
    public Integer code;

    public String msg;

    public Builder() {
    }

    public Builder code(Integer code) {
      this.code = code;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    @Override
    public DARemoteViewResult build() {
      if (code == null) {
        throw Internal.missingRequiredFields(code, "code");
      }
      return new DARemoteViewResult(code, msg, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DARemoteViewResult extends ProtoAdapter<DARemoteViewResult> {
    ProtoAdapter_DARemoteViewResult() {
      super(FieldEncoding.LENGTH_DELIMITED, DARemoteViewResult.class);
    }

    @Override
    public int encodedSize(DARemoteViewResult value) {
      int size = 0;
      // INT32 is a varint: code 0 costs one key byte plus one value byte, 2 in all, while any
      // negative code is sign-extended to ten value bytes, 11 in all.
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.code);
      size += value.msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, DARemoteViewResult value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
      // msg is written only when non-null, matching encodedSize so the two agree on length.
      if (value.msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DARemoteViewResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.msg(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are kept with their wire type and value so re-encoding writes them back.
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
    public DARemoteViewResult redact(DARemoteViewResult value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; code and msg are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
