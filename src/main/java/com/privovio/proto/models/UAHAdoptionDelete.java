/*
 * Wraps a single optional OperatorProfile under tag 1 and converts it to and from the protobuf
 * wire format through the nested adapter. Nothing is required, so build() always succeeds. An
 * absent operator adds no bytes of its own, and unknown tags are kept and written back after it.
 * Redaction delegates to OperatorProfile's adapter before dropping unknown fields.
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

public final class UAHAdoptionDelete extends Message<UAHAdoptionDelete, UAHAdoptionDelete.Builder> {
  public static final ProtoAdapter<UAHAdoptionDelete> ADAPTER = new ProtoAdapter_UAHAdoptionDelete();

  private static final long serialVersionUID = 0L;

  /**
   * Null means absent on the wire. When present, the nested message is encoded by
   * OperatorProfile.ADAPTER as a length-delimited field.
   */
  @WireField(
      tag = 1,
      adapter = "com.privovio.proto.models.OperatorProfile#ADAPTER"
  )
  public final OperatorProfile operator;

  public UAHAdoptionDelete(OperatorProfile operator) {
    this(operator, ByteString.EMPTY);
  }

  public UAHAdoptionDelete(OperatorProfile operator, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operator = operator;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operator = operator;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UAHAdoptionDelete)) return false;
    UAHAdoptionDelete o = (UAHAdoptionDelete) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(operator, o.operator);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses the same cache-and-fold scheme as UAHAdoption: 0 in the cached field means not yet
      // computed, and a null operator contributes 0.
      result = result * 37 + (operator != null ? operator.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operator != null) builder.append(", operator=").append(operator);
    // With operator null nothing is appended, and replace on the empty builder still yields
    // "UAHAdoptionDelete{}".
    return builder.replace(0, 2, "UAHAdoptionDelete{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UAHAdoptionDelete, Builder> {
    public OperatorProfile operator;

    public Builder() {
    }

    public Builder operator(OperatorProfile operator) {
      this.operator = operator;
      return this;
    }

    @Override
    public UAHAdoptionDelete build() {
      return new UAHAdoptionDelete(operator, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UAHAdoptionDelete extends ProtoAdapter<UAHAdoptionDelete> {
    ProtoAdapter_UAHAdoptionDelete() {
      super(FieldEncoding.LENGTH_DELIMITED, UAHAdoptionDelete.class);
    }

    @Override
    public int encodedSize(UAHAdoptionDelete value) {
      return (value.operator != null ? OperatorProfile.ADAPTER.encodedSizeWithTag(1, value.operator) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UAHAdoptionDelete value) throws IOException {
      if (value.operator != null) {
        OperatorProfile.ADAPTER.encodeWithTag(writer, 1, value.operator);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UAHAdoptionDelete decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the setter keeps only the last decoded operator.
          case 1: builder.operator(OperatorProfile.ADAPTER.decode(reader)); break;
          default: {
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
    public UAHAdoptionDelete redact(UAHAdoptionDelete value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested profile, so whatever OperatorProfile's adapter strips
      // is stripped here too.
      if (builder.operator != null) builder.operator = OperatorProfile.ADAPTER.redact(builder.operator);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
