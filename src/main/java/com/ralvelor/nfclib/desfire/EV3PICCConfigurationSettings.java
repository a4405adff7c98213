/*
 * Builds the byte payload of a PICC configuration command. Each setter stores its values and picks
 * an option byte. toByteArray then writes the fields for that option into a byte array that starts
 * with the option byte, or returns null when no layout applies. The last setter called before
 * toByteArray decides the layout, and the other options read settings kept by the parent class.
 * Exception messages are built at run time by decodeString, which runs a keyed block transform
 * over shared TableMath state while holding its lock.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.view.View;

import com.ralvelor.codec.TableMath;
import com.ralvelor.nfclib.VirtualCardTypeIdentifier;
import com.ralvelor.nfclib.exceptions.UsageException;

public class EV3PICCConfigurationSettings extends EV2PICCConfigurationSettings{
    
	// Opaque state counters updated alongside the configuration calls.
	private static int stateIndex;
private static int stateCounter = 1;
    /**
     * ATQA bytes for option 12; toByteArray checks that there are exactly two, but only when it
     * serializes.
     */
    byte[] atqa;
    byte vcTypeIdentifier;
    boolean useLegacyRandomID;
    /**
     * Fourth capability byte, kept here because the parent's setter takes only three; it lands at
     * offset 6 of the option-5 payload.
     */
    byte pdCap2_2;
    
    /**
     * Hands the first three bytes to the parent and keeps the fourth; it leaves option unchanged,
     * so setVCTypeIdentifier must still select layout 5.
     */
    public void setPCDCap(byte pcdCap1, byte pcdCap1_2, byte pcdCap2, byte pdCap2_2) {
        int state = stateCounter + 115;
        stateIndex = state % 128;
        if (state % 2 != 0) {
            super.setPCDCap(pcdCap1,pcdCap1_2,pcdCap2);
            this.pdCap2_2 = pdCap2_2;
            throw null;
        }
        super.setPCDCap(pcdCap1,pcdCap1_2,pcdCap2);
        this.pdCap2_2 = pdCap2_2;
        stateCounter = (stateIndex + 51) % 128;
    }
    
    /**
     * Selects the 11-byte option-5 layout, which carries the identifier's value at offset 2; a
     * null identifier fails on getValue.
     */
    public void setVCTypeIdentifier(VirtualCardTypeIdentifier identifier) {
        stateCounter = (stateIndex + 15) % 128;
        vcTypeIdentifier = identifier.getValue();
        option = 5;
        stateCounter = (stateIndex + 97) % 128;
    }
    
    /**
     * Allowed only after the parent's useRandomID is set; otherwise it throws UsageException
     * before any field changes. On success, selecting option 0 makes the flag count in the
     * capability byte.
     */
    public void setUseLegacyRandomID(boolean useLegacyRandomID) {
        int state = (stateCounter + 9) % 128;
        stateIndex = state;
        if(useRandomID){
            this.useLegacyRandomID = useLegacyRandomID;
            option = 0;
        } else
        	throw new UsageException(decodeString(new int[] { -1498935311, 1096462298, -1136405076, -1606256759, -202757951, 1803063577, 1895388731, 316904082, -1282944299, 1933211172, -150862927, -1359262189, 966138396, -1820953448, -37283378, 956806638, -1302537186, 808788160 }, View.MeasureSpec.getMode(0) + 34).intern());
        state += 125;
        stateCounter = state % 128;
    }
    
    /**
     * Stores the array by reference with no length check; the check happens in toByteArray.
     */
    public void setATQA(byte[] atqa) {
        int state = stateIndex = (stateCounter + 67) % 128;
        this.atqa = atqa;
        option = (byte)12;
        stateCounter = (state + 75) % 128;
    }
    
    @Override
    byte[] toByteArray() {
    // Option 12 is handled before the switch. For example, ATQA {0x44, 0x03} gives {0x0C, 0x44,
    // 0x03}.
    if (option == 12) {
        if (atqa.length != 2) {
            throw new UsageException(decodeString(new int[] { 1208697243, -1993485918, -914325782, 631126987, -1258834673, 1095095846, 1251125555, 1581363944, 935531957, -2127902260, 460770211, -1437288852 }, Color.rgb(0, 0, 0) + 16777239).intern());
        }

        byte[] outAtqaCmd = new byte[3];
        int i = 1;
        outAtqaCmd[0] = option;

        while (i <= atqa.length) {
            outAtqaCmd[i] = atqa[i - 1];
            i++;
        }

        return outAtqaCmd;
    } else {
        switch (option) {

            // Capability bits: bit 3 is authVCMandatory, bit 2 is pcMandatory, bit 1 is random ID
            // (legacy adds bit 5), and bit 0 is format disabled. For example, legacy random ID
            // plus format disabled gives 0x20|0x02|0x01 = 0x23.
            case 0x00:
                byte capabilities = (byte) 0;
                if (authVCMandatory) {
                    stateCounter = (stateIndex + 3) % 128;
                    capabilities = (byte) (capabilities | (1 << 3));
                }
                if (pcMandatory) {
                    capabilities = (byte) (capabilities | (1 << 2));
                }
                if (useRandomID) {
                    if (useLegacyRandomID) {
                        capabilities = (byte) (capabilities | (1 << 5) | (1 << 1));
                    } else {
                        capabilities = (byte) (capabilities | (1 << 1));
                    }
                }
                if (disableFormatCommand) {
                	stateIndex = (stateCounter + 51) % 128;
                    capabilities = (byte) (capabilities | (1 << 0));
                }
                return new byte[] { option, capabilities };

            // Fixed 26 bytes: the option, then the key from offset 1, then the version at offset
            // 25. A 24-byte key fills offsets 1 to 24, and a shorter key leaves zero bytes before
            // the version.
            case 0x01:
                int i = 1, j = 26;
                byte[] configsetdata = new byte[j];
                configsetdata[0] = option;
                while (i <= appDefaultKey.length) {
                    configsetdata[i] = appDefaultKey[i - 1];
                    i++;
                    stateIndex = (stateCounter + 97) % 128;
                }
                configsetdata[j - 1] = appDefaultKeyVersion;
                return configsetdata;

            // The output is one byte longer than the ATS so the option byte can lead.
            case 0x02:
                byte[] userDefinedATSreq = new byte[userDefinedATS.length
                        + 1];
                int ii = 1;
                userDefinedATSreq[0] = option;
                while (ii <= userDefinedATS.length) {
                    int state = stateCounter + 9;
                    stateIndex = state % 128;
                    if (state % 2 != 0) {
                        userDefinedATSreq[ii] = userDefinedATS[ii];
                        ii += 44;
                    } else {
                        userDefinedATSreq[ii] = userDefinedATS[ii - 1];
                        ii++;
                    }
                }
                return userDefinedATSreq;

            case 0x03:
                // The two SAK values come from the parent's settings.
                return new byte[] { option, SAK1, SAK2 };

            case 0x04:
                return new byte[] { option, 0, 0 };
                
            case 0x05:
                // Only fixed offsets are written; offsets 1, 3, 5, 7 and 8 stay zero because new
                // Java arrays are zero-filled.
                byte[] pdCap2Req = new byte[11];
                pdCap2Req[0] = option;
                pdCap2Req[2] = vcTypeIdentifier;
                pdCap2Req[4] = pdCap1_2;
                pdCap2Req[6] = pdCap2_2;
                pdCap2Req[9] = pdCap2_5;
                pdCap2Req[10] = pdCap2_6;
                return pdCap2Req;

            case 0x06:
                // Priority order is vcIID, then isoDFName, then the DAM name pair. The length goes
                // at offset 1 and the data from offset 2, so an 18-byte buffer holds names up to
                // 16 bytes. The DAM case writes only the new name; the old name only has to be
                // non-null.
                if (vcIID != null) {
                    byte[] reqData = new byte[18];
                    reqData[0] = option;
                    reqData[1] = (byte) vcIID.length;
                    System.arraycopy(vcIID, 0, reqData, 2,
                            vcIID.length);
                    return reqData;
                } else if (isoDFName != null) {
                    byte[] reqData = new byte[18];
                    reqData[0] = option;
                    reqData[1] = (byte) isoDFName.length;
                    System.arraycopy(isoDFName, 0, reqData, 2,
                            isoDFName.length);
                    return reqData;
                } else if ((oldIsoDFNameForDamApplication != null)
                        && (newIsoDFNameForDamApplication != null)) {
                    byte[] reqData = new byte[26];
                    reqData[0] = option;
                    reqData[1] = (byte) newIsoDFNameForDamApplication.length;
                    System.arraycopy(newIsoDFNameForDamApplication, 0, reqData,
                            2, newIsoDFNameForDamApplication.length);
                    return reqData;
                }
                break;
        }
    }
    // Reached when case 6 finds no identifier or when the option has no case.
    return null;
}
	// Decodes an obfuscated string constant with the key table.
	private static String decodeString(int[] string, int length)
	{
		// Each input int holds two 16-bit chars, and each pair of ints is one block run through 16
		// rounds against entries 0–15 of the table, then XORed with entries 16 and 17. The working
		// values live in static TableMath fields, so the lock keeps concurrent callers from
		// overwriting each other.
		synchronized (TableMath.LOCK)
		{
			char[] localCharArray = new char[4];
			char[] dataDes = new char[string.length << 1];
			// Only this copy reaches shuffleTable; keyTable itself is never passed.
			int[] generatedkey = keyTable.clone();
			TableMath.index = 0;
			
			while (TableMath.index < string.length)
			{
				localCharArray[0] = ((char) (string[TableMath.index] >> 16));
				localCharArray[1] = ((char) string[TableMath.index]);
				localCharArray[2] = ((char) (string[(TableMath.index + 1)] >> 16));
				localCharArray[3] = ((char) string[(TableMath.index + 1)]);
				
				TableMath.left = ((localCharArray[0] << '\020') + localCharArray[1]);
				TableMath.right = ((localCharArray[2] << '\020') + localCharArray[3]);
				
				TableMath.shuffleTable(generatedkey);
				
				for (int m = 0; m < 16; m++)
				{
					int dour = TableMath.roundFunction(TableMath.left ^= generatedkey[m]);
					TableMath.right ^= dour;
					dour = TableMath.left;
					TableMath.left = TableMath.right;
					TableMath.right = dour;
				}
				// These three lines swap left and right without a temporary, undoing the last
				// round's swap; int wraparound keeps the swap exact for any values.
				TableMath.left += TableMath.right;
				TableMath.right = (TableMath.left - TableMath.right);
				TableMath.left -= TableMath.right;
				
				TableMath.right ^= generatedkey[16];
				TableMath.left ^= generatedkey[17];
				int t = TableMath.index;
				localCharArray[0] = ((char) (TableMath.left >>> 16));
				localCharArray[1] = ((char) TableMath.left);
				
				localCharArray[2] = ((char) (TableMath.right >>> 16));
				localCharArray[3] = ((char) TableMath.right);
				
				TableMath.shuffleTable(generatedkey);
				int n = TableMath.index;
				dataDes[(n << 1)] = localCharArray[0];
				dataDes[(n << 1) + 1] = localCharArray[1];
				dataDes[(n << 1) + 2] = localCharArray[2];
				dataDes[(n << 1) + 3] = localCharArray[3];
				// Moves on two ints per block, so the input length must be even or the read at
				// index+1 runs past the end.
				TableMath.index = (n + 2);
			}
			// Two ints yield four chars, so 18 ints give 36 chars, of which only the first length
			// are kept.
			return new String(dataDes, 0, length);
		}
	}
	/**
	 * 18 entries: 0–15 feed the rounds and 16–17 the final XOR step.
	 */
	private static int keyTable[] = { 1421267657, 756699483, 656385013, -1708215840, -484382272, 77792602, 197182494, -635616244, 1642505682, 1469124535, 1684185847, -1088796106, 171160604, -943517299, 1658124308, 1057214963, 97634997, -496079319 };
}
