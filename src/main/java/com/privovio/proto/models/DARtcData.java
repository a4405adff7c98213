/*
 * Holds a message with a required path string, a required action string and an ordered list of
 * DARtcDataExtra entries, and converts it to and from protobuf bytes through the Wire library.
 * Builder collects the values, and build() is where the two required strings are checked;
 * ProtoAdapter_DARtcData.decode fills a Builder tag by tag and ends with build(), so decoded input
 * gets the same check. Tags the adapter does not know are kept as unknown fields, written back by
 * encode, and counted by equals and hashCode.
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

public final class DARtcData extends Message<DARtcData, DARtcData.Builder> {
  public static final ProtoAdapter<DARtcData> ADAPTER = new ProtoAdapter_DARtcData();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PATH = "";

  public static final String DEFAULT_ACTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String path;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String action;

  @WireField(
      tag = 3,
      adapter = "com.privovio.proto.models.DARtcDataExtra#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DARtcDataExtra> extras;

  public DARtcData(String path, String action, List<DARtcDataExtra> extras) {
    this(path, action, extras, ByteString.EMPTY);
  }

  public DARtcData(String path, String action, List<DARtcDataExtra> extras,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.path = path;
    this.action = action;
    this.extras = Internal.immutableCopyOf("extras", extras);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.path = path;
    builder.action = action;
    // redact changes builder.extras in place through Internal.redactElements, so the list given to
    // the builder must accept changes.
    builder.extras = Internal.copyOf("extras", extras);
    // Carrying the unknown fields over lets build() reproduce them; redact clears them again
    // afterwards.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DARtcData)) return false;
    DARtcData o = (DARtcData) other;
    // Unknown fields are compared too, so two messages with equal path, action and extras but
    // different unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(path, o.path)
        && Internal.equals(action, o.action)
        && Internal.equals(extras, o.extras);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field works as a cache where 0 means not yet computed, so a message
    // whose hash truly comes out as 0 recomputes it on every call; caching holds because every
    // field set here is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (path != null ? path.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      // A null list adds 1 rather than the 0 used for null strings above.
      result = result * 37 + (extras != null ? extras.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (path != null) builder.append(", path=").append(path);
    if (action != null) builder.append(", action=").append(action);
    if (extras != null) builder.append(", extras=").append(extras);
    // Each present field is appended with a leading ", " and the first two characters are then
    // swapped for the class name, so path "a", action "b" and an empty list give
    // "DARtcData{path=a, action=b, extras=[]}".
    return builder.replace(0, 2, "DARtcData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DARtcData, Builder> {
    public String path;

    public String action;

    public List<DARtcDataExtra> extras;

    public Builder() {
      // Starting with an empty mutable list lets decode add elements directly without calling the
      // extras setter.
      extras = Internal.newMutableList();
    }

    public Builder path(String path) {
      this.path = path;
      return this;
    }

    public Builder action(String action) {
      this.action = action;
      return this;
    }

    /**
     * Sets {@code DARtcData.extras}. Forbids {@code null} list elements.
     */
    public Builder extras(List<DARtcDataExtra> extras) {
      Internal.checkElementsNotNull(extras);
      // The builder keeps the caller's list object itself, so changes the caller makes to it
      // before build() are seen.
      this.extras = extras;
      return this;
    }

    @Override
    public DARtcData build() {
      // Only path and action are checked; the thrown exception is built by
      // Internal.missingRequiredFields from the names of the null fields.
      if (path == null
          || action == null) {
        throw Internal.missingRequiredFields(path, "path",
            action, "action");
      }
      return new DARtcData(path, action, extras, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DARtcData extends ProtoAdapter<DARtcData> {
    ProtoAdapter_DARtcData() {
      super(FieldEncoding.LENGTH_DELIMITED, DARtcData.class);
    }

    @Override
    public int encodedSize(DARtcData value) {
      // The size is summed from the same parts encode writes (tags 1, 2, 3 and the raw unknown
      // bytes), so the two methods must be changed together.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.path)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.action)
          + DARtcDataExtra.ADAPTER.asRepeated().encodedSizeWithTag(3, value.extras)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DARtcData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action);
      if (value.extras != null) {
        DARtcDataExtra.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.extras);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DARtcData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // If tag 1 appears more than once, the last value read wins.
            builder.path(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.action(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            // Each tag-3 record adds one entry, so the list keeps the order the entries had on the
            // wire.
            builder.extras.add(DARtcDataExtra.ADAPTER.decode(reader));
            break;
          }
          default: {
            // Unknown tags are decoded raw with their own wire encoding and stored, so re-encoding
            // the result writes them out again.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this nested message.
      reader.endMessage(token);
      // Input lacking tag 1 or tag 2 makes build() throw here instead of returning a message.
      return builder.build();
    }

    @Override
    public DARtcData redact(DARtcData value) {
      Builder builder = value.newBuilder();
      // Path and action are kept as they are; only each extra is passed to its own adapter's
      // redact, and unknown fields are dropped.
      Internal.redactElements(builder.extras, DARtcDataExtra.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
