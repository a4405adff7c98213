/*
 * Defines an immutable protocol-buffer message with twenty string fields, and the Wire adapter
 * that converts it to and from bytes. Tags 1 to 8 are required, and tags 9 to 20 are optional and
 * may stay null. Values are set on the mutable Builder, and build() checks the required fields
 * before it creates an instance. The private adapter writes the fields in tag order through
 * encode(), with encodedSize() giving the matching length. It reads them back through decode()
 * into a Builder, so decoded messages get the same required-field check. Tags the adapter does not
 * recognise are kept as unknown fields, which take part in equality, hashing and re-encoding.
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

public final class DAAdoption extends Message<DAAdoption, DAAdoption.Builder> {
  /**
   * The single adapter for this type; every instance passes it to the Message base class, which
   * uses it for encoding, decoding and redaction.
   */
  public static final ProtoAdapter<DAAdoption> ADAPTER = new DAAdoptionAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * One default constant per field follows. The code here never puts these in place of null, so a
   * field that was never set, or was absent from the input, stays null and readers must null-check
   * it.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_COMPANYID = "";

  public static final String DEFAULT_CONTROLLERID = "";

  public static final String DEFAULT_DOORID = "";

  public static final String DEFAULT_DOORNAME = "";

  public static final String DEFAULT_COMPANYNAME = "";

  public static final String DEFAULT_INOROUT = "";

  public static final String DEFAULT_DEVICEID = "";

  public static final String DEFAULT_OPEN_DOOR_BT = "";

  public static final String DEFAULT_OPEN_DOOR_NFC = "";

  public static final String DEFAULT_OPEN_DOOR_PASSWORD = "";

  public static final String DEFAULT_OPEN_DOOR_FACE = "";

  public static final String DEFAULT_MESSAGE_ID = "";

  public static final String DEFAULT_UDOORIO_ID = "";

  public static final String DEFAULT_OPEN_DOOR_WAVE = "";

  public static final String DEFAULT_WORKER_ID = "";

  public static final String DEFAULT_WORKER_NAME = "";

  public static final String DEFAULT_OPEN_DOOR_BT_BUTTON = "";

  public static final String DEFAULT_OPEN_DOOR_BT_SHAKE = "";

  public static final String DEFAULT_OPEN_DOOR_BT_TAP = "";

  /**
   * 用户名
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Name;

  /**
   * 用户所属公司账号
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String CompanyId;

  /**
   * 用户所刷门禁的id
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String ControllerId;

  /**
   * 用户所刷门的id
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String DoorId;

  /**
   * 用户所刷的门的名称
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String DoorName;

  /**
   * 用户所属公司的名称
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String CompanyName;

  /**
   * 进门或出门标记
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String InOrOut;

  /**
   * 当前使用设备的id
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String deviceId;

  /**
   * 蓝牙开门
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String open_door_bt;

  /**
   * NFC开门
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String open_door_nfc;

  /**
   * 密码开门
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String open_door_password;

  /**
   * 人脸识别
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String open_door_face;

  /**
   * 报文标记
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message_id;

  /**
   * Optional tag 14. Unlike the other optional fields it has no descriptive comment, but it is
   * encoded, decoded, compared and hashed exactly like them.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String udoorio_id;

  /**
   * 挥手开门
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String open_door_wave;

  /**
   * 开门人员的id
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String worker_id;

  /**
   * 开门人员的姓名
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String worker_name;

  /**
   * APP BLE按键开门
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String open_door_bt_button;

  /**
   * APP BLE摇一摇开门
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String open_door_bt_shake;

  /**
   * APP BLE轻触开门
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String open_door_bt_tap;

  /**
   * Convenience constructor for a message with no unknown fields; it passes ByteString.EMPTY so
   * unknownFields() is never null.
   */
  public DAAdoption(String Name, String CompanyId, String ControllerId, String DoorId,
      String DoorName, String CompanyName, String InOrOut, String deviceId, String open_door_bt,
      String open_door_nfc, String open_door_password, String open_door_face, String message_id,
      String udoorio_id, String open_door_wave, String worker_id, String worker_name,
      String open_door_bt_button, String open_door_bt_shake, String open_door_bt_tap) {
    this(Name, CompanyId, ControllerId, DoorId, DoorName, CompanyName, InOrOut, deviceId, open_door_bt, open_door_nfc, open_door_password, open_door_face, message_id, udoorio_id, open_door_wave, worker_id, worker_name, open_door_bt_button, open_door_bt_shake, open_door_bt_tap, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as they are and does not check them. Only Builder.build() rejects null
   * required fields, so code that calls this constructor directly can produce an instance with
   * null required values.
   */
  public DAAdoption(String Name, String CompanyId, String ControllerId, String DoorId,
      String DoorName, String CompanyName, String InOrOut, String deviceId, String open_door_bt,
      String open_door_nfc, String open_door_password, String open_door_face, String message_id,
      String udoorio_id, String open_door_wave, String worker_id, String worker_name,
      String open_door_bt_button, String open_door_bt_shake, String open_door_bt_tap,
      ByteString unknownFields) {
    // The base class keeps the adapter and the unknown-field bytes; unknownFields() returns them
    // to equals, hashCode, encode and encodedSize.
    super(ADAPTER, unknownFields);
    this.Name = Name;
    this.CompanyId = CompanyId;
    this.ControllerId = ControllerId;
    this.DoorId = DoorId;
    this.DoorName = DoorName;
    this.CompanyName = CompanyName;
    this.InOrOut = InOrOut;
    this.deviceId = deviceId;
    this.open_door_bt = open_door_bt;
    this.open_door_nfc = open_door_nfc;
    this.open_door_password = open_door_password;
    this.open_door_face = open_door_face;
    this.message_id = message_id;
    this.udoorio_id = udoorio_id;
    this.open_door_wave = open_door_wave;
    this.worker_id = worker_id;
    this.worker_name = worker_name;
    this.open_door_bt_button = open_door_bt_button;
    this.open_door_bt_shake = open_door_bt_shake;
    this.open_door_bt_tap = open_door_bt_tap;
  }

  /**
   * Copies every field reference and the unknown bytes into a fresh Builder. Because this
   * message's fields are final, changes made to the returned builder never affect this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Name = Name;
    builder.CompanyId = CompanyId;
    builder.ControllerId = ControllerId;
    builder.DoorId = DoorId;
    builder.DoorName = DoorName;
    builder.CompanyName = CompanyName;
    builder.InOrOut = InOrOut;
    builder.deviceId = deviceId;
    builder.open_door_bt = open_door_bt;
    builder.open_door_nfc = open_door_nfc;
    builder.open_door_password = open_door_password;
    builder.open_door_face = open_door_face;
    builder.message_id = message_id;
    builder.udoorio_id = udoorio_id;
    builder.open_door_wave = open_door_wave;
    builder.worker_id = worker_id;
    builder.worker_name = worker_name;
    builder.open_door_bt_button = open_door_bt_button;
    builder.open_door_bt_shake = open_door_bt_shake;
    builder.open_door_bt_tap = open_door_bt_tap;
    // Unknown fields are carried over so that a rebuild and re-encode keeps tags this class does
    // not model; redact() clears them right after this call.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if all twenty fields and the unknown-field bytes match. Two
   * instances with identical known fields but different unknown bytes compare as unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DAAdoption)) return false;
    DAAdoption o = (DAAdoption) other;
    // Internal.equals treats two nulls as equal and a null and a non-null as unequal, so unset
    // optional fields compare without a NullPointerException.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(Name, o.Name)
        && Internal.equals(CompanyId, o.CompanyId)
        && Internal.equals(ControllerId, o.ControllerId)
        && Internal.equals(DoorId, o.DoorId)
        && Internal.equals(DoorName, o.DoorName)
        && Internal.equals(CompanyName, o.CompanyName)
        && Internal.equals(InOrOut, o.InOrOut)
        && Internal.equals(deviceId, o.deviceId)
        && Internal.equals(open_door_bt, o.open_door_bt)
        && Internal.equals(open_door_nfc, o.open_door_nfc)
        && Internal.equals(open_door_password, o.open_door_password)
        && Internal.equals(open_door_face, o.open_door_face)
        && Internal.equals(message_id, o.message_id)
        && Internal.equals(udoorio_id, o.udoorio_id)
        && Internal.equals(open_door_wave, o.open_door_wave)
        && Internal.equals(worker_id, o.worker_id)
        && Internal.equals(worker_name, o.worker_name)
        && Internal.equals(open_door_bt_button, o.open_door_bt_button)
        && Internal.equals(open_door_bt_shake, o.open_door_bt_shake)
        && Internal.equals(open_door_bt_tap, o.open_door_bt_tap);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, and 0 means "not yet computed".
    // If the real hash happens to be 0, it is recomputed on each call, which gives the same value.
    int result = hashCode;
    if (result == 0) {
      // Each step computes result = result * 37 + fieldHash, and a null field adds 0 but still
      // multiplies. Field order therefore matters: if result is 2 and Name is null, the next
      // result is 74, and swapping the values of two fields changes the hash.
      result = unknownFields().hashCode();
      result = result * 37 + (Name != null ? Name.hashCode() : 0);
      result = result * 37 + (CompanyId != null ? CompanyId.hashCode() : 0);
      result = result * 37 + (ControllerId != null ? ControllerId.hashCode() : 0);
      result = result * 37 + (DoorId != null ? DoorId.hashCode() : 0);
      result = result * 37 + (DoorName != null ? DoorName.hashCode() : 0);
      result = result * 37 + (CompanyName != null ? CompanyName.hashCode() : 0);
      result = result * 37 + (InOrOut != null ? InOrOut.hashCode() : 0);
      result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
      result = result * 37 + (open_door_bt != null ? open_door_bt.hashCode() : 0);
      result = result * 37 + (open_door_nfc != null ? open_door_nfc.hashCode() : 0);
      result = result * 37 + (open_door_password != null ? open_door_password.hashCode() : 0);
      result = result * 37 + (open_door_face != null ? open_door_face.hashCode() : 0);
      result = result * 37 + (message_id != null ? message_id.hashCode() : 0);
      result = result * 37 + (udoorio_id != null ? udoorio_id.hashCode() : 0);
      result = result * 37 + (open_door_wave != null ? open_door_wave.hashCode() : 0);
      result = result * 37 + (worker_id != null ? worker_id.hashCode() : 0);
      result = result * 37 + (worker_name != null ? worker_name.hashCode() : 0);
      result = result * 37 + (open_door_bt_button != null ? open_door_bt_button.hashCode() : 0);
      result = result * 37 + (open_door_bt_shake != null ? open_door_bt_shake.hashCode() : 0);
      result = result * 37 + (open_door_bt_tap != null ? open_door_bt_tap.hashCode() : 0);
      // Caching is allowed because every field is final, so the hash cannot change after
      // construction.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field is appended with a leading ", ", and null fields are left out entirely.
    StringBuilder builder = new StringBuilder();
    if (Name != null) builder.append(", Name=").append(Name);
    if (CompanyId != null) builder.append(", CompanyId=").append(CompanyId);
    if (ControllerId != null) builder.append(", ControllerId=").append(ControllerId);
    if (DoorId != null) builder.append(", DoorId=").append(DoorId);
    if (DoorName != null) builder.append(", DoorName=").append(DoorName);
    if (CompanyName != null) builder.append(", CompanyName=").append(CompanyName);
    if (InOrOut != null) builder.append(", InOrOut=").append(InOrOut);
    if (deviceId != null) builder.append(", deviceId=").append(deviceId);
    if (open_door_bt != null) builder.append(", open_door_bt=").append(open_door_bt);
    if (open_door_nfc != null) builder.append(", open_door_nfc=").append(open_door_nfc);
    if (open_door_password != null) builder.append(", open_door_password=").append(open_door_password);
    if (open_door_face != null) builder.append(", open_door_face=").append(open_door_face);
    if (message_id != null) builder.append(", message_id=").append(message_id);
    if (udoorio_id != null) builder.append(", udoorio_id=").append(udoorio_id);
    if (open_door_wave != null) builder.append(", open_door_wave=").append(open_door_wave);
    if (worker_id != null) builder.append(", worker_id=").append(worker_id);
    if (worker_name != null) builder.append(", worker_name=").append(worker_name);
    if (open_door_bt_button != null) builder.append(", open_door_bt_button=").append(open_door_bt_button);
    if (open_door_bt_shake != null) builder.append(", open_door_bt_shake=").append(open_door_bt_shake);
    if (open_door_bt_tap != null) builder.append(", open_door_bt_tap=").append(open_door_bt_tap);
    // Replaces the first two characters, the leading ", ", with the type name. For example, ",
    // Name=x, DoorId=d" becomes "DAAdoption{Name=x, DoorId=d}". When every field is null, the
    // buffer is empty, replace(0, 2, ...) clamps to length 0, and the result is "DAAdoption{}".
    return builder.replace(0, 2, "DAAdoption{").append('}').toString();
  }

  /**
   * Mutable collector used both by callers and by decode(). Setters return this for chaining, and
   * fields can also be assigned directly because they are public.
   */
  public static final class Builder extends Message.Builder<DAAdoption, Builder> {
    public String Name;

    public String CompanyId;

    public String ControllerId;

    public String DoorId;

    public String DoorName;

    public String CompanyName;

    public String InOrOut;

    public String deviceId;

    public String open_door_bt;

    public String open_door_nfc;

    public String open_door_password;

    public String open_door_face;

    public String message_id;

    public String udoorio_id;

    public String open_door_wave;

    public String worker_id;

    public String worker_name;

    public String open_door_bt_button;

    public String open_door_bt_shake;

    public String open_door_bt_tap;

    /**
     * All fields start as null, so calling build() on a fresh builder throws until the eight
     * required fields have been set.
     */
    public Builder() {
    }

    /**
     * 用户名
     */
    public Builder Name(String Name) {
      this.Name = Name;
      return this;
    }

    /**
     * 用户所属公司账号
     */
    public Builder CompanyId(String CompanyId) {
      this.CompanyId = CompanyId;
      return this;
    }

    /**
     * 用户所刷门禁的id
     */
    public Builder ControllerId(String ControllerId) {
      this.ControllerId = ControllerId;
      return this;
    }

    /**
     * 用户所刷的门的id
     */
    public Builder DoorId(String DoorId) {
      this.DoorId = DoorId;
      return this;
    }

    /**
     * 用户所刷的门的名称
     */
    public Builder DoorName(String DoorName) {
      this.DoorName = DoorName;
      return this;
    }

    /**
     * 用户所属公司的名称
     */
    public Builder CompanyName(String CompanyName) {
      this.CompanyName = CompanyName;
      return this;
    }

    /**
     * 进门或出门标记
     */
    public Builder InOrOut(String InOrOut) {
      this.InOrOut = InOrOut;
      return this;
    }

    /**
     * 当前使用设备的id
     */
    public Builder deviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    /**
     * 蓝牙开门
     */
    public Builder open_door_bt(String open_door_bt) {
      this.open_door_bt = open_door_bt;
      return this;
    }

    /**
     * NFC开门
     */
    public Builder open_door_nfc(String open_door_nfc) {
      this.open_door_nfc = open_door_nfc;
      return this;
    }

    /**
     * 密码开门
     */
    public Builder open_door_password(String open_door_password) {
      this.open_door_password = open_door_password;
      return this;
    }

    /**
     * 人脸识别
     */
    public Builder open_door_face(String open_door_face) {
      this.open_door_face = open_door_face;
      return this;
    }

    /**
     * 报文标记
     */
    public Builder message_id(String message_id) {
      this.message_id = message_id;
      return this;
    }

    /**
     * Setter for optional tag 14. A later call, or a repeated tag 14 during decoding, overwrites
     * the earlier value.
     */
    public Builder udoorio_id(String udoorio_id) {
      this.udoorio_id = udoorio_id;
      return this;
    }

    /**
     * 挥手开门
     */
    public Builder open_door_wave(String open_door_wave) {
      this.open_door_wave = open_door_wave;
      return this;
    }

    /**
     * 开门人员的id
     */
    public Builder worker_id(String worker_id) {
      this.worker_id = worker_id;
      return this;
    }

    /**
     * 开门人员的姓名
     */
    public Builder worker_name(String worker_name) {
      this.worker_name = worker_name;
      return this;
    }

    /**
     * APP BLE按键开门
     */
    public Builder open_door_bt_button(String open_door_bt_button) {
      this.open_door_bt_button = open_door_bt_button;
      return this;
    }

    /**
     * APP BLE摇一摇开门
     */
    public Builder open_door_bt_shake(String open_door_bt_shake) {
      this.open_door_bt_shake = open_door_bt_shake;
      return this;
    }

    /**
     * APP BLE轻触开门
     */
    public Builder open_door_bt_tap(String open_door_bt_tap) {
      this.open_door_bt_tap = open_door_bt_tap;
      return this;
    }

    @Override
    public DAAdoption build() {
      // Required-field check for tags 1 to 8. Any one null is enough to abort, whether the builder
      // was filled by hand or by decode().
      if (Name == null
          || CompanyId == null
          || ControllerId == null
          || DoorId == null
          || DoorName == null
          || CompanyName == null
          || InOrOut == null
          || deviceId == null) {
        // Internal.missingRequiredFields returns an IllegalStateException whose message names only
        // the fields that are null. For example, if only DoorId and deviceId are unset, just those
        // two names are listed.
        throw Internal.missingRequiredFields(Name, "Name",
            CompanyId, "CompanyId",
            ControllerId, "ControllerId",
            DoorId, "DoorId",
            DoorName, "DoorName",
            CompanyName, "CompanyName",
            InOrOut, "InOrOut",
            deviceId, "deviceId");
      }
      // buildUnknownFields() gathers the bytes that addUnknownField() or addUnknownFields()
      // collected, so tags that could not be decoded survive into the built instance.
      return new DAAdoption(Name, CompanyId, ControllerId, DoorId, DoorName, CompanyName, InOrOut, deviceId, open_door_bt, open_door_nfc, open_door_password, open_door_face, message_id, udoorio_id, open_door_wave, worker_id, worker_name, open_door_bt_button, open_door_bt_shake, open_door_bt_tap, buildUnknownFields());
    }
  }

  private static final class DAAdoptionAdapter extends ProtoAdapter<DAAdoption> {
    DAAdoptionAdapter() {
      // LENGTH_DELIMITED tells Wire that this message is written with a length prefix when it is
      // nested inside another message or field.
      super(FieldEncoding.LENGTH_DELIMITED, DAAdoption.class);
    }

    /**
     * Must add up exactly what encode() writes, because Wire uses this size for length prefixes.
     * Each string costs one key varint, one length varint and the UTF-8 bytes. For example, Name =
     * "ab" at tag 1 takes 1 + 1 + 2 = 4 bytes. Tags 16 to 20 need two key bytes, because (16 << 3)
     * | 2 = 130 exceeds 127.
     */
    @Override
    public int encodedSize(DAAdoption value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.CompanyId)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ControllerId)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.DoorId)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.DoorName)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.CompanyName)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.InOrOut)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.deviceId)
          + (value.open_door_bt != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.open_door_bt) : 0)
          + (value.open_door_nfc != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.open_door_nfc) : 0)
          + (value.open_door_password != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.open_door_password) : 0)
          + (value.open_door_face != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.open_door_face) : 0)
          + (value.message_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.message_id) : 0)
          + (value.udoorio_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.udoorio_id) : 0)
          + (value.open_door_wave != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.open_door_wave) : 0)
          + (value.worker_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.worker_id) : 0)
          + (value.worker_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(17, value.worker_name) : 0)
          + (value.open_door_bt_button != null ? ProtoAdapter.STRING.encodedSizeWithTag(18, value.open_door_bt_button) : 0)
          + (value.open_door_bt_shake != null ? ProtoAdapter.STRING.encodedSizeWithTag(19, value.open_door_bt_shake) : 0)
          + (value.open_door_bt_tap != null ? ProtoAdapter.STRING.encodedSizeWithTag(20, value.open_door_bt_tap) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DAAdoption value) throws IOException {
      // Required fields are written without a null check, on the assumption that the instance came
      // from build() or decode(), which reject nulls for these tags.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.CompanyId);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ControllerId);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.DoorId);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.DoorName);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.CompanyName);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.InOrOut);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.deviceId);
      // Optional fields are written only when non-null, and always in ascending tag order. Leaving
      // a field out here means a decoder sees it as absent, so it comes back as null.
      if (value.open_door_bt != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.open_door_bt);
      }
      if (value.open_door_nfc != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.open_door_nfc);
      }
      if (value.open_door_password != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.open_door_password);
      }
      if (value.open_door_face != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.open_door_face);
      }
      if (value.message_id != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.message_id);
      }
      if (value.udoorio_id != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.udoorio_id);
      }
      if (value.open_door_wave != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.open_door_wave);
      }
      if (value.worker_id != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.worker_id);
      }
      if (value.worker_name != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.worker_name);
      }
      if (value.open_door_bt_button != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.open_door_bt_button);
      }
      if (value.open_door_bt_shake != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.open_door_bt_shake);
      }
      if (value.open_door_bt_tap != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.open_door_bt_tap);
      }
      // Unknown fields are appended last as raw bytes, so a round trip through decode() and
      // encode() preserves tags this class does not model.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DAAdoption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage() returns a token that marks the end of this message's bytes. The loop below
      // runs until nextTag() returns -1 at that point, and endMessage() must then be called with
      // the same token.
      long token = reader.beginMessage();
      // Fields may arrive in any order. When a tag repeats, the later value wins, because each
      // case just calls the builder setter again.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.CompanyId(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.ControllerId(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.DoorId(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.DoorName(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.CompanyName(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.InOrOut(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.deviceId(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.open_door_bt(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.open_door_nfc(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.open_door_password(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.open_door_face(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.message_id(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.udoorio_id(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.open_door_wave(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.worker_id(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.worker_name(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.open_door_bt_button(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.open_door_bt_shake(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.open_door_bt_tap(ProtoAdapter.STRING.decode(reader)); break;
          // For a tag outside 1 to 20, the wire type is peeked so the raw adapter can consume
          // exactly that field's bytes. The value is then stored as an unknown field instead of
          // being dropped, which keeps the reader positioned correctly for the next tag.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message scope before building; any extra bytes or a malformed length are
      // reported by the reader at this point.
      reader.endMessage(token);
      // build() runs the required-field check, so input that lacks any of tags 1 to 8 makes
      // decode() throw instead of returning a partial message.
      return builder.build();
    }

    /**
     * Builds a copy without unknown fields. No field here has a redaction marker, so every known
     * field value, including the optional ones, is kept unchanged.
     */
    @Override
    public DAAdoption redact(DAAdoption value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields is the only change. The copy therefore equals the original
      // exactly when the original had no unknown bytes.
      builder.clearUnknownFields();
      // Goes through build() again, so redacting an instance whose required fields are null, for
      // example one made with the constructor directly, throws IllegalStateException.
      return builder.build();
    }
  }
}
