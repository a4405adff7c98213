package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.IKeyData;

/**
 * This interface defines the methods that can be performed on
 * {@link DESFireEV3} card
 */

public interface IDESFireEV3 extends IDESFireEV2 {

	/**
	 * Changes the settings of the given file using the EV3 settings type, the same type
	 * getDESFireEV3FileSettings returns and createFile accepts.
	 */
	void changeDESFireEV3FileSettings(int fileId, DESFireEV3File.EV3FileSettings fSettings);

	/**
	 * creates a EV3 type Application.
	 * 
	 * @param aid
	 * @param appKeySettings
	 */
	public void createApplication(byte[] aid,
			EV3ApplicationKeySettings appKeySettings);
	
	/**
	 * Performs the proximity check on a DESFire EV3 tag.
	 * 
	 * @param key Authentication Key of PICC-level.
	 * @param proximityCheckValue Value to enable and perform ProximityCheck. This value should be greater than 0.
	 * 
	 */
	void proximityCheckEV3(IKeyData key,int proximityCheckValue);


/**
	 * Creates an application in an NFC tag.
	 * 
	 * @param aid
	 *            Application ID to be used for this application
	 * @param appKeySettings
	 *            Settings of the application to be created
	 * @param isoDFName
	 *            ISO application name(ISO DF Name). 
	 * @param oldIsoDFNameForDAMApplication
	 *            Old ISO application name(ISO DF Name) for DAM Application. This parameter is valid only for DAM Application i.e when DAM is enabled.
	 */
	void createApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings, byte[] isoDFName, byte[] oldIsoDFNameForDAMApplication);

	/**
	 * Creates a EV3 type Application with the Mifare Smart Settings.
	 * 
	 * @param aid
	 * @param appKeySettings
	 * @param miSettings
	 */
	void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings,
			MISmartApplicationSettings miSettings, byte[] isoDFName, byte[] oldIsoDFNameForDAMApplication);

	/**
	 * Creates a EV3 type Application with the Mifare Smart Settings and a virtual card.
	 * 
	 * @param aid
	 * @param appKeySettings
	 * @param miSettings
	 * @param vcIID Virtual Card Identifier
	 * @param vcData VCAttributes to be linked with VCIID 
	 */
	void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings,
			MISmartApplicationSettings miSettings, byte[] isoDFName, byte[] oldIsoDFNameForDAMApplication, byte[] vcIID, byte[] vcData);

	/**
	 * Generate the MAC for the creation of mifare Smart Application. This MAC
	 * needs to be passed while creating a mifare Smart Application.
	 * 
	 * @param aid
	 * @param appKeySettings
	 * @param miSettings
	 * @param appMasterKey
	 *            the Application Master Key
	 * @param keyType
	 *            the type of Application master Key
	 * 
	 * @return MAC as bytes.
	 */
	byte[] generateMISmartAppMAC(byte[] aid,
			EV3ApplicationKeySettings appKeySettings,
			MISmartApplicationSettings miSettings, byte[] isoDFName, 
			IKeyData appMasterKey, KeyType keyType);

	/**
	 * Generate the MAC for the creation of mifare Smart Application. This MAC
	 * needs to be passed while creating a mifare Smart Application.
	 * 
	 * @param aid
	 * @param appKeySettings
	 * @param miSettings
	 * @param appMasterKey
	 *            the Application Master Key
	 * @param keyType
	 *            the type of Application master Key
	 * @param vcIID 
	 * 			  Virtual Card Identifier
	 * @param vcData
	 * 			  VCAttributes to be linked with VCIID 
	 * @return MAC as bytes.
	 */
	byte[] generateMISmartAppMAC(byte[] aid,
			EV3ApplicationKeySettings appKeySettings,
			MISmartApplicationSettings miSettings, byte[] isoDFName, 
			IKeyData appMasterKey, KeyType keyType, byte[] vcIID, byte[] vcData);	
	/**
	 * Deletes an Application on the DESFire Tag
	 * 
	 * @param applnID
	 *            Application ID of the application to be deleted
	 * @param masterKey
	 *            Key to authenticate PICC master key
	 * @param keyType
	 *            the type of key to authenticate PICC
	 */
	void deleteApplication(int applnID, IKeyData masterKey, KeyType keyType);
	
	/**
	 * Delete an Application on the DESFire Tag
	 * 
	 * @param applicationId
	 *            Application ID of the application to be deleted
	 * @param masterKey
	 *            Key to authenticate PICC Memory
	 * @param keyType
	 *            the type of key to authenticate PICC Memory
	 */
	void deleteApplication(byte[] applicationId, IKeyData masterKey, KeyType keyType);

	/**
	 * Gets the file settings for a file
	 * 
	 * @param fileNo
	 *            ID of the file
	 * 
	 * @return DESFireEV3FileSettings
	 */
	
	DESFireEV3File.EV3FileSettings getDESFireEV3FileSettings(int fileNo);

	/**
	 * Creates a file
	 * 
	 * @param fileNo
	 *            File Number as defined by the caller.
	 * @param fSettings
	 *            the file settings as EV3FileSettings structure
	 */

	public void createFile(int fileNo, DESFireEV3File.EV3FileSettings fSettings);
	
	/**
	 * Creates a file
	 * 
	 * @param fileNo
	 *            file Number.
	 * @param isoFileId
	 *            2 bytes Iso file Id
	 * @param fSettings
	 *            EV3FileSettings file settings
	 */

	public void createFile(int fileNo, byte[] isoFileId, DESFireEV3File.EV3FileSettings fSettings);
	
	/**
	 * Formats the PICC for use as an NFC Type 4 tag.
	 */
	void formatT4T();

	/**
	 * Verify AES Cmac.
	 * 
	 * @param respBuffer
	 * @param readerChallenge
	 * @param isoDFName
	 * @param sessionKey
	 * @param additionalData
	 * @return true if the MAC is correct
	 */
	boolean verifySecureDynamicMessagingMacWithAESMode(byte[] respBuffer, byte[] readerChallenge,
			byte[] isoDFName, byte[] sessionKey, byte[] additionalData);

	/**
	 * Retrieve the FileCounters from the mifare DESFire tag.
	 * 
	 * @param fileNo
	 *            file number for the file.
	 *            
	 * @return FileCounters data
	 */
	byte[] getFileCounters(int fileNo);
	
		/**
	 * Retrieves the Derived NXP DAM Key, using the Key and the UID.
	 * 
	 * @param key Key 
	 * @param tagUidOrAppUid UID of the tag.
	 * 
	 * @return Derived NXP Key
	 * 
	 */
	IKeyData getDerivedNXPDAMKey(IKeyData key, byte[] tagUidOrAppUid);

}
