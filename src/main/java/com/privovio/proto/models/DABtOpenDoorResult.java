/*
 * Defines an immutable protobuf message with one required enum field at tag 1, together with that
 * enum, a mutable Builder and the adapter that serializes the message. Decoding fills a Builder
 * from the reader and keeps unrecognised tags, and unrecognised enum numbers, as unknown fields.
 * build() then rejects any message whose result was never set. Encoding writes the result first
 * and then the stored unknown-field bytes, so a decode and re-encode keeps fields this code does
 * not know.
 */
package com.privovio.proto.models;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DABtOpenDoorResult extends Message<DABtOpenDoorResult, DABtOpenDoorResult.Builder> {
  public static final ProtoAdapter<DABtOpenDoorResult> ADAPTER = new ProtoAdapter_DABtOpenDoorResult();

  private static final long serialVersionUID = 0L;

  public static final Result DEFAULT_RESULT = Result.RESULT_PASS;

  @WireField(
      tag = 1,
      adapter = "com.privovio.proto.models.DABtOpenDoorResult$Result#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Result result;

  public DABtOpenDoorResult(Result result) {
    this(result, ByteString.EMPTY);
  }

  public DABtOpenDoorResult(Result result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DABtOpenDoorResult)) return false;
    DABtOpenDoorResult o = (DABtOpenDoorResult) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the class prefix. A result of RESULT_PASS prints as
    // DABtOpenDoorResult{result=RESULT_PASS}, and a null result prints as DABtOpenDoorResult{}.
    return builder.replace(0, 2, "DABtOpenDoorResult{").append('}').toString();
  }

  /**
   * Wire numbers skip 3, so from RESULT_NOT_IN_WORK_SCHEDULE onward a constant's ordinal is lower
   * than its wire number.
   */
  public enum Result implements WireEnum {
    RESULT_PASS(0),

    RESULT_NOT_FOUND(1),

    RESULT_NO_PERMISSION(2),

    RESULT_NOT_IN_WORK_SCHEDULE(4),

    ERROR_CODE_UNKNOW(5),

    ERROR_CODE_INVALID_UAH_TOKEN(6),

    ERROR_CODE_INVALID_PACKET(7),

    ERROR_DISABLE_TYPE(8);

    public static final ProtoAdapter<Result> ADAPTER = ProtoAdapter.newEnumAdapter(Result.class);

    private final int value;

    Result(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps a wire number back to its constant; 3, negative numbers and anything above 8 return
     * null.
     */
    public static Result fromValue(int value) {
      switch (value) {
        case 0: return RESULT_PASS;
        case 1: return RESULT_NOT_FOUND;
        case 2: return RESULT_NO_PERMISSION;
        case 4: return RESULT_NOT_IN_WORK_SCHEDULE;
        case 5: return ERROR_CODE_UNKNOW;
        case 6: return ERROR_CODE_INVALID_UAH_TOKEN;
        case 7: return ERROR_CODE_INVALID_PACKET;
        case 8: return ERROR_DISABLE_TYPE;
        default: return null;
      }
    }
  }

  public static final class Builder extends Message.Builder<DABtOpenDoorResult, Builder> {
    public Result result;

    public Builder() {
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public DABtOpenDoorResult build() {
      // Decoding a message that lacks tag 1, or whose tag 1 held an unrecognised number, ends here
      // with an exception.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new DABtOpenDoorResult(result, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DABtOpenDoorResult extends ProtoAdapter<DABtOpenDoorResult> {
    ProtoAdapter_DABtOpenDoorResult() {
      super(FieldEncoding.LENGTH_DELIMITED, DABtOpenDoorResult.class);
    }

    @Override
    public int encodedSize(DABtOpenDoorResult value) {
      // Must equal the bytes encode writes: the tagged result plus the raw unknown-field bytes.
      return Result.ADAPTER.encodedSizeWithTag(1, value.result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DABtOpenDoorResult value) throws IOException {
      Result.ADAPTER.encodeWithTag(writer, 1, value.result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DABtOpenDoorResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.result(Result.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read with the raw adapter for its wire type and stored unchanged,
            // so encode can write it back after the known field.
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
    public DABtOpenDoorResult redact(DABtOpenDoorResult value) {
      Builder builder = value.newBuilder();
      // Redaction drops only the unknown fields, because the result field is not marked redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
