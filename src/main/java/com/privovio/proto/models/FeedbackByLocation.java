/*
 * Defines an immutable protobuf message that pairs a location ID and a note with an optional user
 * ID, name and email, plus a builder and a binary adapter for it. A Builder gathers values and
 * build() rejects a missing location ID or note. The nested adapter writes fields in tag order and
 * reads them back through a fresh Builder, so decoding ends in the same required-field check. Tags
 * the adapter does not recognise are kept as raw unknown fields, which newBuilder, equals,
 * hashCode and encoding all carry along.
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

public final class FeedbackByLocation extends Message<FeedbackByLocation, FeedbackByLocation.Builder> {
  /**
   * Single shared adapter instance; the constructor hands it to the base Message so serialization
   * of any instance goes through the nested adapter below.
   */
  public static final ProtoAdapter<FeedbackByLocation> ADAPTER = new ProtoAdapter_FeedbackByLocation();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LOCATION_ID = "";

  public static final String DEFAULT_NOTE = "";

  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_USER_NAME = "";

  public static final String DEFAULT_USER_EMAIL = "";

  /**
   * Tags 1 and 2 are required: Builder.build() refuses null for either, but the public
   * constructors do not check, so a directly constructed message can still hold null here.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String location_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String note;

  /**
   * Optional fields 3 to 5 use null to mean absent; encodedSize and encode skip a null value
   * entirely rather than writing an empty string.
   */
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
  public final String user_email;

  /**
   * Convenience form for messages with no unknown fields; it passes an empty byte string to the
   * full constructor.
   */
  public FeedbackByLocation(String location_id, String note, String user_id, String user_name,
      String user_email) {
    this(location_id, note, user_id, user_name, user_email, ByteString.EMPTY);
  }

  public FeedbackByLocation(String location_id, String note, String user_id, String user_name,
      String user_email, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.location_id = location_id;
    this.note = note;
    this.user_id = user_id;
    this.user_name = user_name;
    this.user_email = user_email;
  }

  /**
   * Copies every field and the unknown-field bytes, so a message changed and rebuilt through the
   * builder still re-encodes any data it did not recognise.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.location_id = location_id;
    builder.note = note;
    builder.user_id = user_id;
    builder.user_name = user_name;
    builder.user_email = user_email;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FeedbackByLocation)) return false;
    FeedbackByLocation o = (FeedbackByLocation) other;
    // Unknown-field bytes take part in equality, so two messages with identical named fields
    // differ if they were decoded from input carrying different extra tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(location_id, o.location_id)
        && Internal.equals(note, o.note)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(user_name, o.user_name)
        && Internal.equals(user_email, o.user_email);
  }

  @Override
  public int hashCode() {
    // The base class keeps the hash in a field where zero means not yet computed; a hash that
    // really is zero is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
      result = result * 37 + (note != null ? note.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
      result = result * 37 + (user_email != null ? user_email.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (location_id != null) builder.append(", location_id=").append(location_id);
    if (note != null) builder.append(", note=").append(note);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (user_name != null) builder.append(", user_name=").append(user_name);
    if (user_email != null) builder.append(", user_email=").append(user_email);
    // Each part is appended with a leading ", ", and replacing the first two characters swaps that
    // separator for the class name, e.g. "FeedbackByLocation{location_id=a, note=b}".
    return builder.replace(0, 2, "FeedbackByLocation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FeedbackByLocation, Builder> {
    public String location_id;

    public String note;

    public String user_id;

    public String user_name;

    public String user_email;

    public Builder() {
    }

    public Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    public Builder note(String note) {
      this.note = note;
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

    public Builder user_email(String user_email) {
      this.user_email = user_email;
      return this;
    }

    @Override
    public FeedbackByLocation build() {
      // Both required fields are checked together so the thrown error can name every missing one
      // at once.
      if (location_id == null
          || note == null) {
        throw Internal.missingRequiredFields(location_id, "location_id",
            note, "note");
      }
      return new FeedbackByLocation(location_id, note, user_id, user_name, user_email, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FeedbackByLocation extends ProtoAdapter<FeedbackByLocation> {
    ProtoAdapter_FeedbackByLocation() {
      super(FieldEncoding.LENGTH_DELIMITED, FeedbackByLocation.class);
    }

    @Override
    public int encodedSize(FeedbackByLocation value) {
      // Each string costs a one-byte key, a length varint and its UTF-8 bytes for these small
      // tags, so a location ID "abc" adds 1 + 1 + 3 = 5 bytes; unknown fields add their raw
      // length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.location_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.note)
          + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id) : 0)
          + (value.user_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_name) : 0)
          + (value.user_email != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_email) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FeedbackByLocation value) throws IOException {
      // Fields are written in ascending tag order, and the preserved unknown bytes go last,
      // matching encodedSize.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.location_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.note);
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
      if (value.user_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_name);
      if (value.user_email != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_email);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FeedbackByLocation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a repeated tag simply overwrites
      // the earlier value through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.location_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.note(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.user_email(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored on the
            // builder, so it survives a later encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Input lacking tag 1 or 2 makes build() throw here instead of returning a partial message.
      return builder.build();
    }

    @Override
    public FeedbackByLocation redact(FeedbackByLocation value) {
      // Redaction only drops unknown fields; every named field, including the user details, is
      // kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
