package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.interfaces.ICard;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IOriginalityChecker;
import com.ralvelor.nfclib.interfaces.IReader;
import com.ralvelor.nfclib.ndef.INdefOperations;
import com.ralvelor.nfclib.ndef.IType4NdefSupport;

import java.io.UnsupportedEncodingException;

/**
 * This interface defines the methods that can be performed on
 * {@link DESFireLight} card.
 */

public interface IDESFireLight extends ICard, IOriginalityChecker,
		INdefOperations, IType4NdefSupport {

	/**
	 * This command returns the piccLevel information.
	 */
	byte[] getCardUID();

	/**
	 * This command sets the User ATS provided by the user and writes it on
	 * to the tag.
	 * 
	 * @param userATS
	 */

	void setUserATS(byte[] userATS);

	/**
	 * @param reselectedSAK1
	 *            the reselectedSAK to set
	 * @param reselectedSAK2
	 */

	void setUserSAK(byte reselectedSAK1, byte reselectedSAK2);

	/**
	 * Set the firstauth cmd local behaviour. It indicates whether the EV2First
	 * command has to be sent for Authentication or whether the normal Auth
	 * method has to be used.
	 * 
	 * @param isEV2First
	 *            whether EV2First is used for authentication
	 */
	void setSecureMessagingConfig(boolean isEV2First);

	/**
	 * Commits the reader ID.
	 * 
	 * @param readerIDBytes
	 *            the reader ID
	 */

	byte[] commitReaderId(byte[] readerIDBytes);

	/**
	 * This method is used to get the version of the tag.
	 * 
	 * @return the Tag Version information
	 */
	byte[] getVersion();

	/**
	 * This command allows to change the structures of the file specified by
	 * fileNo.
	 * 
	 * @param fileNo
	 *            - File number of the file whose settings are to be changed
	 * @param fileSettings
	 * 
	 */
	void changeFileSettings(int fileNo, MFPDESFireFile.FileSettings fileSettings);

	/**
	 * This function allows the reading of data from a file on the Tag. For std
	 * and backup file the command returns the data as byte array.
	 * 
	 * @param fileNo
	 *            - the file number from which data is to be read.
	 * @param offset
	 *            - the offset within the file to be read from.
	 * @param length
	 *            - number of bytes to be read from the file.
	 * 
	 * @return the data as byte array.
	 */
	public byte[] readData(int fileNo, int offset, int length);

	/**
	 * Overload where the caller supplies the communication mode and key number and type directly,
	 * instead of a FileSettings object.
	 */
	byte[] readData(int fileNo, int offset, int length,
			MFPCard.CommunicationMode communicationMode, byte keyNo, byte keyType);

	/**
	 * Read data from File.
	 */
	byte[] readData(int fileNo, int offset, int length, 
			MFPDESFireFile.FileSettings fileSettings);

	/**
	 * Returns the settings of a file.
	 *
	 * @param fileNo
	 *            the file number
	 * @return the file settings to be received
	 */
	MFPDESFireFile.FileSettings getFileSettings(int fileNo);

	/**
	 * Writes data at the given offset of a file. Other overloads take an explicit communication
	 * mode or file settings.
	 */
	public void writeData(int fileNo, int offset, byte[] data);

	/**
	 * Same as writeData, with the communication mode and key number and type given directly.
	 */
	void writeData(int fileNo, int offset, byte[] data,
			MFPCard.CommunicationMode communicationMode, byte keyNo, byte keyType);
	/**
	 * Write data to a file
	 */
	void writeData(int fileNo, int offset, byte[] data,
			MFPDESFireFile.FileSettings fileSettings);

	/**
	 * Update a record in LVBF (Linear Variable Backup File)
	 * @param fileNo
	 *            the file no where the record has be updated
	 * @param recordNo
	 * 			  the record number in the file that needs to be updated with data           
	 * @param offset
	 *            the offset within the record
	 * @param data
	 *            the data to be updated to the record
	 * 
	 */
	void updateRecord(int fileNo, int recordNo, int offset, byte[] data);

	/**
	 * Update a record in LVBF (Linear Variable Backup File)
	 * @param fileNo
	 *            the file no where the record has be updated
	 * @param recordNo
	 * 			  the record number in the file that needs to be updated with data           
	 * @param offset
	 *            the offset within the record
	 * @param data
	 *            the data to be updated to the record
	 * 
	 * @param cm
	 *            the communication mode in which record shall be updated
	 * @param keyNo
	 *            the key number
	 * @param keyType
	 *            the type of key 
	 */
	void updateRecord(int fileNo, int recordNo, int offset, byte[] data, MFPCard.CommunicationMode cm,
			byte keyNo, byte keyType);

	/**
	 * Update a record in LVBF (Linear Variable Backup File)
	 * @param fileNo
	 *            the file no where the record has be updated
	 * @param recordNo
	 * 			  the record number in the file that needs to be updated with data           
	 * @param offset
	 *            the offset within the record
	 * @param data
	 *            the data to be updated to the record
	 * 
	 * @param fileSettings
	 *            the fileSettings to be used to execute the command
	 */
	void updateRecord(int fileNo, int recordNo, int offset, byte[] data, 
			MFPDESFireFile.FileSettings fileSettings);

	/**
	 * This API should be used only for value and backup files based on the
	 * specified credit value on the files.
	 * 
	 * @param fileNo
	 *            the file number on which credit needs to be performed.
	 * @param value
	 *            the credit value to be credited on the file
	 */
	void credit(int fileNo, int value);

	/**
	 * Performs a limited credit on a value file.
	 * 
	 * @param fileNo
	 *            the file number on which limited credit needs to be performed.
	 * @param value
	 *            the value to be credited on the file
	 */
	void limitedCredit(int fileNo, int value);

	/**
	 * Performs a debit on a value file.
	 * 
	 * @param fileNo
	 *            the file number on which debit needs to be performed.
	 * @param value
	 *            the value to be debited on the file
	 */
	void debit(int fileNo, int value);

	/**
	 * Reads the value held in a value file. This is the counterpart of credit, limitedCredit and
	 * debit.
	 */
	int getValue(int fileNo);

	/**
	 * set Value File Configuration settings.
	 * 
	 * @param vfConfigStruct
	 */
	void setValueFileConfiguration(ValueFileConfigurationStructure vfConfigStruct);

	/**
	 * Clears the records of the record file.
	 * 
	 * @param fileNo
	 */
	public void clearRecordFile(int fileNo);

	/**
	 * Clears the records of the record file.
	 * 
	 * @param fileNo file number.
	 * @param communicationMode communication mode
	 * @param keyNo key number
	 * @param keyType key type
	 * @param data data byte
	 */
	public void clearRecordFile(int fileNo, MFPCard.CommunicationMode communicationMode,
			byte keyNo, byte keyType, byte data);

	
	/**
	 * Clears the records content from all the records of the record file
	 * 
	 * @param fileNo i.e. the file number
	 * 
	 * @param fSettings the fileSettings to be used for the method
	 * 
	 */
	public void clearRecordFile(int fileNo, MFPDESFireFile.FileSettings fSettings);

	/**
	 * This API is used to read the Signature associated with the Tag.
	 * 
	 * @return byte[] -- Signature Data in byte array
	 */
	byte[] readSignature();

	/**
	 * Read records from a file
	 */
	public byte[] readRecords(int fileNo, int noOfRecords, int recordSize);

	/**
	 * readRecords overload with the communication mode and key number and type given directly.
	 */
	public byte[] readRecords(int fileNo, int noOfRecords, int recordSize,
			MFPCard.CommunicationMode communicationMode, byte keyNo, byte keyType);
/**
	 * Read records from a file
	 */
	byte[] readRecords(int fileNo, int offset, int length,
			MFPDESFireFile.FileSettings fileSettings);

	
	/**
	 * Writes data into a record file at the given offset. Other overloads add the communication
	 * mode or file settings.
	 */
	public void writeRecord(int fileNo, int offset, byte[] data);
/**
	 * write Records into a file
	 */
	public void writeRecord(int fileNo, int offset, byte[] data,
			MFPCard.CommunicationMode communicationMode, byte keyNo, byte keyType);
/**
	 * write Records into a file
	 * 
	 * @param fileNo
	 * @param offset
	 * @param data
	 * @param Settings
	 *            fileSettings
	 */
	void writeRecord(int fileNo, int offset, byte[] data, MFPDESFireFile.FileSettings Settings);


	/**
	 * This method is a combination of auth and changeKey
	 * 
	 * @param keyNo
	 *            - Key number to be changed
	 * @param currentKey
	 *            - current key
	 * @param newKey
	 *            - new key
	 * @param keyVersion
	 *            - key version
	 */
	void changeKey(int keyNo, byte[] currentKey, byte[] newKey, byte keyVersion);

	/**
	 * Returns the list of file identifiers of all active files within the
	 * selected application
	 * 
	 * @return - A byte array of size count of files. Each byte represents a
	 *         file identifier
	 */
	byte[] getFileIDs();

	/**
	 * Returns the list of ISO file identifiers of all active files within the
	 * selected application
	 * 
	 * @return - A byte array containing the ISO file identifiers
	 */
	byte[] getISOFileIDs();

	/**
	 * Returns the version byte of the key with the given number.
	 */
	byte getKeyVersion(int keyNo);

	/**
	 * Commits the pending transaction, which abortTransaction would otherwise discard. The
	 * returned bytes are the card's response.
	 */
	byte[] commitTransaction(boolean enableCommMode);

	/**
	 * Selects an application by its ISO DF name.
	 */
	byte[] isoSelectApplicationByDFName(byte[] isoDFName);

	/**
	 * One parameter accepts either an ISO file ID or an ISO DF name.
	 */
	byte[] isoSelectApplicationOrFile(byte[] isoFileIDorISODFName);

	/**
	 * Selects the PICC level, outside any application.
	 */
	void isoSelectPICC();

	/**
	 * Takes a single int named isoChildFileIDOffset, not a separate file ID and offset as in the
	 * overload below.
	 */
	byte[] isoReadBinary(int isoChildFileIDOffset, int length);

	/**
	 * Reads length bytes starting at offset from the file with the given ISO file ID.
	 */
	byte[] isoReadBinary(byte[] isoFileID, int offset, int length);

	/**
	 * The first argument is either an ISO file ID or an SFI.
	 */
	void isoUpdateBinary(byte[] isoFileIDorSFI, int offset, byte[] data);

	/**
	 * First authentication of a session. Unlike the NonFirst variant, it sends PCD capabilities.
	 */
	void authenticateEV2First(int keyNumber,
			IKeyData currentKey, byte[]pcdCapabilities);

	/**
	 * Follow-up authentication. It takes no PCD capabilities.
	 */
	void authenticateEV2NonFirst(int keyNumber,
			IKeyData currentKey);

	/**
	 * LRP variant. It takes the key as raw bytes rather than IKeyData.
	 */
	void authenticateLRPFirst(int keyNumber, byte[] currentKey,
			byte[] pcdCapabilities);

	/**
	 * Follow-up LRP authentication, with raw key bytes and no PCD capabilities.
	 */
	void authenticateLRPNonFirst(int keyNumber, byte[] currentKey);

	/**
	 * @param vcConfigStruct
	 * @throws UnsupportedEncodingException
	 */
	void setConfigRenameFile(
			FileRenamingConfigurationStructure vcConfigStruct)
			throws UnsupportedEncodingException;

	/**
	 * Sets the capability data.
	 * 
	 * @param isInvalidationRequired
	 *            the type of invalidation to be performed.
	 * @param appId
	 *            the application ID to be used for executing the commands.
	 */
	void setCapabilityData(boolean isInvalidationRequired, byte[] appId);

	/**
	 * Returns the reader this card object communicates through.
	 */
	IReader getReader();

	/**
	 * Set the Hardware Configuration details in the Tag. The
	 * Available Configurations are the following {@link MFPCard.HardwareOption}
	 * 
	 * @param hwOptions
	 */
	void setHardwareConfiguration(MFPCard.HardwareOption hwOptions);

	/**
	 * This API can be used to allow Random ID to be used.
	 * 
	 * @param randomIDEnable
	 *            the configuration for the Random ID
	 * @param rndIdType
	 *            the Random ID Type for the Tag.
	 */
	void setPICCConfiguration(boolean randomIDEnable, MFPCard.RandomIDType rndIdType)throws UnsupportedEncodingException;

	/**
	 * Sets the failed authentication counter configuration for the
	 * currently selected application.
	 * 
	 * @param isEnabled
	 *            true when performing failed auth count
	 * @param cmac
	 *            the max count that can be allowed for failed auth cmd
	 * @param reset
	 *            the count to be reset once success auth is done
	 * 
	 */
	void setFailedAuthenticationCounterConfiguration(boolean isEnabled, int cmac, int reset);

	/**
	 * This API is used to set the Applications Actual DF Name in the Card.
	 * 
	 * @param isoFileID
	 *            the ISO File ID to be Associated with this Applications
	 * @param isoDFName
	 *            the DF Name for the Application.
	 */
	void setApplicationDFName(byte[] isoFileID, byte[] isoDFName);

	/**
	 * This method is used to abort the transaction.
	 */
	void abortTransaction();

	/**
	 * Create Transaction MAC file
	 * 
	 * @param fileNo
	 *            file number
	 * @param fSettings
	 *            fileSettings
	 * @param settingsKey
	 */
	void createTransactionMACFile(int fileNo,
			MFPDESFireFile.TransactionMACFileSettings fSettings, byte[] settingsKey);

	/**
	 * Deletes a TransactionMAC File on the DESFire Application
	 * 
	 * @param fileID
	 *            file number of the Transaction MAC file to be deleted
	 */
	byte[] deleteTransactionMACFile(int fileID);

}
