/*
 * Defines an immutable Wire protobuf message of five strings in which only agura_channel is
 * required; app_id, user_id, user_name and device_id are optional and stay null when absent.
 * Builder collects values and build() rejects a null agura_channel, while newBuilder() turns an
 * instance back into a Builder along with its unknown fields. The nested adapter sizes, writes and
 * reads the fields by tags 1 to 5: optional fields are skipped when null, decode ends in build()
 * so input without tag 1 fails, and unrecognized tags are kept and re-emitted after the known
 * fields.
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

public final class DARemoteView extends Message<DARemoteView, DARemoteView.Builder> {
  public static final ProtoAdapter<DARemoteView> ADAPTER = new ProtoAdapter_DARemoteView();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_AGURA_CHANNEL = "";

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_USER_NAME = "";

  public static final String DEFAULT_DEVICE_ID = "";

  /**
   * The sole required field, checked in build(); encode and encodedSize write it with no null
   * check.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String agura_channel;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_name;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_id;

  public DARemoteView(String agura_channel, String app_id, String user_id, String user_name,
      String device_id) {
    this(agura_channel, app_id, user_id, user_name, device_id, ByteString.EMPTY);
  }

  public DARemoteView(String agura_channel, String app_id, String user_id, String user_name,
      String device_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.agura_channel = agura_channel;
    this.app_id = app_id;
    this.user_id = user_id;
    this.user_name = user_name;
    this.device_id = device_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.agura_channel = agura_channel;
    builder.app_id = app_id;
    builder.user_id = user_id;
    builder.user_name = user_name;
    builder.device_id = device_id;
    // Carrying unknown fields over lets a message built from this builder keep them unless they
    // are cleared, as redact does.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DARemoteView)) return false;
    DARemoteView o = (DARemoteView) other;
    // Unknown fields are compared too, so a decoded message with extra unrecognized tags is not
    // equal to one built without them.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(agura_channel, o.agura_channel)
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(user_name, o.user_name)
        && Internal.equals(device_id, o.device_id);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the base class; 0 marks not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in fixed order, each as result*37 plus its hash or 0 for null, so
      // swapping the values of user_id and user_name usually changes the hash.
      result = result * 37 + (agura_channel != null ? agura_channel.hashCode() : 0);
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (agura_channel != null) builder.append(", agura_channel=").append(agura_channel);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (user_name != null) builder.append(", user_name=").append(user_name);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    // Only non-null fields appear: with agura_channel "c" and user_id "u" set, the text is ",
    // agura_channel=c, user_id=u", and replacing its first two characters gives
    // "DARemoteView{agura_channel=c, user_id=u}".
    return builder.replace(0, 2, "DARemoteView{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DARemoteView, Builder> {
    public String agura_channel;

    public String app_id;

    public String user_id;

    public String user_name;

    public String device_id;

    public Builder() {
    }

    public Builder agura_channel(String agura_channel) {
      this.agura_channel = agura_channel;
      return this;
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder user_name(String user_name) {
      this.user_name = user_name;
      return this;
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    @Override
    public DARemoteView build() {
      if (agura_channel == null) {
        throw Internal.missingRequiredFields(agura_channel, "agura_channel");
      }
      return new DARemoteView(agura_channel, app_id, user_id, user_name, device_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DARemoteView extends ProtoAdapter<DARemoteView> {
    ProtoAdapter_DARemoteView() {
      super(FieldEncoding.LENGTH_DELIMITED, DARemoteView.class);
    }

    @Override
    public int encodedSize(DARemoteView value) {
      int size = 0;
      // Each optional term is 0 when its field is null: agura_channel "ch" alone gives 1 key byte
      // + 1 length byte + 2 text bytes = 4, plus any unknown-field bytes.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.agura_channel);
      size += value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id) : 0;
      size += value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id) : 0;
      size += value.user_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_name) : 0;
      size += value.device_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.device_id) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, DARemoteView value) throws IOException {
      // Fields are written in tag order with the same null tests as encodedSize; a mismatch would
      // corrupt the length prefix used when this message is nested.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.agura_channel);
      if (value.app_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
      if (value.user_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_name);
      if (value.device_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DARemoteView decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage so the reader closes exactly this
      // message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Tags 1 to 5 map to the five setters; a tag repeated in the input overwrites the earlier
        // value, so its last value wins.
        switch (tag) {
          case 1: builder.agura_channel(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and stored, so unknown
            // data survives a decode and re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when tag 1 never appeared; the optional fields may all be missing.
      return builder.build();
    }

    @Override
    public DARemoteView redact(DARemoteView value) {
      // Redaction keeps all five declared fields and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
