/*
 * Wraps an ordered list of DeviceStat records as a protobuf message and converts it to and from
 * bytes through the Wire library. No field is required, so Builder.build() checks nothing, and an
 * input with no tag-1 records decodes to a response with an empty list. decode appends one
 * DeviceStat per tag-1 record into the list a new Builder starts with; encode writes the list
 * under tag 1 followed by any unknown-field bytes kept from decoding. redact passes each element
 * to DeviceStat's adapter and drops the unknown fields.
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
import java.util.List;

import okio.ByteString;

public final class DeviceAllQueryResponse extends Message<DeviceAllQueryResponse, DeviceAllQueryResponse.Builder> {
  public static final ProtoAdapter<DeviceAllQueryResponse> ADAPTER = new ProtoAdapter_DeviceAllQueryResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.privovio.proto.models.DeviceStat#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DeviceStat> all;

  public DeviceAllQueryResponse(List<DeviceStat> all) {
    this(all, ByteString.EMPTY);
  }

  public DeviceAllQueryResponse(List<DeviceStat> all, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.all = Internal.immutableCopyOf("all", all);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // redact changes builder.all in place, so the builder must be given a list that accepts
    // changes.
    builder.all = Internal.copyOf("all", all);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceAllQueryResponse)) return false;
    DeviceAllQueryResponse o = (DeviceAllQueryResponse) other;
    // Unknown fields count for equality, so the same list with different unknown bytes is not
    // equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(all, o.all);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that truly equals 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null list adds 1, giving u * 37 + 1 for unknown-field hash u.
      result = result * 37 + (all != null ? all.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (all != null) builder.append(", all=").append(all);
    // The leading ", " is replaced by the class name, so a list of two records prints as
    // "DeviceAllQueryResponse{all=[first, second]}" using each DeviceStat's own text.
    return builder.replace(0, 2, "DeviceAllQueryResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeviceAllQueryResponse, Builder> {
    public List<DeviceStat> all;

    public Builder() {
      // Starting with an empty mutable list lets decode append to builder.all without calling the
      // setter.
      all = Internal.newMutableList();
    }

    /**
     * Sets {@code DeviceAllQueryResponse.all}. Forbids {@code null} list elements.
     */
    public Builder all(List<DeviceStat> all) {
      Internal.checkElementsNotNull(all);
      // The caller's list object itself is kept, so the caller's later changes before build() are
      // seen.
      this.all = all;
      return this;
    }

    @Override
    public DeviceAllQueryResponse build() {
      // No required fields exist here, so build() does no field check before constructing.
      return new DeviceAllQueryResponse(all, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeviceAllQueryResponse extends ProtoAdapter<DeviceAllQueryResponse> {
    ProtoAdapter_DeviceAllQueryResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceAllQueryResponse.class);
    }

    @Override
    public int encodedSize(DeviceAllQueryResponse value) {
      // The size must match what encode writes: the tag-1 records plus the raw unknown bytes.
      return DeviceStat.ADAPTER.asRepeated().encodedSizeWithTag(1, value.all)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceAllQueryResponse value) throws IOException {
      if (value.all != null) {
        DeviceStat.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.all);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceAllQueryResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 record adds one element, keeping the order of the records on the wire.
            builder.all.add(DeviceStat.ADAPTER.decode(reader));
            break;
          }
          default: {
            // Other tags are decoded raw with their wire encoding and kept as unknown fields so
            // encode writes them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage closes this nested message; it must be passed back here.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DeviceAllQueryResponse redact(DeviceAllQueryResponse value) {
      Builder builder = value.newBuilder();
      // Each DeviceStat is replaced by the result of its own adapter's redact, and then the
      // unknown fields are removed.
      Internal.redactElements(builder.all, DeviceStat.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
