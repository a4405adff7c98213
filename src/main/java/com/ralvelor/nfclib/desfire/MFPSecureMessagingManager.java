package com.ralvelor.nfclib.desfire;

import android.view.ViewConfiguration;

import com.ralvelor.codec.CharState;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.ILogger;

final class MFPSecureMessagingManager {

   private static final String TAG;
   private static final MFPSecureMessagingManager instance;
   // Control-flow counters
   private static int flowState = 1;
   private MFPSecureSessionData mSecureSessionData;
   private ILogger mLogger;
   private MFPCard.AuthState authState = MFPCard.AuthState.NoAuth;
   private IMFPSecureMessagingType secureMessagingType = new NoSecureMessaging();
   private static int key;


   public final MFPCard.AuthState getAuthState() {
      int next = key = (flowState + 1) % 128;
      MFPCard.AuthState authState = this.authState;
      int check = next + 95;
      flowState = check % 128;
      if(check % 2 == 0) {
         throw null;
      }
      return authState;
   }


   static MFPSecureMessagingManager getIns() {
      int next = flowState + 33;
      key = next % 128;
      if(next % 2 != 0) {
         throw null;
      }
      return instance;
   }


   final void initiateAESSecureMessaging(int keyNumber, byte[] encRndBReader) {

         this.mSecureSessionData = new MFPSecureSessionData(keyNumber, encRndBReader);
         int next = key + 101;
         flowState = next % 128;
         if(next % 2 == 0) {
            int unused = 49 / 0;
         }

   }


   final void setAESSessionKeysAndCryptoGram(byte[] sessionKey4Enc, byte[] sessionKey4MAC, ICryptoGram readerCryptoGram, ICryptoGram cardCryptoGram) {

      int current = key;
      int next = current + 61;
      flowState = next % 128;
      if(next % 2 == 0) {
         int unused = 74 / 0;
      }
      if(this.mSecureSessionData != null) {
         this.authState = MFPCard.AuthState.AESAuthMode;
         this.mSecureSessionData.setSecureSessionKeys(cardCryptoGram, sessionKey4Enc, sessionKey4MAC);
         this.secureMessagingType = new MFPAESSecureMessaging(this.mSecureSessionData, readerCryptoGram, cardCryptoGram);
      } else {
         current += 117;
         flowState = current % 128;
         if(current % 2 == 0) {
            throw null;
         }
      }

   }


   final void initiateLRPSecureMessaging(int keyNumber, byte[] encRndBReader, byte[] updatedKeyVersion, ICryptoGram readerCryptoGram) {

         this.mSecureSessionData = new MFPSecureSessionData(keyNumber, encRndBReader, updatedKeyVersion);
         this.authState = MFPCard.AuthState.LRPAuthMode;
         this.secureMessagingType = (new MFPLRPSecureMessaging(this.mSecureSessionData, readerCryptoGram)).initializeEncryptionDecryptionCounterBy(1);
         key = (flowState + 37) % 128;
   }


   final void initializeNonFirstLRPSecureMessaging(byte[] sessionMasterKeyLRP, ICryptoGram readerCryptoGram) {

      MFPSecureSessionData sessionData = this.mSecureSessionData;
      if(sessionData == null) {
         flowState = (key + 43) % 128;
         return;
      } else {
         this.authState = MFPCard.AuthState.LRPAuthMode;
         sessionData.setSecureSessionMasterKeyLRP(sessionMasterKeyLRP);
         this.secureMessagingType = new MFPLRPSecureMessaging(this.mSecureSessionData, readerCryptoGram) ;
         int next = key + 115;
         flowState = next % 128;
         if(next % 2 == 0) {
            throw null;
         }
      }
   }


   final IMFPSecureMessagingType getSecureMessagingType() {
      int next = key + 39;
      flowState = next % 128;
      IMFPSecureMessagingType secureMessagingType = this.secureMessagingType;
      if(next % 2 == 0) {
         int unused = 99 / 0;
      }
      return secureMessagingType;
   }


   final boolean isAuthenticated() {
      int next = flowState + 1;
      key = next % 128;
      if(next % 2 != 0) {
         int unused = 99 / 0;
      }
      if(this.authState == MFPCard.AuthState.NoAuth) {
         return false;
      }
      int check = flowState + 85;
      key = check % 128;
      if(check % 2 != 0) {
         throw null;
      }
      return this.authState != MFPCard.AuthState.Unknown;
   }


   final int getCurrentAuthenticationKeyIndex() {
      MFPSecureSessionData sessionData = this.mSecureSessionData;
      if(sessionData != null) {
         int next = key + 39;
         flowState = next % 128;
         if(next % 2 == 0) {
            sessionData.getKeyNumber();
            throw null;
         }
         return sessionData.getKeyNumber();
      }
      flowState = (key + 115) % 128;
      return -1;
   }


   final void onChangeKeySuccessful(int keyNumberChanged) {

         MFPSecureSessionData sessionData = this.mSecureSessionData;
         if(sessionData != null) {
            flowState = (key + 59) % 128;
            if(sessionData.getKeyNumber() == keyNumberChanged) {
               flowState = (key + 121) % 128;
               this.resetAuthStateAndClearSecureSessionData();
            }
         }
         int next = key + 55;
         flowState = next % 128;
         if(next % 2 == 0) {
            throw null;
         }

   }


   final void resetAuthStateAndClearSecureSessionData() {

      this.authState = MFPCard.AuthState.NoAuth;
      this.secureMessagingType = new NoSecureMessaging();
      this.mSecureSessionData = null;
      int next = key + 11;
      flowState = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
   }

   private static char base;
   private static char[] table;

   // Decodes an obfuscated string pairwise through the lookup table, then XORs every char
   private static String decodeString(byte offset, String encoded, int length) {
      char[] input = (char[])(encoded != null?encoded.toCharArray():encoded);
      synchronized(CharState.values) {
         char[] tableChars = table;
         char width = base;
         char[] output = new char[length];
         int pairLimit;
         if(length % 2 != 0) {
            pairLimit = length - 1;
            output[pairLimit] = (char)(input[pairLimit] - offset);
         } else {
            pairLimit = length;
         }

         int index;
         if(pairLimit > 1) {
            int firstIndex;
            int secondIndex;
            int position;
            CharState.pos = 0;
            for(; CharState.pos < pairLimit; CharState.pos += 2) {
               CharState.first = input[CharState.pos];
               CharState.second = input[CharState.pos + 1];
               if(CharState.first == CharState.second) {
                  output[CharState.pos] = (char)(CharState.first - offset);
                  output[CharState.pos + 1] = (char)(CharState.second - offset);
               } else {
                  CharState.row1 = CharState.first / width;
                  CharState.col1 = CharState.first % width;
                  CharState.row2 = CharState.second / width;
                  CharState.col2 = CharState.second % width;
                  if(CharState.col1 == CharState.col2) {
                     CharState.row1 = (CharState.row1 + width - 1) % width;
                     CharState.row2 = (CharState.row2 + width - 1) % width;
                     firstIndex = CharState.row1 * width + CharState.col1;
                     secondIndex = CharState.row2 * width + CharState.col2;
                     position = CharState.pos;
                     output[position] = tableChars[firstIndex];
                     output[position + 1] = tableChars[secondIndex];
                  } else if(CharState.row1 == CharState.row2) {
                     CharState.col1 = (CharState.col1 + width - 1) % width;
                     CharState.col2 = (CharState.col2 + width - 1) % width;
                     firstIndex = CharState.row1 * width + CharState.col1;
                     secondIndex = CharState.row2 * width + CharState.col2;
                     position = CharState.pos;
                     output[position] = tableChars[firstIndex];
                     output[position + 1] = tableChars[secondIndex];
                  } else {
                     firstIndex = CharState.row1 * width + CharState.col2;
                     secondIndex = CharState.row2 * width + CharState.col1;
                     position = CharState.pos;
                     output[position] = tableChars[firstIndex];
                     output[position + 1] = tableChars[secondIndex];
                  }
               }
            }
         }

         for(index = 0; index < length; ++index) {
            output[index] ^= 13722;
         }

         return new String(output);
      }
   }

   static void initDecodeTables() {

      table = new char[]{};
      base = '\u0004';
   }


   static {
      initDecodeTables();
      byte tapOffset = (byte)((ViewConfiguration.getTapTimeout() >> 16) + 102);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      TAG = decodeString(tapOffset, "", 26 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
      instance = new MFPSecureMessagingManager();
      int next = key + 23;
      flowState = next % 128;
      if(next % 2 == 0) {
         int unused = 22 / 0;
      }
   }
}
