/*
 * Adds to the DESFire EV1 card logic a variant that holds a VCUID, an AID and a three-byte
 * authentication counter, and authenticates with a session key given by the caller. Callers store
 * these values through the setters before authenticating. authenticateHelper then runs the
 * parent's native, ISO or AES exchange and, on success, records the key number and mode and
 * advances the counter. Log and error texts are kept encoded and rebuilt at run time by
 * decodeString, which needs the four cipher keys that the static initializer sets before it
 * decodes TAG.
 */
package com.ralvelor.nfclib.desfire;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.codec.IntHolderC;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.ILogger;

class DESFireEV1PredictableChallenge extends DESFireEV1 implements IDESFireEV1PredictableChallenge {
   private static final String TAG;
   private byte[] mVCUID;
   private byte[] mAID;
   /**
    * Replaced by a new three-byte array after each successful authentication rather than changed
    * in place, since intToBytes is called with a length of 3.
    */
   private byte[] mAuthenticationCounter;
   private static int stateCounter = 0;
   private static int stateIndex = 1;
   /**
    * Cipher keys read by every round of decodeString; they are unset until initXorKeys runs, which
    * is why the static initializer calls it before decoding anything.
    */
   private static char xorKeyA;
   private static char xorKeyB;
   private static char xorKeyC;
   private static char xorKeyD;

   public byte[] getVCID() {
      int next = stateCounter + 41;
      stateIndex = next % 128;
      int parity = next % 2;
      if (parity != 0) {
         throw null;
      } else {
         return this.mVCUID;
      }
   }

   @Override
   public void setVCUID(byte[] mVCUID) {
      int next = stateIndex + 43;
      stateCounter = next % 128;
      int parity = next % 2;
      this.mVCUID = mVCUID;
      if (parity != 0) {
         int unused = 47 / 0;
      }
   }

   public byte[] getAID() {
      int current = stateIndex;
      byte[] aid = this.mAID;
      int next = current + 33;
      stateCounter = next % 128;
      if (next % 2 != 0) {
         int unused = 16 / 0;
      }
      return aid;
   }

   @Override
   public void setAID(byte[] mAID) {
      int next = stateIndex + 99;
      stateCounter = next % 128;
      int parity = next % 2;
      this.mAID = mAID;
      if (parity != 0) {
         int unused = 95 / 0;
      }
   }

   @Override
   public byte[] getAuthenticationCounter() {
      int current = stateIndex;
      byte[] counter = this.mAuthenticationCounter;
      stateCounter = (current + 97) % 128;
      return counter;
   }

   @Override
   public void setAuthenticationCounter(byte[] mAuthenticationCounter) {
      int current = stateIndex = (stateCounter + 11) % 128;
      this.mAuthenticationCounter = mAuthenticationCounter;
      int next = current + 111;
      stateCounter = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
   }

   DESFireEV1PredictableChallenge(CustomModules modules) {
      super(modules);
   }

   @Override
   void authenticateHelper(int keyNo, IDESFireEV1.AuthType authType, KeyType keyType, IKeyData sessionKey) {
      int next = stateIndex + 11;
      stateCounter = next % 128;
      int parity = next % 2;
      if (parity != 0) {
         throw null;
      } else if (sessionKey == null) {
         // A null session key is refused with a UsageException before the key, the log or the
         // authentication flag is touched.
         throw new UsageException(decodeString("", View.combineMeasuredStates(0, 0) + 40).intern());
      } else {
         this.sessionKey = sessionKey;
         ILogger logger = this.modulesObj.getLogger();
         ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
         logger.log(
            level,
            decodeString("", 30 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(),
            new StringBuilder().append(decodeString("", 34 - View.resolveSizeAndState(0, 0, 0)).intern()).append(authType.name()).append(decodeString("", KeyEvent.keyCodeFromString("") + 13).intern()).append(keyNo).append(decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 11).intern()).append(keyType.name()).toString()
         );

         try {
            // Cleared before the exchange, so a failed exchange, which leaves by an exception, or
            // an unknown mode leaves the object marked unauthenticated.
            this.mIsAuthenticated = false;
            int counter;
            switch (authType) {
               case Native:
                  this.authenticateNative(keyNo, keyType, sessionKey, authType);
                  this.mCurrentKeyNo = keyNo;
                  this.mCurrentAuth = authType;
                  this.mIsAuthenticated = true;
                  // The counter advances only after the exchange returns normally; for example,
                  // bytes that bytesToInt reads as 5 become 6 and are stored back as three bytes.
                  counter = CustomModules.getUtility().bytesToInt(this.mAuthenticationCounter) + 1;
                  this.mAuthenticationCounter = CustomModules.getUtility().intToBytes(counter, 3);
                  return;
               case ISO:
                  this.authenticateISO(keyNo, keyType, sessionKey, authType);
                  this.mCurrentKeyNo = keyNo;
                  this.mCurrentAuth = authType;
                  this.mIsAuthenticated = true;
                  counter = CustomModules.getUtility().bytesToInt(this.mAuthenticationCounter) + 1;
                  this.mAuthenticationCounter = CustomModules.getUtility().intToBytes(counter, 3);
                  return;
               case AES:
                  this.authenticateAES(keyNo, keyType, sessionKey, authType);
                  this.mCurrentKeyNo = keyNo;
                  this.mCurrentAuth = authType;
                  this.mIsAuthenticated = true;
                  counter = CustomModules.getUtility().bytesToInt(this.mAuthenticationCounter) + 1;
                  this.mAuthenticationCounter = CustomModules.getUtility().intToBytes(counter, 3);
                  break;
               default:
                  // An auth type with no case here is only logged: no exchange runs and
                  // mIsAuthenticated stays false.
                  this.modulesObj.getLogger().log(
                     level,
                     decodeString("", 29 - TextUtils.indexOf("", '0')).intern(),
                     decodeString("", Gravity.getAbsoluteGravity(0, 0) + 31).intern()
                  );
                  return;
            }
         } catch (ArrayIndexOutOfBoundsException e) {
            throw new InvalidResponseLengthException(
               decodeString("", TextUtils.getOffsetAfter("", 0) + 39).intern()
            );
         }

         stateIndex = (stateCounter + 39) % 128;
      }
   }

   // Decodes the encoded text pairwise with 16 cipher rounds and returns the first length chars.
   private static String decodeString(String encoded, int length) {
      char[] str = encoded != null ? encoded.toCharArray() : null;

      // IntHolderC.value is a static, shared position, so decoding holds IntHolderC.lock to keep
      // concurrent calls from moving each other's index.
      synchronized (IntHolderC.lock) {
         char[] charbuf = new char[str.length];
         IntHolderC.value = 0;
         char[] pair = new char[2];

         // Consumes two chars per step, so the input length is expected to be even; an odd length
         // would read one char past the end.
         while (IntHolderC.value < str.length) {
            pair[0] = str[IntHolderC.value];
            pair[1] = str[IntHolderC.value + 1];
            // Each pair runs 16 rounds with a sum that starts at 58224 and drops by 40503 per
            // round; each round first recovers the second char from the first with keys B and A,
            // then the first from the new second with keys C and D.
            int sum = 58224;

            for (int round = 0; round < 16; round++) {
               char first = pair[0];
               char second = (char)(pair[1] - (first + sum ^ (first << 4) + xorKeyB ^ (first >>> 5) + xorKeyA));
               pair[1] = second;
               int mixed = second + sum ^ (second << 4) + xorKeyC;
               pair[0] = (char)(first - ((second >>> 5) + xorKeyD ^ mixed));
               sum -= 40503;
            }

            int index = IntHolderC.value;
            charbuf[index] = pair[0];
            charbuf[index + 1] = pair[1];
            IntHolderC.value = index + 2;
         }

         // Only the first length chars are returned; the rest of the buffer is dropped, so length
         // must not exceed the input length.
         return new String(charbuf, 0, length);
      }
   }

   /**
    * Must run before any decodeString call; the static block calls it first.
    */
   static void initXorKeys() {
      xorKeyA = '\ue71f';
      xorKeyB = '\u0e04';
      xorKeyC = '\u060a';
      xorKeyD = '\u4d81';
   }

   static {
      initXorKeys();
      // The length passed for TAG is 30 minus the sign of AudioTrack.getMinVolume(), giving 29, 30
      // or 31 for a positive, zero or negative volume.
      float minVolume = AudioTrack.getMinVolume();
      TAG = decodeString(
            "", 30 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
         )
         .intern();
      int next = stateCounter + 117;
      stateIndex = next % 128;
      if (next % 2 == 0) {
         int unused = 69 / 0;
      }
   }
}
