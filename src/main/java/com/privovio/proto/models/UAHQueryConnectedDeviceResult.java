/*
 * An immutable Wire protobuf message that carries a repeated list of UAHConnectedDevice records at
 * field tag 1, plus any fields it does not recognise, kept as raw bytes. The nested adapter sizes,
 * encodes, decodes and redacts instances. Decoding fills a Builder whose list grows by one entry
 * for each tag-1 record, in wire order, and then calls build(). newBuilder() turns an instance
 * back into an editable Builder. Unknown tags are kept through decode and encode, so data from a
 * newer schema survives a round trip.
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

public final class UAHQueryConnectedDeviceResult extends Message<UAHQueryConnectedDeviceResult, UAHQueryConnectedDeviceResult.Builder> {
    public static final ProtoAdapter<UAHQueryConnectedDeviceResult> ADAPTER = new ProtoAdapter_UAHQueryConnectedDeviceResult();
    private static final long serialVersionUID = 0;
    /**
     * REPEATED message field: each list element goes on the wire as its own tag-1 length-delimited
     * record.
     */
    @WireField(adapter = "com.privovio.proto.models.UAHConnectedDevice#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1)
    public final List<UAHConnectedDevice> devices;

    public UAHQueryConnectedDeviceResult(List<UAHConnectedDevice> devices) {
        // Starts the message with no unknown fields.
        this(devices, ByteString.EMPTY);
    }

    public UAHQueryConnectedDeviceResult(List<UAHConnectedDevice> devices, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stores an unmodifiable copy, so later changes to the caller's list do not reach this
        // message; "devices" is the name used in error reports.
        this.devices = Internal.immutableCopyOf("devices", devices);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets a mutable copy, so editing it never touches this immutable message.
        builder.devices = Internal.copyOf("devices", devices);
        // Unknown fields carry over, so a message rebuilt from this builder keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UAHQueryConnectedDeviceResult)) return false;
        UAHQueryConnectedDeviceResult o = (UAHQueryConnectedDeviceResult) other;
        // Unknown bytes count toward equality, so two messages with the same devices but different
        // unknown fields are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(devices, o.devices);
    }

    @Override
    public int hashCode() {
        // The inherited cache field is 0 until the hash is first computed; a hash that really is 0
        // is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Hash is the unknown-fields hash times 37 plus the list hash.
            result = result * 37 + (devices != null ? devices.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each field is appended with a leading ", ", and replace(0, 2, ...) swaps the first one
        // for the prefix: ", devices=[d]" becomes "UAHQueryConnectedDeviceResult{devices=[d]}".
        // With nothing appended the result is "UAHQueryConnectedDeviceResult{}".
        if (devices != null) builder.append(", devices=").append(devices);
        return builder.replace(0, 2, "UAHQueryConnectedDeviceResult{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UAHQueryConnectedDeviceResult, Builder> {
        /**
         * Public and mutable, because decode appends to it directly.
         */
        public List<UAHConnectedDevice> devices;

        public Builder() {
            // Starts empty rather than null, so decode can add elements without a check.
            devices = Internal.newMutableList();
        }

        public Builder devices(List<UAHConnectedDevice> devices) {
            // Null elements are rejected here, but the list itself is kept by reference: changes
            // the caller makes to it before build() still show up.
            Internal.checkElementsNotNull(devices);
            this.devices = devices;
            return this;
        }

        @Override
        public UAHQueryConnectedDeviceResult build() {
            // The constructor copies the list, so the builder can be changed or reused after
            // build() without affecting the built message.
            return new UAHQueryConnectedDeviceResult(devices, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UAHQueryConnectedDeviceResult extends ProtoAdapter<UAHQueryConnectedDeviceResult> {
        ProtoAdapter_UAHQueryConnectedDeviceResult() {
            // LENGTH_DELIMITED because the message is nested in other messages as a
            // length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, UAHQueryConnectedDeviceResult.class);
        }

        @Override
        public int encodedSize(UAHQueryConnectedDeviceResult value) {
            // Size is the tagged size of every device record plus the raw length of the unknown
            // bytes, matching exactly what encode writes.
            return UAHConnectedDevice.ADAPTER.asRepeated().encodedSizeWithTag(1, value.devices) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UAHQueryConnectedDeviceResult value) throws IOException {
            if (value.devices != null) UAHConnectedDevice.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices);
            // Unknown bytes are written after the tag-1 records, whatever their place in the
            // original input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UAHQueryConnectedDeviceResult decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be handed back to endMessage once the loop ends, which ties the read
            // to this message's bounds.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the current message, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                case 1: {
                    // Each tag-1 occurrence decodes one nested device and appends it; three tag-1
                    // records give a list of three.
                    builder.devices.add(UAHConnectedDevice.ADAPTER.decode(reader));
                    break;
                }
                default: {
                    // Any other tag is read raw by its wire type and stored, so re-encoding writes
                    // it back unchanged.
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
        public UAHQueryConnectedDeviceResult redact(UAHQueryConnectedDeviceResult value) {
            Builder builder = value.newBuilder();
            // Replaces each device in the builder's list with its redacted form from
            // UAHConnectedDevice's adapter.
            Internal.redactElements(builder.devices, UAHConnectedDevice.ADAPTER);
            // Unknown fields are dropped, since their contents cannot be checked for sensitive
            // values.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
