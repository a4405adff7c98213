/*
 * Models the key settings of an EV3 application. A static factory parses the settings bytes into
 * an instance, and toByteArray writes an instance back out. toByteArray starts from the EV2
 * encoding and may add an option byte and four key-set bytes after it. The nested Builder keeps
 * every value in its own fields (or in the EV1 builder's fields). buildSettings then copies them
 * all into a new instance in one pass, so setters can be called in any order before building.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.codec.SeedState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

public class EV3ApplicationKeySettings extends EV2ApplicationKeySettings {
	
	/**
	 * Set only through the package-private setter, which buildSettings calls. The byte parser
	 * never sets it, so parsed instances leave it false. When true, it sets bit 4 of the option
	 * byte written by toByteArray.
	 */
	protected boolean appDeletionWithAppMasterKey;
	
	/**
	 * Leaves every field at its default. The factory and buildSettings fill them afterwards
	 * through setters.
	 */
	EV3ApplicationKeySettings(){
		
	}
	
	/**
	 * Every raw byte goes to the EV2 constructor. appDeletionWithAppMasterKey is left false.
	 */
	public EV3ApplicationKeySettings(byte appKeySettings, byte maxNoApplicationKeys, byte keyBits, byte activeKeySetVersion,
			byte noKeySets, byte maxKeySize, byte rollKeySetAR) {
		super(appKeySettings, maxNoApplicationKeys, keyBits, activeKeySetVersion, noKeySets, maxKeySize, rollKeySetAR);
	}
	
	public EV3ApplicationKeySettings(byte[] bytes) {
		super(bytes);
	}
	
	
	/**
	 *  Package protected method
	 */
	static EV3ApplicationKeySettings createEV3ApplicationKeySettings(byte[] byteArray) {
		// Example: byteArray[0] = 0x2B gives the low nibble 1011. Bit 3 makes the settings
		// changeable, bit 0 makes the master key changeable, a clear bit 2 means authentication is
		// required for file management, and a set bit 1 means no authentication for file
		// configuration data. The high nibble 2 becomes appKeyChangeAccessRight. An array shorter
		// than two bytes throws ArrayIndexOutOfBoundsException before the optional bytes are read.
		EV3ApplicationKeySettings sett = new EV3ApplicationKeySettings();

		byte appMasterKegSetHere = (byte) (byteArray[0] &0xF);

		if ((appMasterKegSetHere & 0x08) == 0x08) {
			sett.setAppKeySettingsChangeable(true);
		} else {
			sett.setAppKeySettingsChangeable(false);
		}
		if ((appMasterKegSetHere & 0x01) == 0x01) {
			sett.setAppMasterKeyChangeable(true);
		} else {
			sett.setAppMasterKeyChangeable(false);
		}

		// These two bits work the other way round: a set bit turns the authentication requirement
		// off.
		if ((appMasterKegSetHere & 0x04) == 0x04) {
			sett.setAuthenticationRequiredForFileManagement(false);
		} else {
			sett.setAuthenticationRequiredForFileManagement(true);
		}

		if ((appMasterKegSetHere & 0x02) == 0x02) {
			sett.setAuthenticationRequiredForFileConfigurationData(false);
		} else {
			sett.setAuthenticationRequiredForFileConfigurationData(true);
		}
		// The mask after the shift removes sign extension. For 0xE5 the shift gives -2, and
		// masking gives 0x0E.
		byte n = (byte) (((byteArray[0]) >> 4) & 0xF);
		sett.appKeyChangeAccessRight = n;
		// Byte 1 serves twice: its low nibble is the key count, and the EV1 helper derives the key
		// type from the whole byte.
		sett.setMaxNumberOfApplicationKeys((byte) (byteArray[1] & 0xf));
		sett.setKeyTypeOfApplicationKeys(
				EV1ApplicationKeySettings.getKeyTypeBaseOnKeySettingBytes(byteArray[1]));

		// Always false here, whatever the input holds.
		sett.setIsoFileIdentifierPresent(false);

		// Each optional byte is read only if the array reaches it. Fields for missing bytes keep
		// their defaults.
		if (byteArray.length >= 3) {
			sett.setActiveKeySetVersion(byteArray[2]);

		}

		// A fourth byte alone turns key sets on, whatever its value.
		if (byteArray.length >= 4) {
			sett.setApplicationKeySets(true);
			// no. of applicationKeySet
			sett.setNumberOfKeySets(byteArray[3]);
		}
		if (byteArray.length >= 5) {
			sett.setMaxKeySize(byteArray[4]);

		}
		if (byteArray.length >= 6) {
			// Only the low three bits are kept as the roll access right.
			sett.setRollKeysetAccessRight((byte) (byteArray[5] & 0x7));

		}
		return sett;

	}
	
	public boolean isAppDeletionWithAppMasterKey() {
		return appDeletionWithAppMasterKey;
	}

	void setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
		this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
	}
	
	@Override
	public byte[] toByteArray(){
		byte[] ev2Result = super.toByteArrayEV2();
		byte tempByte = 0x00;
		byte[] finalResult = null;
		
		boolean append = false;
		// Bit 4 of EV2 byte 1 marks that an option byte follows. Any one of the four flags sets
		// it.
		if(applicationCapabilityData || applicationVCKeys || applicationKeySets || appDeletionWithAppMasterKey) {
			ev2Result[1] |= (1 << 4);
			append = true;
		}
		
		// The casts keep the low 8 bits of each int field.
		byte[] ev3Result = new byte[]{(byte) activeKeySetVersion, (byte) numberOfKeySets, (byte) maxKeySize, (byte) rollKeysetAccessRight};
		
		// Option byte layout: bit 4 is deletion with the master key, bit 2 is capability data, bit
		// 1 is VC keys and bit 0 is key sets. Bit 3 is never set. Example: capability data plus
		// key sets gives 0x05.
		if(appDeletionWithAppMasterKey) {
			tempByte |= (1 << 4);
		}
		if (applicationCapabilityData) {
			tempByte |= (1 << 2);
		}

		if (applicationVCKeys) {
			tempByte |= (1 << 1);
		}
		
		if (applicationKeySets) {
			tempByte |= (1 << 0);
		}
		// With no flags, the EV2 bytes are returned unchanged. With flags but no key sets, one
		// option byte is appended. With key sets, the option byte and the four bytes of ev3Result
		// are appended: for n EV2 bytes, that is n + 5 bytes in total.
		if(append) {
			if(applicationKeySets) {
				finalResult = CustomModules.getUtility().append(ev2Result, new byte[] {tempByte}, ev3Result);
			} else {
				finalResult = CustomModules.getUtility().append(ev2Result, new byte[] {tempByte});
			}
		} else {
			finalResult = ev2Result;
		}
		
		return finalResult;
	}
	
	/**
	 * Each EV1 setter override forwards to an Impl method, which stores the value through the EV1
	 * builder and returns this. Calling an Impl method directly keeps the EV3 Builder type, so
	 * EV3-only setters can be chained after it.
	 */
	public static class Builder extends EV1ApplicationKeySettings.Builder {

		// Character table for the encoded messages
		private static char[] encodedChars = {};

		/**
		 * Defaults: the key-set count (2) and maximum key size (24) sit inside the ranges the
		 * setters below accept.
		 */
		private boolean applicationCapabilityData = false;
		private boolean applicationVCKeys = false;
		private boolean applicationKeySets = false;
		private int activeKeySetVersion = 0;
		private int numberOfKeySets = 2; 
		private int maxKeySize = 24; 
		private byte rollKeysetAccessRight = 0x0; 
		
		private boolean appDeletionWithAppMasterKey = false;
		
		/**
		 * Returns the buildSettings result, typed as the EV1 settings class.
		 */
		@Override
		public EV1ApplicationKeySettings build() {
			return buildSettings();
		}
		  
		@Override
		public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {
			return setAppKeyChangeAccessRightImpl(appKeyChangeAccessRight);
		}
		@Override
		public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean appKeySettingsChangeable) {
			return setAppKeySettingsChangeableImpl(appKeySettingsChangeable);
		}
		@Override
		public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean appMasterKeyChangeable) {
			return setAppMasterKeyChangeableImpl(appMasterKeyChangeable);
		}
		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(
				boolean authenticationRequiredForDirectoryConfigurationData) {
			return setAuthenticationRequiredForDirectoryConfigurationDataImpl(authenticationRequiredForDirectoryConfigurationData);
		}
		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(
				boolean authenticationRequiredForFileCreationDeletion) {
			return setAuthenticationRequiredForFileManagementImpl(authenticationRequiredForFileCreationDeletion);
		}

		@Override
		public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
			return setIsoFileIdentifierPresentImpl(isoFileIdentifierPresent);
		}
		@Override
		public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
			return setKeyTypeOfApplicationKeysImpl(keyTypeOfApplicationKeys);
		}

		@Override
		public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
			return setMaxNumberOfApplicationKeysImpl(maxNumberOfApplicationKeys);
		}

		public Builder setApplicationCapabilityData(boolean applicationCapabilityData) {
			this.applicationCapabilityData = applicationCapabilityData;
			return this;
		}

		public Builder setApplicationVCKeys(boolean applicationVCKeys) {
			this.applicationVCKeys = applicationVCKeys;
			return this;
		}

		public Builder setApplicationKeySets(boolean applicationKeySets) {
			this.applicationKeySets = applicationKeySets;
			return this;
		}

		public Builder setActiveKeySetVersion(int activeKeySetVersion) {
			this.activeKeySetVersion = activeKeySetVersion;
			return this;
		}

		/**
		 * Writes the same field as setActiveKeySetVersion, so whichever of the two is called last
		 * wins.
		 */
		public Builder setApplicationKeySetVersion(int version) {
			this.activeKeySetVersion = version;
			return this;
		}

		/**
		 * Number of application key sets, between 2 and 16.
		 */
		public Builder setNumberOfKeySets(int numberOfKeySets) {
			// Counts below 2 or above 16 throw UsageException, and the previously stored count
			// stays as it was.
			if(numberOfKeySets < 2 || numberOfKeySets > 16)
					{
				throw new UsageException(decode(false, new int[]{}, "").intern());
			}
			this.numberOfKeySets = numberOfKeySets;
			return this;
		}

		/**
		 * Max key size that can be used, at most 24.
		 */
		public Builder setMaxKeySize(int maxKeySize) {
			// Only the upper bound is checked, so zero and negative sizes are stored.
			if(maxKeySize > 24)
			{
				throw new UsageException(decode(false, new int[]{}, "").intern());
			}
			this.maxKeySize = maxKeySize;
			return this;
		}
		
		/**
		 * Stored whole. toByteArray writes the full byte, while the parser keeps only three bits.
		 */
		public Builder setRollKeysetAccessRight(byte rollKeysetAccessRight) {
			this.rollKeysetAccessRight = rollKeysetAccessRight;
			return this;
		}



		/**
		 * <p>Sets whether the application may be deleted with the application master key.
		 * 
		 * @param appDeletionWithAppMasterKey true or false, default is false
		 * 
		 * @return EV3ApplicationKeySettings.Builder
		 */
		public Builder setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
			this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
			return this;
		}
		
		public Builder setAppMasterKeyChangeableImpl(boolean appMasterKeyChangeable) {
			super.setAppMasterKeyChangeable(appMasterKeyChangeable);
			return this;
			
		}

		public Builder setAuthenticationRequiredForDirectoryConfigurationDataImpl(
				boolean authenticationRequiredForDirectoryConfigurationData) {
			super.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			return this;
		}

		public Builder setAppKeySettingsChangeableImpl(boolean appKeySettingsChangeable) {
			super.setAppKeySettingsChangeable(appKeySettingsChangeable);
			return this;
		}

		public Builder setAuthenticationRequiredForFileManagementImpl(
				boolean authenticationRequiredForFileCreationDeletion) {
			super.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileCreationDeletion);
			return this;
		}

		
		public Builder setAppKeyChangeAccessRightImpl(byte appKeyChangeAccessRight) {
			super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			return this;
		}
		public Builder setMaxNumberOfApplicationKeysImpl(int maxNumberOfApplicationKeys) {
			super.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			return this;
		}
		public Builder setIsoFileIdentifierPresentImpl(boolean isoFileIdentifierPresent) {
			super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			return this;
		}
		public Builder setKeyTypeOfApplicationKeysImpl(KeyType keyTypeOfApplicationKeys) {
			super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			return this;
		}

		/**
		 * A new instance is made on each call, so one builder can build several independent
		 * settings objects.
		 */
		public EV3ApplicationKeySettings buildSettings() {
			EV3ApplicationKeySettings settings = new EV3ApplicationKeySettings();
			settings.setApplicationVCKeys(applicationVCKeys);
			settings.setApplicationKeySets(applicationKeySets);
			settings.setApplicationCapabilityData(applicationCapabilityData);
			settings.setActiveKeySetVersion(activeKeySetVersion);
			settings.setNumberOfKeySets(numberOfKeySets);
			settings.setMaxKeySize(maxKeySize);
			settings.setRollKeysetAccessRight(rollKeysetAccessRight);
			
			settings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
			// The builder's directory-configuration flag is stored as the instance's
			// file-configuration-data setting.
			settings.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			settings.setAppKeySettingsChangeable(appKeySettingsChangeable);
			settings.setAppMasterKeyChangeable(appMasterKeyChangeable);
			settings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			settings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			settings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			settings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			
			settings.setAppDeletionWithAppMasterKey(appDeletionWithAppMasterKey);

			return settings;
		}

		// Decodes an encoded message from the character table
		private static String decode(boolean reverse, int[] params, String bits) {
			try {
				byte[] bitBytes = bits != null ? bits.getBytes("") : null;
				String result;
				synchronized (SeedState.lock) {
					int offset = params[0];
					int length = params[1];
					int shift = params[2];
					int rotation = params[3];
					char[] table = encodedChars;
					char[] chars = new char[length];
					System.arraycopy(table, offset, chars, 0, length);
					if (bitBytes != null) {
						char[] decoded = new char[length];
						SeedState.position = 0;
						char previous = '\0';
						while (true) {
							int position = SeedState.position;
							if (position >= length) {
								break;
							}
							if (bitBytes[position] == 1) {
								decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
							} else {
								decoded[position] = (char) ((chars[position] << 1) - previous);
							}
							previous = decoded[position];
							position++;
							SeedState.position = position;
						}
						chars = decoded;
					}
					if (rotation > 0) {
						char[] copy = new char[length];
						System.arraycopy(chars, 0, copy, 0, length);
						// Example: length 5, rotation 2 turns "abcde" into "cdeab": the first two
						// chars move to the end and the rest shift to the front.
						int split = length - rotation;
						System.arraycopy(copy, 0, chars, split, rotation);
						System.arraycopy(copy, rotation, chars, 0, split);
					}
					if (reverse) {
						char[] reversed = new char[length];
						SeedState.position = 0;
						while (true) {
							int position = SeedState.position;
							if (position >= length) {
								break;
							}
							reversed[position] = chars[length - position - 1];
							position++;
							SeedState.position = position;
						}
						chars = reversed;
					}
					if (shift > 0) {
						SeedState.position = 0;
						while (true) {
							int position = SeedState.position;
							if (position >= length) {
								break;
							}
							chars[position] -= params[2];
							position++;
							SeedState.position = position;
						}
					}
					result = new String(chars);
				}
				return result;
			} catch (Throwable thrown) {
				// Any Throwable, checked ones included, propagates unwrapped.
				throw rethrow(thrown);
			}
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

	}

}
