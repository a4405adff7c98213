/*
 * Builds a card command that carries one file-number byte, then reads back its status and data.
 * generateAPDU packs the file number into the command header. handleResponse checks the status
 * word, stores the reply bytes and marks execution finished, and returnResponse hands those bytes
 * back. Both communication-mode getters return Plain unless isAuthenticationRequired reports true,
 * in which case they return the mode given to the constructor. The static counters are shared by
 * every instance and updated by the command methods.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.View;

import com.ralvelor.codec.ShuffleState;
import com.ralvelor.nfclib.interfaces.ILogger;

class MFPClearRecordFileCommand extends AbstractMIFAREPrimeCommand {
   private final int fileNumber;
   private final MFPCard.CommunicationMode commMode;
   private final byte readAccess;
   private final byte readWriteAccess;
   private final byte writeAccess;
   private byte[] responseData;
   private final ILogger mLogger;
   private static long stringKey;
   // Counters driving the opaque branch checks.
   private static int nextState;
   private static int sequenceState;
   private static final String TAG;


   static {
      nextState = 1;
      // initStringKey has to run before TAG is decoded on the next line, because decryptString
      // reads stringKey.
      initStringKey();
      TAG = decryptString("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
      int state = sequenceState + 55;
      nextState = state % 128;
      if(state % 2 == 0) {
         throw new NullPointerException();
      }

   }

   /**
    * The three access bytes are kept only for isAuthenticationRequired. The logger is fetched once
    * here from the DESFireLightContext instance and reused by logDebug.
    */
   MFPClearRecordFileCommand(int fileNumber, MFPCard.CommunicationMode commMode, byte readAccess, byte readWriteAccess, byte writeAccess) {
      // responseData stays null until handleResponse stores the card's reply, so calling
      // returnResponse before that yields null.
      this.responseData = null;
      this.fileNumber = fileNumber;
      this.commMode = commMode;
      this.readAccess = readAccess;
      this.readWriteAccess = readWriteAccess;
      this.writeAccess = writeAccess;
      this.mLogger = DESFireLightContext.getInstance().getLogger();
   }

   @Override
   public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
      // Class byte -112 is 0x90 and instruction byte -21 is 0xEB, with both parameter bytes zero.
      // The format argument is not consulted.
      MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte)-112, (byte)-21, (byte)0, (byte)0);
      // Only the low eight bits of fileNumber survive the cast, so 300 becomes 44.
      byte[] dataParam = new byte[]{(byte)this.fileNumber};
      apdu.setCommandHeader(dataParam);
      int state = sequenceState + 3;
      nextState = state % 128;
      if(state % 2 == 0) {
         throw new NullPointerException();
      } else {
         return apdu;
      }
   }

   @Override
   public void handleResponse(ResponseAPDU responseAPDU) {
      this.logDebug(decryptString("", Color.argb(0, 0, 0, 0) + 1).intern() + responseAPDU);
      // The status check comes first, so if it throws, responseData keeps its previous value and
      // the command is not marked finished.
      Error.checkForISO7816Error(responseAPDU.getResponseCode());
      this.responseData = responseAPDU.getResponseData();
      this.setExecutionOver(true);
      int state = nextState + 109;
      sequenceState = state % 128;
      if(state % 2 != 0) {
         throw new NullPointerException();
      }

   }

   @Override
   public boolean isAuthenticationRequired() {
      // The nested checks reduce to readWriteAccess != 14. With readWriteAccess 14 every path
      // returns false, whatever readAccess and writeAccess hold; (14, 14, 14) falls through to the
      // last line and still gives false. Any other readWriteAccess, for example 0, gives true.
      if(this.readWriteAccess == 14) {
         if(this.readAccess != 14) {
            return false;
         }

         nextState = (sequenceState + 21) % 128;
         if(this.writeAccess != 14) {
            return false;
         }
      }

      nextState = (sequenceState + 47) % 128;
      return this.readWriteAccess != 14;
   }

   @Override
   public MFPCard.CommunicationMode getCommandCommunicationMode(boolean libInternal) {
      int state = sequenceState + 41;
      nextState = state % 128;
      if(state % 2 == 0) {
         this.isAuthenticationRequired();
         NullPointerException exception = new NullPointerException();
         throw exception;
      } else if(this.isAuthenticationRequired()) {
         MFPCard.CommunicationMode mode = this.commMode;
         int nextValue = sequenceState + 81;
         nextState = nextValue % 128;
         if(nextValue % 2 == 0) {
            throw new NullPointerException();
         }
         return mode;
      } else {
         return MFPCard.CommunicationMode.Plain;
      }
   }

   @Override
   public MFPCard.CommunicationMode getResponseCommunicationMode(boolean libInternal) {
      nextState = (sequenceState + 103) % 128;
      if(!this.isAuthenticationRequired()) {
         MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
         int state = nextState + 81;
         sequenceState = state % 128;
         if(state % 2 == 0) {
            return mode;
         } else {
            NullPointerException exception = new NullPointerException();
            throw exception;
         }
      } else {
         return this.commMode;
      }
   }

   @Override
   public Object returnResponse() {
      int state = nextState;
      Object response = this.responseData;
      int nextValue = state + 43;
      sequenceState = nextValue % 128;
      if(nextValue % 2 != 0) {
         throw new NullPointerException();
      } else {
         return response;
      }
   }

   private void logDebug(String msg) {
      int state = sequenceState + 125;
      nextState = state % 128;
      int format;
      if(state % 2 == 0) {
         format = 1;
      } else {
         format = 0;
      }
      // Logs msg at DEBUG level with a decoded tag string, using the logger taken in the
      // constructor.
      this.mLogger.log(ILogger.LogLevel.DEBUG, decryptString("", -ImageFormat.getBitsPerPixel(format)).intern(), msg);
   }

   // Decodes an obfuscated string constant.
   private static String decryptString(String encrypted, int offset) {
      char[] chars = encrypted != null?encrypted.toCharArray():null;
      // ShuffleState keeps index and shuffleKey in shared static fields, so the whole decode runs
      // under its lock to stop concurrent calls overwriting them.
      synchronized(ShuffleState.lock) {
         char[] decoded = ShuffleState.shuffle(stringKey, chars, offset);
         ShuffleState.index = 4;

         // From position 4 on, each char is XORed with one of the first four chars (picked by
         // position mod 4) and with the low 16 bits of (position - 4) * stringKey. Position 9, for
         // example, uses char 1 and 5 * stringKey.
         while(ShuffleState.index < decoded.length) {
            ShuffleState.shuffleKey = ShuffleState.index - 4;
            decoded[ShuffleState.index] ^= decoded[ShuffleState.index % 4] ^ (char)((int)(ShuffleState.shuffleKey * stringKey));
            ++ShuffleState.index;
         }

         // The first four chars only seed the XOR and are dropped from the result.
         return new String(decoded, 4, decoded.length - 4);
      }
   }

   static void initStringKey() {
      stringKey = -5097484869680351171L;
   }
}
