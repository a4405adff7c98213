/*
 * Builds the byte payloads for card configuration commands. Each public static method checks or
 * maps its inputs to option values and lays them out in an array, in most cases headed by a byte
 * that identifies the setting. The methods share only two static counters, flowState and key; they
 * update these as they run, and some read them to choose a branch. The private decodeString helper
 * produces the text for the rename log line and for the PICC usage error.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.codec.SeedState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.UsageException;

import java.io.UnsupportedEncodingException;

public final class  MFPSetConfigDataHelper {

   private static char[] decodeTable = new char[]{};
   private static final byte OPTION_0 = 0;
   static final byte OPTION_1 = 1;
   static final byte OPTION_2 = 2;
   static final byte OPTION_3 = 3;
   private static final byte OPTION_4 = 4;
   private static final byte OPTION_5 = 5;
   static final byte OPTION_6 = 6;
   private static final byte OPTION_7 = 7;
   private static final byte OPTION_8 = 8;
   private static final byte OPTION_9 = 9;
   private static final byte OPTION_10 = 10;
   private static final byte OPTION_11 = 11;
   // Control-flow counters
   private static int flowState = 1;
   private static int key;

   /**
    * Returns 2 + dataLength bytes: marker 8, an option byte, the first file's old and new numbers,
    * then its optional 2-byte ID, then the same for the second file. For example, renaming both
    * files with new IDs gives 10 bytes: [8, 3, old1, new1, id1, id1, old2, new2, id2, id2].
    * Renaming both without IDs gives 6 bytes: [8, 2, old1, new1, old2, new2].
    */
   public static byte[] generateSetConfigDataForRenameFile(FileRenamingConfigurationStructure fileRenamingConfigurationStructure) throws UnsupportedEncodingException {
      ParameterValidator.validateFileRenamingConfiguration(fileRenamingConfigurationStructure);
      int renameSecond;
      // A second file number of -1 means that only the first file is renamed.
      if(fileRenamingConfigurationStructure.getSecondFileNewNumber() != -1) {
         renameSecond = 1;
      } else {
         renameSecond = 0;
      }
      int changeIds;
      // IDs are written when either file has a new ID, and then both file entries take 4 bytes
      // instead of 2.
      if(fileRenamingConfigurationStructure.getFirstFileNewID() == null) {
         key = (flowState + 27) % 128;
         if(fileRenamingConfigurationStructure.getSecondFileNewID() == null) {
            changeIds = 0;
         } else {
            changeIds = 1;
         }
      } else {
         changeIds = 1;
      }
      int secondOffset = 4;
      int dataLength;
      if(changeIds != 0) {
         dataLength = 4;
      } else {
         dataLength = 2;
      }
      byte option;
      if(renameSecond != 0) {
         int current = key;
         int next = current + 123;
         flowState = next % 128;
         if(next % 2 == 0) {
            // Bit 0 of the option records whether IDs change and bit 1 whether a second file
            // follows. Both branches build the same value.
            option = (byte)(changeIds | 2);
         } else {
            option = (byte)(changeIds | 2);
         }
         int secondLength;
         if(changeIds == 0) {
            secondLength = 2;
         } else {
            current += 29;
            flowState = current % 128;
            secondLength = 4;
         }
         dataLength += secondLength;
      } else {
         option = (byte)changeIds;
      }
      System.out.println(new StringBuilder()
              .append(decodeString(false, new int[]{}, "").intern())
              .append(dataLength).toString());
      byte[] data = new byte[dataLength + 2];
      data[0] = 8;
      data[1] = option;
      data[2] = fileRenamingConfigurationStructure.getFirstFileOldNumber();
      data[3] = fileRenamingConfigurationStructure.getFirstFileNewNumber();
      if(changeIds != 0) {
         int next = flowState + 81;
         key = next % 128;
         if(next % 2 != 0) {
            // The ID is passed through the utility's reverseBytes, and only its first 2 bytes are
            // copied into the payload.
            System.arraycopy(CustomModules.getUtility().reverseBytes(fileRenamingConfigurationStructure.getFirstFileNewID()), 0, data, 4, 2);
            // The second file's entry then starts after the first file's 2-byte ID, at index 6
            // instead of 4.
            secondOffset = 6;
         } else {
            System.arraycopy(CustomModules.getUtility().reverseBytes(fileRenamingConfigurationStructure.getFirstFileNewID()), 0, data, 4, 2);
            secondOffset = 6;
         }
      } else {
         key = (flowState + 39) % 128;
      }
      if(renameSecond != 0) {
         key = (flowState + 49) % 128;
         data[secondOffset] = fileRenamingConfigurationStructure.getSecondFileOldNumber();
         data[secondOffset + 1] = fileRenamingConfigurationStructure.getSecondFileNewNumber();
         if(changeIds != 0) {
            // With IDs present the second entry starts at index 6, so its ID always lands at 8 and
            // 9.
            System.arraycopy(CustomModules.getUtility().reverseBytes(fileRenamingConfigurationStructure.getSecondFileNewID()), 0, data, 8, 2);
         }
      }
      return data;
   }

   /**
    * Lays out 15 bytes: marker 9, the file number, lower limit, upper limit and value (4 bytes
    * each from intToBytes), then the option byte at index 14.
    */
   public static byte[] generateSetConfigDataForValueFile(ValueFileConfigurationStructure valueFileConfigurationStructure) {
      ParameterValidator.validateSetValueConfigParams(valueFileConfigurationStructure);
      byte fileNumber = (byte)valueFileConfigurationStructure.getFileNumber();
      byte[] lowerLimit = CustomModules.getUtility().intToBytes(valueFileConfigurationStructure.getLowerLimit(), 4);
      byte[] upperLimit = CustomModules.getUtility().intToBytes(valueFileConfigurationStructure.getUpperLimit(), 4);
      byte[] value = CustomModules.getUtility().intToBytes(valueFileConfigurationStructure.getValue(), 4);
      boolean freeGetValue = valueFileConfigurationStructure.isSetFreeAccessToGetValueCommand();
      boolean limitedCredit = valueFileConfigurationStructure.isEnableLimitedCreditCommand();
      int valueOption;
      // Bit 1 of the option is free access to GetValue and bit 0 is limited credit. For example,
      // free access without limited credit gives 2.
      if(!freeGetValue) {
         if(!limitedCredit) {
            valueOption = 0;
         } else {
            key = (flowState + 39) % 128;
            valueOption = 1;
         }
      } else if(!limitedCredit) {
         key = (flowState + 79) % 128;
         valueOption = 2;
      } else {
         valueOption = 3;
      }
      byte[] data = new byte[15];
      data[0] = 9;
      data[1] = fileNumber;
      System.arraycopy(lowerLimit, 0, data, 2, 4);
      System.arraycopy(upperLimit, 0, data, 6, 4);
      System.arraycopy(value, 0, data, 10, 4);
      data[14] = (byte)valueOption;
      return data;
   }

   /**
    * Returns the pair {0, option}. Without the proximity check the option is 0. With it,
    * ISOCompliantRandomID gives 2, LegacyRandomID keeps the starting value 34, and any other type
    * gives 0.
    */
   public static byte[] generatePICCConfiguration(boolean isCardProximityChecked, MFPCard.RandomIDType randomIDType) throws UnsupportedEncodingException {
      int option = 34;
      // The switch below needs a type whenever the proximity check is requested, so a null type is
      // rejected first with a UsageException.
      if(isCardProximityChecked && randomIDType == null) {
         throw new UsageException(decodeString(true, new int[]{}, "").intern());
      }
      if(isCardProximityChecked) {
         flowState = (key + 19) % 128;
         switch(randomIDType) {
            case ISOCompliantRandomID:
               option = 2;
               break;
            case LegacyRandomID:
               key = (flowState + 3) % 128;
               break;
            default:
               option = 0;
               break;
         }
      } else {
         option = 0;
      }
      byte[] data = new byte[]{0, (byte)option};
      flowState = (key + 17) % 128;
      return data;
   }

   /**
    * Enabled gives the pair {0, 4} and disabled gives {0, 0}. The utility's append then combines
    * this pair with the byte 4.
    */
   public static byte[] generateSecureMessagingConfig(boolean enabled) {
      int next = (flowState + 107) % 128;
      key = next;
      byte[] data;
      if(!enabled) {
         data = new byte[]{0, 0};
         next += 83;
         flowState = next % 128;
      } else {
         data = new byte[]{0, 4};
      }
      return CustomModules.getUtility().append((byte)4, data);
   }

   /**
    * Builds 6 bytes: marker 10, enabled flag, then 2 bytes each of limit and decrement. Inputs go
    * through ParameterValidator before conversion.
    */
   public static byte[] generateFailedAuthenticationCounterConfig(boolean enabled, int limit, int decrement) {
      int next = flowState + 61;
      key = next % 128;
      byte[] limitBytes;
      byte[] decrementBytes;
      int counterOption;
      if(next % 2 != 0) {
         ParameterValidator.validateSetFailedAuthenticationParams(enabled, limit, decrement);
         // The two branches ask intToBytes for different widths. Both copy only the first 2 bytes
         // of each result.
         limitBytes = CustomModules.getUtility().intToBytes(limit, 5);
         decrementBytes = CustomModules.getUtility().intToBytes(decrement, 4);
      } else {
         ParameterValidator.validateSetFailedAuthenticationParams(enabled, limit, decrement);
         limitBytes = CustomModules.getUtility().intToBytes(limit, 2);
         decrementBytes = CustomModules.getUtility().intToBytes(decrement, 2);
      }
      if(!enabled) {
         counterOption = 0;
      } else {
         flowState = (key + 47) % 128;
         counterOption = 1;
      }
      byte[] data = new byte[6];
      data[0] = 10;
      data[1] = (byte)counterOption;
      System.arraycopy(limitBytes, 0, data, 2, 2);
      System.arraycopy(decrementBytes, 0, data, 4, 2);
      return data;
   }

   /**
    * Returns {11, option}, where option is 1 for StrongBackModulation and 0 for anything else. A
    * null option makes the enum switch throw a NullPointerException.
    */
   public static byte[] generateHardwareConfigData(MFPCard.HardwareOption hardwareOptions) {
      int next = flowState + 15;
      key = next % 128;
      int option;
      if(next % 2 != 0) {
         switch(hardwareOptions) {
            case StrongBackModulation:
               flowState = (key + 85) % 128;
               option = 1;
               break;
            default:
               option = 0;
               break;
         }
      } else {
         switch(hardwareOptions) {
            case StrongBackModulation:
               flowState = (key + 85) % 128;
               option = 1;
               break;
            default:
               option = 0;
               break;
         }
      }
      return new byte[]{11, (byte)option};
   }

   /**
    * The array length and which header bytes are set depend on the parity of the shared counter.
    * In both branches, byte 5 is 2 when reader personalization data is taken from the card.
    */
   public static byte[] generateCapabilityDataConfig(boolean setReaderPersonalizationDataFromDesfire, byte[] capDataConfig) {
      int next = flowState + 69;
      int state = next % 128;
      key = state;
      byte[] data;
      if(next % 2 != 0) {
         data = new byte[9];
         data[1] = 2;
         if(setReaderPersonalizationDataFromDesfire) {
            data[5] = 2;
         }
      } else {
         data = new byte[11];
         data[0] = 5;
         if(setReaderPersonalizationDataFromDesfire) {
            data[5] = 2;
         }
      }
      // capDataConfig must hold at least 2 bytes. Its first two are copied to indexes 9 and 10.
      data[9] = capDataConfig[0];
      data[10] = capDataConfig[1];
      state += 67;
      flowState = state % 128;
      if(state % 2 == 0) {
         throw null;
      }
      return data;
   }

   /**
    * Returns 3 bytes: marker 7, 1 if tamper detection is enabled and 0 otherwise, then the
    * caller's option byte unchanged.
    */
   public static byte[] generateTagTamperConfigData(boolean enabled, byte option) {
      int current = flowState;
      key = (current + 5) % 128;
      byte[] data = new byte[3];
      data[0] = 7;
      if(enabled) {
         data[1] = 1;
         current += 67;
         key = current % 128;
      }
      data[2] = option;
      return data;
   }

   /**
    * Reads offset, length, shift and wrap from infoArray, which needs at least 4 entries. It
    * copies length chars from decodeTable starting at offset, then applies the mask, rotation,
    * reversal and shift steps in that order.
    */
   private static String decodeString(boolean flag, int[] infoArray, String s)
           throws UnsupportedEncodingException {
      byte[] mask = s != null ? s.getBytes("") : null;

      // The lock serialises callers, because SeedState.index is a shared static loop counter used
      // by all three loops.
      synchronized (SeedState.lock) {
         int offset = infoArray[0];
         int length = infoArray[1];
         int shift = infoArray[2];
         int wrap = infoArray[3];

         char[] temp = new char[length];
         System.arraycopy(decodeTable, offset, temp, 0, temp.length);

         // Per-char transform chained on the previous output, driven by the mask bytes
         char[] transformed = temp;
         if (mask != null) {
            transformed = new char[length];
            char previous = 0;
            for (SeedState.index = 0; SeedState.index < transformed.length; SeedState.index++) {
               if (mask[SeedState.index] == 1) {
                  // Each output char is the source char doubled, plus 1 when the mask byte is 1,
                  // minus the previous output char. Each step therefore depends on the one before,
                  // and the mask needs at least length bytes.
                  transformed[SeedState.index] = (char) ((temp[SeedState.index] << 1) + 1 - previous);
               } else {
                  transformed[SeedState.index] = (char) ((temp[SeedState.index] << 1) - previous);
               }
               previous = transformed[SeedState.index];
            }
         }

         // Optional rotation
         if (wrap > 0) {
            char[] rotBuffer = new char[temp.length];
            System.arraycopy(transformed, 0, rotBuffer, 0, rotBuffer.length);
            // This rotates the chars left by wrap places. For example, with length 5 and wrap 2,
            // "abcde" becomes "cdeab".
            System.arraycopy(rotBuffer, 0, transformed, rotBuffer.length - wrap, wrap);
            System.arraycopy(rotBuffer, wrap, transformed, 0, rotBuffer.length - wrap);
         }

         // Optional full reversal
         if (flag) {
            char[] reversed = new char[transformed.length];
            for (SeedState.index = 0; SeedState.index < transformed.length; SeedState.index++) {
               reversed[SeedState.index] = transformed[transformed.length - SeedState.index - 1];
            }
            transformed = reversed;
         }

         // Optional subtraction transform on each character
         if (shift > 0) {
            for (SeedState.index = 0; SeedState.index < transformed.length; SeedState.index++) {
               // This subtracts shift from every char. It reads infoArray[2] directly, which is
               // the same value as shift.
               transformed[SeedState.index] -= infoArray[2];
            }
         }

         return new String(transformed);
      }
   }
}
