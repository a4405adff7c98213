/*
 * Holds an immutable protobuf message whose required field is a string named response, with an
 * optional user_name and any unknown fields kept from decoding. Messages are made through the
 * Builder, which refuses to build without response, or through ADAPTER.decode, which fills a
 * Builder from the wire and then calls build(). ADAPTER writes tag 1, tag 2 when user_name is set,
 * then the kept unknown bytes. Its redact strips only those unknown bytes.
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
public final class DARemoteCallRequest extends Message<DARemoteCallRequest, DARemoteCallRequest.Builder> {

  // Not applied on decode; a missing user_name stays null.
  public static final String DEFAULT_RESPONSE = "";
  public static final String DEFAULT_USER_NAME = "";
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<DARemoteCallRequest> ADAPTER = new ProtoAdapter_DARemoteCallRequest();

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String response;

  // Optional, so build() allows null and encoding omits tag 2 in that case.
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_name;

  public DARemoteCallRequest(String response, String user_name) {
    this(response, user_name, ByteString.EMPTY);
  }

  public DARemoteCallRequest(String response, String user_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response = response;
    this.user_name = user_name;
  }

  // Carries over the unknown bytes too, so an unchanged rebuild stays equal to this message.
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.response = response;
    builder.user_name = user_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DARemoteCallRequest)) return false;
    DARemoteCallRequest o = (DARemoteCallRequest) other;
    // Unknown bytes are compared too, so otherwise identical messages with different unrecognized
    // tags are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(response, o.response)
        && Internal.equals(user_name, o.user_name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited cache uses 0 for not yet computed, so a hash that is really 0 is recomputed
    // each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (response != null ? response.hashCode() : 0);
      result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (response != null) builder.append(", response=").append(response);
    if (user_name != null) builder.append(", user_name=").append(user_name);
    // The first ", " is swapped for the class prefix; with no fields set the output is
    // "DARemoteCallRequest{}".
    return builder.replace(0, 2, "DARemoteCallRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DARemoteCallRequest, Builder> {
    public String response;

    public String user_name;

    public Builder() {
    }

    public Builder response(String response) {
      this.response = response;
      return this;
    }

    public Builder user_name(String user_name) {
      this.user_name = user_name;
      return this;
    }

    @Override
    public DARemoteCallRequest build() {
      // response is the sole required field; user_name may be null.
      if (response == null) {
        throw Internal.missingRequiredFields(response, "response");
      }
      return new DARemoteCallRequest(response, user_name, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DARemoteCallRequest extends ProtoAdapter<DARemoteCallRequest> {
    ProtoAdapter_DARemoteCallRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DARemoteCallRequest.class);
    }

    @Override
    public int encodedSize(DARemoteCallRequest value) {
      // A 200-character response needs a two-byte length because it exceeds 127, giving 1 key byte
      // plus 2 plus 200, 203 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.response)
          + (value.user_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_name) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DARemoteCallRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response);
      // Unknown bytes are written after the known tags so they survive a round trip.
      if (value.user_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DARemoteCallRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value through the setter.
          case 1: builder.response(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are decoded by wire type and stored so re-encoding keeps them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage so reading can resume correctly in any enclosing message.
      reader.endMessage(token);
      // Throws when tag 1 never appeared.
      return builder.build();
    }

    @Override
    public DARemoteCallRequest redact(DARemoteCallRequest value) {
      // Keeps response and user_name, so the rebuilt copy passes build() exactly as the original
      // did.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
