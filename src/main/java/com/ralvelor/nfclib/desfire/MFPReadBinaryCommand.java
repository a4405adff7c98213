/*
 * Builds a read command for a byte range, taken either from the current file or from a short file
 * identifier, and keeps the card's reply for the caller. generateAPDU validates offset and length
 * and encodes them into P1, P2 and Le. handleResponse checks the status word and stores the data,
 * which returnResponse returns. isAuthenticationRequired never returns true. Neither
 * communication-mode getter returns a mode when libInternal is true: they give Plain for false and
 * reject true with UsageException. The string decoder relies on shared TableMath state and a
 * cloned key table.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.View;

import com.ralvelor.codec.TableMath;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.UsageException;

/*This class is for read binary command.
 * 
 */
class MFPReadBinaryCommand extends AbstractMIFAREPrimeCommand {
   private final int offset;
   private final int length;
   private byte[] isoReadResponse;
   private byte[] fileId;
   // Counters driving the opaque branch checks.
   private static int nextState;
   private static int stateIndex = 1;
   private static int[] decryptKeyTable = new int[0];

   /**
    * fileId may be null or empty, which reads by offset alone. Offset and length are checked only
    * when the APDU is generated, not here.
    */
   MFPReadBinaryCommand(byte[] fileId, int offset, int length) {
      this.fileId = fileId;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
      int state = nextState + 47;
      stateIndex = state % 128;
      if(state % 2 == 0) {
         throw new NullPointerException();
      }

      // A negative offset or a non-positive length is rejected before anything is encoded.
      if(this.offset < 0) {
         throw new UsageException(decryptString(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 41).intern());
      } else if(this.length <= 0) {
         throw new UsageException(decryptString(new int[]{}, View.combineMeasuredStates(0, 0) + 36).intern());
      } else {
         byte p1 = 0;
         // With a non-empty fileId, the bytes are reversed and P1 becomes 0x80 plus the low five
         // bits of the second byte. The code indexes that second byte, so at least two bytes are
         // needed. For example, {0x01, 0x02} reverses to {0x02, 0x01} and gives P1 0x81.
         if(this.fileId != null) {
            stateIndex = (nextState + 31) % 128;
            if(this.fileId.length != 0) {
               this.fileId = CustomModules.getUtility().reverseBytes(this.fileId);
               p1 = (byte)(128 | this.fileId[1] & 31);
            } else {
               // Without a file identifier, P1 carries bits 8 to 14 of the offset and P2 its low
               // byte. Offset 300 gives P1 1 and P2 44. Bit 15 is masked out, so 0x8001 gives P1
               // 0.
               p1 = (byte)(this.offset >> 8 & 127);
            }
         } else {
            p1 = (byte)(this.offset >> 8 & 127);
         }

         // CLA 0 and INS -80 (0xB0). Offset and length are cast to bytes, so P2 and Le keep only
         // their low eight bits; a length of 256 becomes Le 0.
         MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte)0, (byte)-80, p1, (byte)this.offset, (byte)this.length);
         nextState = (stateIndex + 101) % 128;
         return apdu;
      }
   }

   @Override
   public boolean isAuthenticationRequired() {
      int state = (nextState + 115) % 128;
      stateIndex = state;
      state = stateIndex + 47;
      nextState = state % 128;
      if(state % 2 != 0) {
         int failure = 40 / 0;
      }

      return false;
   }

   @Override
   public MFPCard.CommunicationMode getCommandCommunicationMode(boolean libInternal) {
      int state = stateIndex + 111;
      nextState = state % 128;
      if(state % 2 != 0) {
         try {
            NullPointerException exception = new NullPointerException();
            throw exception;
         } catch (Throwable thrown) {
            throw thrown;
         }
      } else if(!libInternal) {
         MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
         int nextValue = nextState + 43;
         stateIndex = nextValue % 128;
         if(nextValue % 2 == 0) {
            int failure = 48 / 0;
         }
         return mode;
      } else {
         throw new UsageException(decryptString(new int[]{}, 46 - View.resolveSize(0, 0)).intern());
      }
   }

   @Override
   public MFPCard.CommunicationMode getResponseCommunicationMode(boolean libInternal) {
      int state = nextState + 121;
      stateIndex = state % 128;
      if(state % 2 == 0) {
         throw new NullPointerException();
      } else if(!libInternal) {
         MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
         int nextValue = stateIndex + 65;
         nextState = nextValue % 128;
         if(nextValue % 2 != 0) {
            throw new NullPointerException();
         }
         return mode;
      } else {
         throw new UsageException(decryptString(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 46).intern());
      }
   }

   @Override
   public Object returnResponse() {
      int state = nextState + 105;
      stateIndex = state % 128;
      if(state % 2 != 0) {
         Object isoReadResponse = this.isoReadResponse;
         return isoReadResponse;
      } else {
         NullPointerException exception = new NullPointerException();
         throw exception;
      }
   }

   @Override
   public void handleResponse(ResponseAPDU responseAPDU) {
      int state = stateIndex + 111;
      nextState = state % 128;
      if(state % 2 != 0) {
         // The status is checked before the command is marked over and the data stored, so a
         // failing status leaves isoReadResponse unchanged.
         Error.checkForISO7816Error(responseAPDU.getResponseCode());
         this.setExecutionOver(true);
         this.isoReadResponse = responseAPDU.getResponseData();
      } else {
         Error.checkForISO7816Error(responseAPDU.getResponseCode());
         this.setExecutionOver(true);
         this.isoReadResponse = responseAPDU.getResponseData();
      }

   }

   // Decodes an obfuscated string constant.
   private static String decryptString(int[] encrypted, int length) {
      // TableMath holds the block index and both halves in shared static fields, so decoding runs
      // under its lock. The key table is cloned, so TableMath.transform works on a copy instead of
      // on decryptKeyTable.
      synchronized(TableMath.lock) {
         char[] block = new char[4];
         char[] output = new char[encrypted.length << 1];
         int[] keys = (int[])decryptKeyTable.clone();
         TableMath.blockIndex = 0;

         // Each step takes two ints as one 64-bit block split into four 16-bit chars, so the input
         // length must be even.
         while(TableMath.blockIndex < encrypted.length) {
            block[0] = (char)(encrypted[TableMath.blockIndex] >> 16);
            block[1] = (char)encrypted[TableMath.blockIndex];
            block[2] = (char)(encrypted[TableMath.blockIndex + 1] >> 16);
            block[3] = (char)encrypted[TableMath.blockIndex + 1];
            TableMath.left = (block[0] << 16) + block[1];
            TableMath.right = (block[2] << 16) + block[3];
            TableMath.transform(keys);

            int round;
            // Each of the sixteen rounds XORs the left half with a round key, mixes the result
            // into the right half, and swaps the halves.
            for(round = 0; round < 16; ++round) {
               TableMath.left ^= keys[round];
               TableMath.right ^= TableMath.mix(TableMath.left);
               int swap = TableMath.left;
               TableMath.left = TableMath.right;
               TableMath.right = swap;
            }

            // Undoes the last swap, then XORs the halves with keys 16 and 17 before the four chars
            // are written back.
            round = TableMath.left;
            TableMath.left = TableMath.right;
            TableMath.right = round;
            TableMath.right ^= keys[16];
            TableMath.left ^= keys[17];
            round = TableMath.blockIndex;
            block[0] = (char)(TableMath.left >>> 16);
            block[1] = (char)TableMath.left;
            block[2] = (char)(TableMath.right >>> 16);
            block[3] = (char)TableMath.right;
            TableMath.transform(keys);
            // Each pair of input ints yields four output chars, so output holds twice as many
            // chars as there are input ints.
            output[TableMath.blockIndex << 1] = block[0];
            output[(TableMath.blockIndex << 1) + 1] = block[1];
            output[(TableMath.blockIndex << 1) + 2] = block[2];
            output[(TableMath.blockIndex << 1) + 3] = block[3];
            TableMath.blockIndex += 2;
         }

         // Only the first length chars are returned, so length must not exceed the output size.
         return new String(output, 0, length);
      }
   }
}
