/*
 * Holds an immutable message of seven required strings, one repeated string list and three
 * optional strings, and converts it to and from the protobuf wire format through the nested
 * adapter. Decoding fills a Builder tag by tag and ends with build(), so hand-built and parsed
 * messages pass the same required-field check. newBuilder copies an instance back into a Builder
 * for edits. encode, encodedSize and decode must agree on the tag numbers given in the field
 * annotations. Tags the adapter does not recognize are kept as unknown fields and written back
 * after the known ones.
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

public final class UAHAdoption extends Message<UAHAdoption, UAHAdoption.Builder> {
  /**
   * Shared codec instance. The superclass constructor receives it so that each message can encode
   * itself.
   */
  public static final ProtoAdapter<UAHAdoption> ADAPTER = new ProtoAdapter_UAHAdoption();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_COMPANYID = "";

  public static final String DEFAULT_CONTROLLERID = "";

  public static final String DEFAULT_DOORID = "";

  public static final String DEFAULT_DOORNAME = "";

  public static final String DEFAULT_COMPANYNAME = "";

  public static final String DEFAULT_DEVICEID = "";

  public static final String DEFAULT_MESSAGEID = "";

  public static final String DEFAULT_WORKER_ID = "";

  public static final String DEFAULT_WORKER_NAME = "";

  /**
   * The required fields use tags 1 to 6 and 8. No field uses tag 7, so a tag 7 entry in the input
   * lands among the unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String CompanyId;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String ControllerId;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String DoorId;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String DoorName;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String CompanyName;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String DeviceId;

  /**
   * Repeated tag 9: each occurrence on the wire appends one element, in order. An empty list
   * encodes to no bytes.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> Configs;

  /**
   * Optional tags 10 to 12 are written only when non-null, so null here means absent on the wire,
   * not an empty string.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String MessageId;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String worker_id;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String worker_name;

  public UAHAdoption(String Name, String CompanyId, String ControllerId, String DoorId,
      String DoorName, String CompanyName, String DeviceId, List<String> Configs, String MessageId,
      String worker_id, String worker_name) {
    this(Name, CompanyId, ControllerId, DoorId, DoorName, CompanyName, DeviceId, Configs, MessageId, worker_id, worker_name, ByteString.EMPTY);
  }

  /**
   * Main constructor. Configs is stored through Internal.immutableCopyOf, so callers cannot modify
   * the message's list.
   */
  public UAHAdoption(String Name, String CompanyId, String ControllerId, String DoorId,
      String DoorName, String CompanyName, String DeviceId, List<String> Configs, String MessageId,
      String worker_id, String worker_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Name = Name;
    this.CompanyId = CompanyId;
    this.ControllerId = ControllerId;
    this.DoorId = DoorId;
    this.DoorName = DoorName;
    this.CompanyName = CompanyName;
    this.DeviceId = DeviceId;
    this.Configs = Internal.immutableCopyOf("Configs", Configs);
    this.MessageId = MessageId;
    this.worker_id = worker_id;
    this.worker_name = worker_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Name = Name;
    builder.CompanyId = CompanyId;
    builder.ControllerId = ControllerId;
    builder.DoorId = DoorId;
    builder.DoorName = DoorName;
    builder.CompanyName = CompanyName;
    builder.DeviceId = DeviceId;
    // The Builder gets a mutable copy of the list, so appending to builder.Configs leaves this
    // message unchanged.
    builder.Configs = Internal.copyOf("Configs", Configs);
    builder.MessageId = MessageId;
    builder.worker_id = worker_id;
    builder.worker_name = worker_name;
    // Unknown fields are carried over so a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UAHAdoption)) return false;
    UAHAdoption o = (UAHAdoption) other;
    // Unknown fields take part in equality: two messages with the same known fields but different
    // unrecognized tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(Name, o.Name)
        && Internal.equals(CompanyId, o.CompanyId)
        && Internal.equals(ControllerId, o.ControllerId)
        && Internal.equals(DoorId, o.DoorId)
        && Internal.equals(DoorName, o.DoorName)
        && Internal.equals(CompanyName, o.CompanyName)
        && Internal.equals(DeviceId, o.DeviceId)
        && Internal.equals(Configs, o.Configs)
        && Internal.equals(MessageId, o.MessageId)
        && Internal.equals(worker_id, o.worker_id)
        && Internal.equals(worker_name, o.worker_name);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed. A hash
    // that happens to equal 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds every field in declaration order with a multiplier of 37. A null field adds a fixed
      // constant instead of its own hash.
      result = result * 37 + (Name != null ? Name.hashCode() : 0);
      result = result * 37 + (CompanyId != null ? CompanyId.hashCode() : 0);
      result = result * 37 + (ControllerId != null ? ControllerId.hashCode() : 0);
      result = result * 37 + (DoorId != null ? DoorId.hashCode() : 0);
      result = result * 37 + (DoorName != null ? DoorName.hashCode() : 0);
      result = result * 37 + (CompanyName != null ? CompanyName.hashCode() : 0);
      result = result * 37 + (DeviceId != null ? DeviceId.hashCode() : 0);
      result = result * 37 + (Configs != null ? Configs.hashCode() : 1);
      result = result * 37 + (MessageId != null ? MessageId.hashCode() : 0);
      result = result * 37 + (worker_id != null ? worker_id.hashCode() : 0);
      result = result * 37 + (worker_name != null ? worker_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is prefixed with ", ", and replacing the first two characters with the
    // class name and brace removes the leading separator. For example, Name="a" alone gives ",
    // Name=a", which becomes "UAHAdoption{Name=a}".
    StringBuilder builder = new StringBuilder();
    if (Name != null) builder.append(", Name=").append(Name);
    if (CompanyId != null) builder.append(", CompanyId=").append(CompanyId);
    if (ControllerId != null) builder.append(", ControllerId=").append(ControllerId);
    if (DoorId != null) builder.append(", DoorId=").append(DoorId);
    if (DoorName != null) builder.append(", DoorName=").append(DoorName);
    if (CompanyName != null) builder.append(", CompanyName=").append(CompanyName);
    if (DeviceId != null) builder.append(", DeviceId=").append(DeviceId);
    if (Configs != null) builder.append(", Configs=").append(Configs);
    if (MessageId != null) builder.append(", MessageId=").append(MessageId);
    if (worker_id != null) builder.append(", worker_id=").append(worker_id);
    if (worker_name != null) builder.append(", worker_name=").append(worker_name);
    return builder.replace(0, 2, "UAHAdoption{").append('}').toString();
  }

  /**
   * The public mutable fields are written by callers and by the adapter's decode loop alike.
   * Nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<UAHAdoption, Builder> {
    public String Name;

    public String CompanyId;

    public String ControllerId;

    public String DoorId;

    public String DoorName;

    public String CompanyName;

    public String DeviceId;

    public List<String> Configs;

    public String MessageId;

    public String worker_id;

    public String worker_name;

    public Builder() {
      // Starts with an empty mutable list because decode appends to Configs directly rather than
      // through the setter.
      Configs = Internal.newMutableList();
    }

    public Builder Name(String Name) {
      this.Name = Name;
      return this;
    }

    public Builder CompanyId(String CompanyId) {
      this.CompanyId = CompanyId;
      return this;
    }

    public Builder ControllerId(String ControllerId) {
      this.ControllerId = ControllerId;
      return this;
    }

    public Builder DoorId(String DoorId) {
      this.DoorId = DoorId;
      return this;
    }

    public Builder DoorName(String DoorName) {
      this.DoorName = DoorName;
      return this;
    }

    public Builder CompanyName(String CompanyName) {
      this.CompanyName = CompanyName;
      return this;
    }

    public Builder DeviceId(String DeviceId) {
      this.DeviceId = DeviceId;
      return this;
    }

    public Builder Configs(List<String> Configs) {
      // Rejects a list that holds a null element. The list itself is then held by reference until
      // build() copies it.
      Internal.checkElementsNotNull(Configs);
      this.Configs = Configs;
      return this;
    }

    public Builder MessageId(String MessageId) {
      this.MessageId = MessageId;
      return this;
    }

    public Builder worker_id(String worker_id) {
      this.worker_id = worker_id;
      return this;
    }

    public Builder worker_name(String worker_name) {
      this.worker_name = worker_name;
      return this;
    }

    @Override
    public UAHAdoption build() {
      // All seven REQUIRED strings must be set. The three optional strings and the list may stay
      // unset.
      if (Name == null
          || CompanyId == null
          || ControllerId == null
          || DoorId == null
          || DoorName == null
          || CompanyName == null
          || DeviceId == null) {
        // Throws one exception that names every null required field, so missing DoorId and
        // DeviceId are reported together.
        throw Internal.missingRequiredFields(Name, "Name",
            CompanyId, "CompanyId",
            ControllerId, "ControllerId",
            DoorId, "DoorId",
            DoorName, "DoorName",
            CompanyName, "CompanyName",
            DeviceId, "DeviceId");
      }
      // buildUnknownFields() collects whatever unknown tags decode or addUnknownFields stored.
      return new UAHAdoption(Name, CompanyId, ControllerId, DoorId, DoorName, CompanyName, DeviceId, Configs, MessageId, worker_id, worker_name, buildUnknownFields());
    }
  }

  /**
   * Encodes the message as a length-delimited field, which lets it be nested inside other
   * messages.
   */
  private static final class ProtoAdapter_UAHAdoption extends ProtoAdapter<UAHAdoption> {
    ProtoAdapter_UAHAdoption() {
      super(FieldEncoding.LENGTH_DELIMITED, UAHAdoption.class);
    }

    @Override
    public int encodedSize(UAHAdoption value) {
      // Must match encode byte for byte. Required strings always count, the list counts one tagged
      // entry per element, and optional strings count only when non-null. For example,
      // Configs=["x","y"] adds two entries of one tag byte, one length byte and one data byte
      // each, 6 bytes in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.CompanyId)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ControllerId)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.DoorId)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.DoorName)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.CompanyName)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.DeviceId)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.Configs)
          + (value.MessageId != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.MessageId) : 0)
          + (value.worker_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.worker_id) : 0)
          + (value.worker_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.worker_name) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UAHAdoption value) throws IOException {
      // Required fields are written without a null check, because a value from Builder.build()
      // always has them set.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.CompanyId);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ControllerId);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.DoorId);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.DoorName);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.CompanyName);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.DeviceId);
      if (value.Configs != null) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.Configs);
      }
      if (value.MessageId != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.MessageId);
      }
      if (value.worker_id != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.worker_id);
      }
      if (value.worker_name != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.worker_name);
      }
      // Unknown fields go last, after all known tags, so a tag 7 entry reappears at the end of the
      // output.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UAHAdoption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the length-delimited body, and nextTag returns -1 at
      // its end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Scalar tags go through setters, so a tag repeated in the input keeps only its last
          // value.
          case 1: builder.Name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.CompanyId(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.ControllerId(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.DoorId(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.DoorName(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.CompanyName(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.DeviceId(ProtoAdapter.STRING.decode(reader)); break;
          // Appends straight to the list the Builder constructor created, one element per tag 9
          // occurrence.
          case 9: builder.Configs.add(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.MessageId(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.worker_id(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.worker_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags, tag 7 included, are read raw according to their wire type and
            // kept so encode can write them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() runs the required-field check, so input lacking any of the seven required tags
      // fails here instead of returning a partial message.
      return builder.build();
    }

    @Override
    public UAHAdoption redact(UAHAdoption value) {
      // No field is marked for redaction, so every known value survives and only the unknown
      // fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
