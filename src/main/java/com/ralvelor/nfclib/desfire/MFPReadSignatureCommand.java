/*
 * Requests the card's signature with a fixed one-byte header and checks that the reply, after
 * optional padding removal, holds exactly 56 bytes. Both communication-mode getters store their
 * libInternal argument in isAuthenticated and choose Encrypted for true and Plain for false.
 * handleResponse then uses that stored flag to decide whether to strip padding. A getter therefore
 * has to run before handleResponse; otherwise the flag keeps its default of false.
 * isAuthenticationRequired always returns false, and the wrong-length error text comes from
 * decryptString, a pair-based table decoder.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;

import com.ralvelor.codec.CharState;
import com.ralvelor.nfclib.exceptions.UsageException;

/*This class is for MFP read signature command.
 * 
 */
class MFPReadSignatureCommand extends AbstractMIFAREPrimeCommand {
   /**
    * Set by whichever communication-mode getter ran last, and read only in handleResponse.
    */
   private boolean isAuthenticated;
   /**
    * Stays null until handleResponse has passed the status check.
    */
   private byte[] readSignatureResponse;
   // Counters driving the opaque branch checks.
   private static int nextState = 1;
   private static int stateIndex;
   private static char[] decryptTable = new char[0];
   private static char modulus = (char)5;

   @Override
   public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
      // CLA -112 (0x90), INS 60 (0x3C), both parameters zero. The single zero byte goes in the
      // command header, and the format argument is unused.
      MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte)-112, (byte)60, (byte)0, (byte)0);
      byte[] dataParam = new byte[]{(byte)0};
      apdu.setCommandHeader(dataParam);
      stateIndex = (nextState + 5) % 128;
      return apdu;
   }

   @Override
   public boolean isAuthenticationRequired() {
      nextState = (stateIndex + 87) % 128;
      return false;
   }

   @Override
   public MFPCard.CommunicationMode getCommandCommunicationMode(boolean libInternal) {
      // Stored before the mode is chosen, so the flag reflects this call even if a later branch
      // throws.
      this.isAuthenticated = libInternal;
      if(libInternal) {
         int state = stateIndex + 31;
         nextState = state % 128;
         if(state % 2 == 0) {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Encrypted;
            int failure = 35 / 0;
            return mode;
         } else {
            return MFPCard.CommunicationMode.Encrypted;
         }
      } else {
         MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
         nextState = (stateIndex + 3) % 128;
         return mode;
      }
   }

   @Override
   public MFPCard.CommunicationMode getResponseCommunicationMode(boolean libInternal) {
      int state = stateIndex;
      int nextValue = state + 99;
      nextState = nextValue % 128;
      if(nextValue % 2 == 0) {
         this.isAuthenticated = libInternal;
         throw new NullPointerException();
      } else {
         this.isAuthenticated = libInternal;
      }

      if(libInternal) {
         state += 125;
         nextState = state % 128;
         if(state % 2 == 0) {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            throw new NullPointerException();
         } else {
            return MFPCard.CommunicationMode.Encrypted;
         }
      } else {
         return MFPCard.CommunicationMode.Plain;
      }
   }

   @Override
   public Object returnResponse() {
      int state = nextState + 35;
      stateIndex = state % 128;
      if(state % 2 != 0) {
         Object readSignatureResponse = this.readSignatureResponse;
         int failure = 50 / 0;
         return readSignatureResponse;
      } else {
         return this.readSignatureResponse;
      }
   }

   @Override
   public void handleResponse(ResponseAPDU responseAPDU) {
      int state = stateIndex + 75;
      nextState = state % 128;
      if(state % 2 == 0) {
         Error.checkForISO7816Error(responseAPDU.getResponseCode());
         this.readSignatureResponse = responseAPDU.getResponseData();
         state = 60 / 0;
         if(this.isAuthenticated) {
            this.readSignatureResponse = CryptoUtil.removeMethod2Padding(this.readSignatureResponse);
            nextState = (stateIndex + 57) % 128;
         }
      } else {
         Error.checkForISO7816Error(responseAPDU.getResponseCode());
         // The raw reply is stored first and replaced by its unpadded form only when the flag
         // marks an encrypted exchange.
         this.readSignatureResponse = responseAPDU.getResponseData();
         if(this.isAuthenticated) {
            this.readSignatureResponse = CryptoUtil.removeMethod2Padding(this.readSignatureResponse);
            nextState = (stateIndex + 57) % 128;
         }
      }

      // The length is checked after padding removal, so an encrypted reply must be 56 bytes once
      // unpadded. Any other size throws UsageException, and the command is not marked over.
      if(this.readSignatureResponse.length != 56) {
         throw new UsageException(decryptString((byte)(TextUtils.getTrimmedLength("") + 70), "", 54 - TextUtils.lastIndexOf("", '0', 0)).intern());
      } else {
         this.setExecutionOver(true);
         state = nextState + 109;
         stateIndex = state % 128;
         if(state % 2 != 0) {
            NullPointerException exception = new NullPointerException();
            throw exception;
         }
      }
   }

   // Decodes an obfuscated string constant.
   private static String decryptString(byte offset, String key, int encryptionLength) {
      // key supplies the chars being decoded; a null key gives a null array.
      char[] encryptionKey = key != null?key.toCharArray():null;
      // CharState keeps the loop index and the grid coordinates in shared static fields, so the
      // decode runs under its lock.
      synchronized(CharState.lock) {
         char[] matrix = decryptTable;
         char dimension = modulus;
         char[] decryptedChars = new char[encryptionLength];
         int loopLimit;
         // An odd length leaves the last char unpaired, and that char is decoded only by
         // subtracting offset.
         if(encryptionLength % 2 != 0) {
            loopLimit = encryptionLength - 1;
            decryptedChars[loopLimit] = (char)(encryptionKey[loopLimit] - offset);
         } else {
            loopLimit = encryptionLength;
         }

         if(loopLimit > 1) {
            for(CharState.index = 0; CharState.index < loopLimit; CharState.index += 2) {
               CharState.first = encryptionKey[CharState.index];
               CharState.second = encryptionKey[CharState.index + 1];
               // Two equal chars are decoded one by one by subtracting offset, with no table
               // lookup.
               if(CharState.first == CharState.second) {
                  decryptedChars[CharState.index] = (char)(CharState.first - offset);
                  decryptedChars[CharState.index + 1] = (char)(CharState.second - offset);
               } else {
                  // Each char is placed in a grid of width dimension: with dimension 5, char 7
                  // lies at row 1, column 2.
                  CharState.row1 = CharState.first / dimension;
                  CharState.col1 = CharState.first % dimension;
                  CharState.row2 = CharState.second / dimension;
                  CharState.col2 = CharState.second % dimension;
                  // Same column: both rows step back one and wrap, so in a 5-wide grid rows 0 and
                  // 2 become 4 and 1.
                  if(CharState.col1 == CharState.col2) {
                     CharState.row1 = (CharState.row1 + dimension - 1) % dimension;
                     CharState.row2 = (CharState.row2 + dimension - 1) % dimension;
                     int firstIndex = CharState.row1 * dimension + CharState.col1;
                     int secondIndex = CharState.row2 * dimension + CharState.col2;
                     decryptedChars[CharState.index] = matrix[firstIndex];
                     decryptedChars[CharState.index + 1] = matrix[secondIndex];
                  } else if(CharState.row1 == CharState.row2) {
                     CharState.col1 = (CharState.col1 + dimension - 1) % dimension;
                     CharState.col2 = (CharState.col2 + dimension - 1) % dimension;
                     int firstIndex = CharState.row1 * dimension + CharState.col1;
                     int secondIndex = CharState.row2 * dimension + CharState.col2;
                     decryptedChars[CharState.index] = matrix[firstIndex];
                     decryptedChars[CharState.index + 1] = matrix[secondIndex];
                  } else {
                     int firstIndex = CharState.row1 * dimension + CharState.col2;
                     int secondIndex = CharState.row2 * dimension + CharState.col1;
                     decryptedChars[CharState.index] = matrix[firstIndex];
                     decryptedChars[CharState.index + 1] = matrix[secondIndex];
                  }
               }
            }
         }

         // A final pass XORs every char, the unpaired last one included, with 0x359a.
         for(loopLimit = 0; loopLimit < encryptionLength; ++loopLimit) {
            decryptedChars[loopLimit] = (char)(decryptedChars[loopLimit] ^ 0x359a);
         }

         return new String(decryptedChars);
      }
   }
}
