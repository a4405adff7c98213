/*
 * Holds an immutable protobuf message of three required strings (worker_id, worker_name, response)
 * and one optional string (device_id), plus any unrecognized fields read from the wire. Instances
 * come from the Builder, whose build() rejects a missing required field, or from ADAPTER.decode,
 * which feeds each parsed tag into a Builder and then calls build(). ADAPTER also sizes and writes
 * the fields in tag order followed by the kept unknown bytes. Its redact drops only those bytes.
 * equals and hashCode cover the unknown bytes as well as the four fields, while toString prints
 * only the non-null known fields.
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
public final class DACallAdminResult extends Message<DACallAdminResult, DACallAdminResult.Builder> {

  // Empty-string defaults that no code here applies: decode leaves an absent device_id null rather
  // than filling in this value, so readers must handle null.
  public static final String DEFAULT_DEVICE_ID = "";
  public static final String DEFAULT_RESPONSE = "";
  public static final String DEFAULT_WORKER_ID = "";
  public static final String DEFAULT_WORKER_NAME = "";
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<DACallAdminResult> ADAPTER = new ProtoAdapter_DACallAdminResult();

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String worker_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String worker_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String response;

  // Optional because it has no REQUIRED label, so build() accepts null here and the adapter writes
  // tag 4 only when it is set.
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_id;

  // Form for messages made in code, which carry no unknown fields.
  public DACallAdminResult(String worker_id, String worker_name, String response,
      String device_id) {
    this(worker_id, worker_name, response, device_id, ByteString.EMPTY);
  }

  public DACallAdminResult(String worker_id, String worker_name, String response, String device_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.worker_id = worker_id;
    this.worker_name = worker_name;
    this.response = response;
    this.device_id = device_id;
  }

  // Copies the four fields and the unknown bytes, so building the result unchanged yields a
  // message equal to this one.
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.worker_id = worker_id;
    builder.worker_name = worker_name;
    builder.response = response;
    builder.device_id = device_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  // Unknown bytes take part, so two messages with the same four fields but different unrecognized
  // tags compare unequal.
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DACallAdminResult)) return false;
    DACallAdminResult o = (DACallAdminResult) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(worker_id, o.worker_id)
        && Internal.equals(worker_name, o.worker_name)
        && Internal.equals(response, o.response)
        && Internal.equals(device_id, o.device_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that truly comes out as 0 is simply recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (worker_id != null ? worker_id.hashCode() : 0);
      result = result * 37 + (worker_name != null ? worker_name.hashCode() : 0);
      result = result * 37 + (response != null ? response.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (worker_id != null) builder.append(", worker_id=").append(worker_id);
    if (worker_name != null) builder.append(", worker_name=").append(worker_name);
    if (response != null) builder.append(", response=").append(response);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    // Every field is appended with a leading ", ", and replacing the first two characters turns
    // that into the prefix; worker_id "w1" alone gives ", worker_id=w1" and then
    // "DACallAdminResult{worker_id=w1}", and with nothing set the result is "DACallAdminResult{}".
    return builder.replace(0, 2, "DACallAdminResult{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DACallAdminResult, Builder> {
    public String worker_id;

    public String worker_name;

    public String response;

    public String device_id;

    public Builder() {
    }

    public Builder worker_id(String worker_id) {
      this.worker_id = worker_id;
      return this;
    }

    public Builder worker_name(String worker_name) {
      this.worker_name = worker_name;
      return this;
    }

    public Builder response(String response) {
      this.response = response;
      return this;
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    @Override
    public DACallAdminResult build() {
      // All three required fields are checked together so the exception can name every missing
      // one, not only the first.
      if (worker_id == null
          || worker_name == null
          || response == null) {
        throw Internal.missingRequiredFields(worker_id, "worker_id",
            worker_name, "worker_name",
            response, "response");
      }
      return new DACallAdminResult(worker_id, worker_name, response, device_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DACallAdminResult extends ProtoAdapter<DACallAdminResult> {
    ProtoAdapter_DACallAdminResult() {
      super(FieldEncoding.LENGTH_DELIMITED, DACallAdminResult.class);
    }

    /**
     * Tags 1 to 3 are sized without a null check because build() guarantees them; worker_id "ab"
     * adds one key byte, one length byte and two data bytes, 4 in all.
     */
    @Override
    public int encodedSize(DACallAdminResult value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.worker_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.worker_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.response)
          + (value.device_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DACallAdminResult value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.worker_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.worker_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.response);
      if (value.device_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_id);
      // Unknown fields go after tag 4, so a decode-then-encode round trip keeps them, though their
      // order relative to known fields may change.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DACallAdminResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a tag seen twice keeps the later
      // value because each setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.worker_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.worker_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.response(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the adapter for its wire type and stored raw so it survives
          // re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must pair with beginMessage above so the reader returns to any enclosing message.
      reader.endMessage(token);
      // Throws if tag 1, 2 or 3 never appeared in the input.
      return builder.build();
    }

    @Override
    public DACallAdminResult redact(DACallAdminResult value) {
      // Only unknown fields are dropped since no field is marked redacted; the result still passes
      // the required-field check in build().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
