/*
 * Immutable pair of ISO 7816 status bytes SW1 and SW2, usable as a map key. Two pairs are equal
 * when both bytes match, and hashCode packs the two bytes into one int.
 */
package com.ralvelor.nfclib;

public class ISORespStatusType {
    private final byte sw1;

    public ISORespStatusType(byte SW1, byte SW2)
    {
        this.sw1 = SW1;
        this.sw2 = SW2;
    }

    private final byte sw2;

    @Override
    public boolean equals(Object objRhs)
    {
        if (objRhs == null) {
            return false;
        }

        ISORespStatusType rhs = (ISORespStatusType)objRhs;

        return (this.sw1 == rhs.sw1) && (this.sw2 == rhs.sw2);
    }

    @Override
    public int hashCode() {
        // Returns SW1 shifted left eight bits, OR-ed with the unsigned SW2. For 90 00, SW1 is
        // -112, which sign-extends to -28672, so hashCode is -28672.
        return this.sw1 << 8 | this.sw2 & 0xFF;
    }

    public byte getSW1() {
        return this.sw1;
    }

    public byte getSW2() {
        return this.sw2;
    }
}
