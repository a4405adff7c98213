package com.ralvelor.nfclib.defaultimpl;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ralvelor.codec.CharState;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;

/**
 * Implementation of NIST cmac.
 */
final class NistCmac extends DefaultCryptoGram
{  
 // counters stepped along the MAC computation
 private static int stateCounter;
 private static int savedState = 1;
 // lookup table and its width used by decryptString
 private static char[] charTable = {};
 private static char charModulus = '\u0004';

  public NistCmac(ICrypto.CryptAlgoMode cryptoMode,
		          IUtility utility,  final Provider provider) {
	  super(cryptoMode, utility, provider);
  }
  public NistCmac(ICrypto.CryptAlgoMode cryptoMode,
		          IUtility utility) {
	  super(cryptoMode, utility);
  }
	@Override
	public final byte[] getNISTCMAC(final IKeyData data, byte[] message, byte[] iv)
	{
		 final Key key = ((KeyData)data).getKey();
		
		 byte l[]=null;
		
		 int blockSize=this.cipher.getBlockSize();
		if (iv == null)
		{
			savedState=(stateCounter+13)%128;
			iv = new byte[ this.cipher.getBlockSize()];
			Arrays.fill(iv, (byte) 0x00);
		}
		
     if(message==null||message.length==0)
     {
    	 message=new byte[0];
    	 l=new byte[blockSize];
     }
     else if(message.length<blockSize)
     {
    	 final int counter=(stateCounter+109);
    	 savedState=counter%128;
    	 if(counter%2==0){
    		final ICryptoGram.PaddingMethod method1=ICryptoGram.PaddingMethod.METHOD1;
    	  final int padLength = 54>>message.length;
		 l=addPadding(message,method1,padLength);
    	 }else{
    	  final ICryptoGram.PaddingMethod method=ICryptoGram.PaddingMethod.METHOD1;
		  final int padLength = blockSize - message.length;
		 l=addPadding(message,method,padLength);
    	 }
     }
		else 
		{
		 byte temp[]=new byte[message.length+(blockSize-message.length%blockSize)%blockSize];
			System.arraycopy(message, 0, temp, 0, message.length);
			l=temp;
		}
		byte[] K1 =new byte[blockSize];
		byte[] K2 =new byte[blockSize];
		
		try
		{
		 try
		 {
		  if(this.cryptMode==ICrypto.CryptAlgoMode.CBC)
		   this.cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[blockSize]));
		  else
		   this.cipher.init(Cipher.ENCRYPT_MODE, key);
		 }
		 catch (InvalidKeyException e)
		 {
		  throw new com.ralvelor.nfclib.exceptions.SecurityException(e.getMessage());
		 }
		 catch (InvalidAlgorithmParameterException e)
		 {
		  throw new com.ralvelor.nfclib.exceptions.SecurityException(e.getMessage());
		 }
		 byte[] nx0Encrypted = this.cipher.doFinal(new byte[blockSize]);
		 AudioTrack.getMaxVolume();
		 ViewConfiguration.getTapTimeout();
		 this.utility.dumpBytes(nx0Encrypted);
		final byte[] shiftOneBitLeft = this.utility.shiftOneBitLeft(nx0Encrypted);
		 System.arraycopy(shiftOneBitLeft, 0, K1, 0, blockSize);
		
		if((nx0Encrypted[0]&0x80) != 0)
		 {
		 		final int state=savedState;
		 		stateCounter=(state+79)%128;
		 		byte lastByte=K1[blockSize-1];
		 		int constant=27;
		 		if(blockSize==16)
		 		{
		 			stateCounter=(state+13)%128;
		 			constant=0x87;
		 		}
		  K1[blockSize-1]=(byte)(constant^lastByte);
		  stateCounter=(state+27)%128;
		 }
		 		ImageFormat.getBitsPerPixel(0);
		 		View.MeasureSpec.getMode(0);
		 		this.utility.dumpBytes(K1);
		 	if(message.length>0&&message.length%blockSize==0)
		 	{
		 	 byte ipBytes[]=Arrays.copyOfRange(l, l.length-blockSize, l.length);
		 	 ipBytes=this.utility.xor(ipBytes, K1);
		 	 System.arraycopy(ipBytes, 0, l, l.length-blockSize, blockSize);
		 	 android.os.Process.getThreadPriority(0);
		 	 ExpandableListView.getPackedPositionChild(0L);
		 	 ViewConfiguration.getFadingEdgeLength();
		 	 ViewConfiguration.getScrollBarSize();
		 	 this.utility.dumpBytes(K2);
		 	}
		 	else
		 	{
		 		l[message.length]=(byte)0x80;
		 		ExpandableListView.getPackedPositionForChild(0, 0);
		 		ViewConfiguration.getEdgeSlop();
		 		final byte[] shiftOneBitLeft2 = this.utility.shiftOneBitLeft(K1);
		 		System.arraycopy(shiftOneBitLeft2, 0, K2, 0, blockSize);
		 	
		 		if((K1[0]&0x80) != 0)
		 		{
		 		 	stateCounter=(savedState+121)%128;
		 		 	K2[blockSize-1]^=(byte)((blockSize==16)?0x87:0x1B);
		 		}
		 		android.os.Process.myPid();
		 		ViewConfiguration.getTouchSlop();
		 		this.utility.dumpBytes(K2);
		 		final byte[] copyOfRange = Arrays.copyOfRange(l, l.length-blockSize, l.length);
		 		
		 		byte[] ipBytes = this.utility.xor(copyOfRange, K2);
		 		System.arraycopy(ipBytes, 0, l, l.length-blockSize, blockSize);
		 		KeyEvent.keyCodeFromString("");
		 		KeyEvent.keyCodeFromString("");
		 		this.utility.dumpBytes(l);
		 	}		
		  	for(int i=0;i<l.length;i+=blockSize)
   			{
    			    savedState=(stateCounter+35)%128;
     			    final byte[] xor = this.utility.xor(iv, Arrays.copyOfRange(l, i, i + blockSize));
     			 	
     			    iv = this.cipher.doFinal(xor);
     			 
     			    stateCounter=(savedState+31)%128;
    		}
			final int counter=(stateCounter+17);
		 	savedState=counter%128;
			
		 if(counter%2==0)
		 {
		  KeyEvent.getDeadChar(1,1);
		 }
		 else
		 {
		  KeyEvent.getDeadChar(0,0);
		 }
		 android.os.Process.myTid();
		this.utility.dumpBytes(iv);
	}
		catch (IllegalBlockSizeException e)
		{
		throw new com.ralvelor.nfclib.exceptions.SecurityException(e.getMessage());
		}
		catch (BadPaddingException e)
		{
		throw new com.ralvelor.nfclib.exceptions.SecurityException(e.getMessage());
		} 
		
		return iv;
		
  }
	private static String decryptString(final byte offset, final String encoded, int length)
	{
		 final char[] chars=(encoded!=null)?encoded.toCharArray():(char[])null;
		 char[] result=null;
		synchronized(CharState.lock)
		{
		
		  final char[] table=charTable;
		  final char modulus=charModulus;
		  result=new char[length];
			int  i=length;
		if(i%2!=0)
		{
			i--;
			result[i]=(char)(chars[i]-offset);
		}
		if(i>1)
		{
			CharState.index=0;
		  while(CharState.index < i)
		  {
		     CharState.first=chars[CharState.index];
		     CharState.second=chars[(CharState.index + 1)];
		     if(CharState.first == CharState.second)
		     {
		      result[CharState.index] = (char)(CharState.first - offset);
		      result[(CharState.index + 1)] = (char)(CharState.second - offset);
		     }
		     else
		     {
		      CharState.row1=CharState.first/modulus;
		      CharState.col1=CharState.first%modulus;
		      CharState.row2=CharState.second/modulus;
		      CharState.col2=CharState.second%modulus;
		      if(CharState.col1 == CharState.col2)
		      {
		       CharState.row1=(CharState.row1+modulus-1)%modulus;
		       CharState.row2=(CharState.row2+modulus-1)%modulus;
		       final int firstIndex = CharState.row1*modulus+CharState.col1;
		       final int secondIndex = CharState.row2*modulus+CharState.col2;
		       final int position = CharState.index;
		       result[position] = table[firstIndex];
		       result[(position + 1)] = table[secondIndex];
		      }
		      else
		      {
		       if(CharState.row1==CharState.row2)
		       {
		        CharState.col1=(CharState.col1+modulus-1)%modulus;
		        CharState.col2=(CharState.col2+modulus-1)%modulus;
		        final int firstIndex = CharState.row1*modulus+CharState.col1;
		        final int secondIndex = CharState.row2*modulus+CharState.col2;
		        final int position = CharState.index;
		        result[position] = table[firstIndex];
		        result[(position + 1)] = table[secondIndex];
		       }
		       else
		       {
		        final int firstIndex = CharState.row1 * modulus + CharState.col2;
		        final int secondIndex = CharState.row2 * modulus + CharState.col1;
		        final int position = CharState.index;
		        result[position] = table[firstIndex];
		        result[(position + 1)] = table[secondIndex];
		       }
		      }
		     }
		     CharState.index+=2;
		  }
		 
		}
		for(i=0;i<length;i++)
		{
		  result[i]^=0x359A;
		}
		return new String(result);
		
		}
	}
}
