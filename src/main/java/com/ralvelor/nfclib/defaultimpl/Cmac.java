/*
 * Computes a block-cipher MAC over a message with the key held in a KeyData. The message is first
 * brought to whole 16-byte blocks. Two subkeys are then derived from the encryption of a zero
 * block, and the last block is masked with one of them. Finally the blocks are chained through the
 * cipher, so the last output is the MAC.
 */
package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Implementation of cmac.
 */
final class Cmac extends AbstractCrypto
{
  
 Cmac(ICrypto.CryptAlgoMode cryptoMode,
 		IUtility utility)
 		 {
	 super(cryptoMode, utility);
}

 Cmac(ICrypto.CryptAlgoMode cryptoMode,
 		IUtility utility, Provider provider)
 		 {
	 super(cryptoMode, utility, provider);
}

@Override
public final byte[] getCMAC(IKeyData data, byte[] message, byte[] iv)
{
 
 final Key key = ((KeyData)data).getKey();
 // A null IV starts the chain from an all-zero block of the cipher's block size.
 if(iv==null)
 {
  iv = new byte[macCipher.getBlockSize()];
 
  Arrays.fill(iv, (byte) 0x00);
 }
 byte[] l;
 if(message.length<16)
 {
 	final ICryptoGram.PaddingMethod method=ICryptoGram.PaddingMethod.METHOD1;
 	// For example, a 5-byte message asks for 11 bytes of padding; an empty message becomes one
 	// zero block instead.
 	int dd = 16 - message.length;
	l=(message.length==0)?new byte[16]:addPadding(message,method,dd);
 }
 else 
 {
 	// Rounds up to a multiple of 16: 20 bytes gives 32, while 32 stays 32.
 	l=new byte[message.length+(16-message.length%16)%16];
	 System.arraycopy(message, 0, l, 0, message.length);
 }
 byte[] K1 =new byte[16];
 
 byte[] K2 =new byte[16];
 byte[] shiftOneBitLeft = null;
 try
 {
	 macCipher.init(Cipher.ENCRYPT_MODE, key);
	 final int blockSize = macCipher.getBlockSize();
	 final byte[] encrypted = macCipher.doFinal(new byte[blockSize]);
	 shiftOneBitLeft = this.utility.shiftOneBitLeft(encrypted);
	 System.arraycopy(shiftOneBitLeft, 0, K1, 0, 16);
	// When the top bit shifted out was set, the reduction constant is folded in: 0x87 for 16-byte
	// blocks, 0x1B otherwise.
	if((encrypted[0]&0x80) != 0)
	{
	 	K1[15] ^=(byte)((blockSize==16)?0x87:0x1B);
	}
	 
 	if(message.length>=16&&message.length%blockSize==0)
 	{
 	 byte[] copyOfRange = Arrays.copyOfRange(l, l.length-blockSize, l.length);
 	 byte[] ipBytes = this.utility.xor(copyOfRange, K1);
 	 System.arraycopy(ipBytes, 0, l, l.length-blockSize, blockSize);
 	}
 	else
 	{
 	 // An incomplete last block gets a 0x80 marker right after the message, and is masked with K2,
 	 // derived from K1 the same way.
 	 l[message.length]=(byte)0x80;
 	 shiftOneBitLeft = this.utility.shiftOneBitLeft(K1);
 	 System.arraycopy(shiftOneBitLeft, 0, K2, 0, 16);
 	 if((K1[0]&0x80) != 0)
 	 {
 	  K2[15]^=(byte)((blockSize==16)?0x87:0x1B);
 	 }
 	 final byte[] copyOfRange = Arrays.copyOfRange(l, l.length-blockSize, l.length);
 	 byte[] ipBytes = this.utility.xor(copyOfRange, K2);
 	 System.arraycopy(ipBytes, 0, l, l.length-blockSize, blockSize);
 	}
 	
  	// Each block is XORed with the previous cipher output and encrypted; the last output is
  	// returned.
  	for(int i=0;i<l.length;i+=blockSize)
 	{
 	 final byte[] xor = this.utility.xor(iv, Arrays.copyOfRange(l, i, i + blockSize));
 	 iv = macCipher.doFinal(xor);
 	}
 }
 catch (IllegalBlockSizeException e)
 {
	// Checked cipher exceptions are rethrown as the library's unchecked SecurityException.
	throw new com.ralvelor.nfclib.exceptions.SecurityException(e.getMessage());
 }
 catch (BadPaddingException e)
 {
	throw new com.ralvelor.nfclib.exceptions.SecurityException(e.getMessage());
 }
 catch (InvalidKeyException e) {
	 throw new com.ralvelor.nfclib.exceptions.SecurityException(e.getMessage());
	} 
 
 return iv;
 
}
}
