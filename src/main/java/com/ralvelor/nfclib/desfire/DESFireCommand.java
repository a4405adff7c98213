package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.codec.CharState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.util.Arrays;

class DESFireCommand
{
  static final byte NATIVE_ISO_CLA = -112;
  final byte mCommand;
  byte[] mHeader = null;
  byte[] mData = null;
  byte[] mMAC = null;
  private byte[] mDataToSend = null;
  private int mDataToSendLength = -1;
  private int expectedDataLength = -1;
  ICryptoGram.PaddingMethod paddingMethod = ICryptoGram.PaddingMethod.METHOD1;
  private int mFrameDataPointer = 0;
  private boolean mHasAdditionalFrame = true;
  public boolean mIsMacDataIncomplete = false;
  private byte mLE;
  private boolean mAddLE;
  final IDESFireEV1.CommandSet mCmdSet;
  final IDESFireEV1.CommunicationType mComType;
  static CustomModules modulesObj;
  private static char[] cipherTable = {};
  private static char cipherWidth = '\u0006';
  
  public DESFireCommand(byte commandCode, IDESFireEV1.CommunicationType comType, IDESFireEV1.CommandSet commandSet)
  {
    this.mCommand = commandCode;
    switch (commandSet)
    {
    case Native: 
      this.mHeader = CustomModules.getUtility().append(commandCode, new byte[0][]);
      this.mAddLE = false;
      break;
    case ISO: 
      this.mHeader = new byte[] { -112, commandCode, 0, 0 };
      
      this.mLE = 0;
      this.mAddLE = true;
    }
    this.mCmdSet = commandSet;
    this.mComType = comType;
  }
  
  public DESFireCommand(byte commandCode, byte[] commandParameters, IDESFireEV1.CommunicationType comType, IDESFireEV1.CommandSet commandSet)
  {
    this.mCommand = commandCode;
    if (commandParameters == null) {
      throw new NullPointerException(decodeString((byte)(114 - (ViewConfiguration.getTapTimeout() >> 16)), "", 25 - Color.argb(0, 0, 0, 0)).intern());
    }
    if (commandParameters.length == 0) {
      throw new IllegalArgumentException(decodeString((byte)(90 - TextUtils.getOffsetBefore("", 0)), "", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 47).intern());
    }
    switch (commandSet)
    {
    case Native: 
      this.mHeader = CustomModules.getUtility().append(commandCode, commandParameters);
      this.mAddLE = false;
      break;
    case ISO: 
      this.mHeader = new byte[] { -112, commandCode, 0, 0, 0 };
      this.mHeader = CustomModules.getUtility().append(new byte[][] { this.mHeader, commandParameters });
      
      this.mLE = 0;
      this.mAddLE = true;
    }
    this.mCmdSet = commandSet;
    this.mComType = comType;
  }
  
  public DESFireCommand(byte commandCode, byte par1, byte par2, byte[] dataCommandParameters, byte LE, IDESFireEV1.CommunicationType comType)
  {
    if (dataCommandParameters == null) {
      throw new NullPointerException(decodeString((byte)(View.MeasureSpec.makeMeasureSpec(0, 0) + 47), "", View.MeasureSpec.getMode(0) + 23).intern());
    }
    this.mCommand = commandCode;
    this.mHeader = new byte[] { 0, commandCode, par1, par2, 0 };
    this.mLE = LE;
    this.mAddLE = true;
    this.mData = Arrays.copyOf(dataCommandParameters, dataCommandParameters.length);
    this.mCmdSet = IDESFireEV1.CommandSet.ISO;
    this.mComType = comType;
  }
  
  public DESFireCommand(byte commandCode, byte par1, byte par2, byte LE, IDESFireEV1.CommunicationType comType)
  {
    this.mCommand = commandCode;
    
    this.mHeader = new byte[] { 0, commandCode, par1, par2 };
    this.mLE = LE;
    this.mAddLE = true;
    this.mCmdSet = IDESFireEV1.CommandSet.ISO;
    this.mComType = comType;
  }
  
  public DESFireCommand(byte commandCode, byte par1, byte par2, byte[] dataCommandParameters, IDESFireEV1.CommunicationType comType)
  {
    if (dataCommandParameters == null) {
      throw new NullPointerException(decodeString((byte)(TextUtils.getCapsMode("", 0, 0) + 47), "", View.MeasureSpec.getSize(0) + 23).intern());
    }
    this.mCommand = commandCode;
    this.mHeader = new byte[] { 0, commandCode, par1, par2, 0 };
    
    this.mAddLE = false;
    this.mData = Arrays.copyOf(dataCommandParameters, dataCommandParameters.length);
    this.mCmdSet = IDESFireEV1.CommandSet.ISO;
    this.mComType = comType;
  }
  
  public DESFireCommand(byte commandCode, byte[] commandParameters, byte[] dataCommandParameters, IDESFireEV1.CommunicationType comType, IDESFireEV1.CommandSet commandSet)
  {
    if (dataCommandParameters == null) {
      throw new NullPointerException(decodeString((byte)((ViewConfiguration.getTouchSlop() >> 8) + 47), "", Color.red(0) + 23).intern());
    }
    this.mCommand = commandCode;
    switch (commandSet)
    {
    case Native: 
      if (commandParameters != null) {
        this.mHeader = CustomModules.getUtility().append(commandCode, commandParameters);
      } else {
        this.mHeader = CustomModules.getUtility().append(commandCode, new byte[0][]);
      }
      this.mAddLE = false;
      break;
    case ISO: 
      if (dataCommandParameters.length > 0 || commandParameters != null) {
        this.mHeader = new byte[] { -112, commandCode, 0, 0, 0 };
      } else {
        this.mHeader = new byte[] { -112, commandCode, 0, 0 };
      }
      if (commandParameters != null) {
        this.mHeader = CustomModules.getUtility().append(new byte[][] { this.mHeader, commandParameters });
      }
      this.mLE = 0;
      this.mAddLE = true;
    }
    this.mData = Arrays.copyOf(dataCommandParameters, dataCommandParameters.length);
    this.mCmdSet = commandSet;
    this.mComType = comType;
  }
  
  public byte getCommandCode()
  {
    return this.mCommand;
  }
  
  public final boolean hasAdditionalFrame()
  {
    return this.mHasAdditionalFrame;
  }
  
  public final byte[] getDataToSend()
  {
    if (this.mDataToSendLength == -1)
    {
      if (this.mHeader != null) {
        this.mDataToSend = Arrays.copyOf(this.mHeader, this.mHeader.length);
      }
      if (this.mData != null) {
        this.mDataToSend = CustomModules.getUtility().append(new byte[][] { this.mDataToSend, this.mData, this.mMAC });
      }
      if (this.mCmdSet == IDESFireEV1.CommandSet.ISO)
      {
        if (this.mDataToSend.length > 4) {
          if (this.mDataToSend.length - 5 > 0) {
            this.mDataToSend[4] = ((byte)(this.mDataToSend.length - 5));
          } else {
            this.mDataToSend = CustomModules.getUtility().append(new byte[][] { Arrays.copyOfRange(this.mDataToSend, 0, 4) });
          }
        }
        if (this.mAddLE) {
          this.mDataToSend = CustomModules.getUtility().append(new byte[][] { this.mDataToSend, { this.mLE } });
        }
      }
      this.mDataToSendLength = this.mDataToSend.length;
    }
    return this.mDataToSend;
  }
  
  public final byte[] getFrameDESFireEV1(int rfFrameSizeStandard)
  {
    byte[] framePortion = null;
    if (this.mDataToSendLength == -1)
    {
      if (this.mHeader != null) {
        this.mDataToSend = Arrays.copyOf(this.mHeader, this.mHeader.length);
      }
      if (this.mData != null) {
        this.mDataToSend = CustomModules.getUtility().append(new byte[][] { this.mDataToSend, this.mData });
      }
      if (this.mMAC != null) {
        this.mDataToSend = CustomModules.getUtility().append(new byte[][] { this.mDataToSend, this.mMAC });
      }
      if (this.mCmdSet == IDESFireEV1.CommandSet.ISO)
      {
        if (this.mDataToSend.length - 5 > 0) {
          this.mDataToSend[4] = ((byte)(this.mDataToSend.length - 5));
        } else {
          this.mDataToSend = CustomModules.getUtility().append(new byte[][] { Arrays.copyOfRange(this.mDataToSend, 0, 4) });
        }
        if (this.mAddLE) {
          this.mDataToSend = CustomModules.getUtility().append(new byte[][] { this.mDataToSend, { this.mLE } });
        }
      }
      this.mDataToSendLength = this.mDataToSend.length;
    }
    switch (this.mCmdSet)
    {
    case Native: 
      if (this.mHasAdditionalFrame) {
        if (this.mFrameDataPointer == 0)
        {
          if (this.mDataToSendLength <= rfFrameSizeStandard)
          {
            framePortion = CustomModules.getUtility().append(new byte[][] { null, Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mDataToSendLength) });
            this.mHasAdditionalFrame = false;
            this.mFrameDataPointer = this.mDataToSendLength;
          }
          else
          {
            framePortion = CustomModules.getUtility().append(new byte[][] { null, Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mFrameDataPointer + rfFrameSizeStandard) });
            this.mFrameDataPointer += rfFrameSizeStandard;
          }
        }
        else if (this.mDataToSendLength - this.mFrameDataPointer <= rfFrameSizeStandard - 1)
        {
          this.mHasAdditionalFrame = false;
          framePortion = CustomModules.getUtility().append(new byte[][] { { -81 }, Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mDataToSendLength) });
          this.mFrameDataPointer = this.mDataToSendLength;
        }
        else
        {
          framePortion = CustomModules.getUtility().append(new byte[][] { { -81 }, Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mFrameDataPointer + rfFrameSizeStandard - 1) });
          
          this.mFrameDataPointer += rfFrameSizeStandard - 1;
        }
      }
      break;
    case ISO: 
      if (this.mDataToSendLength > rfFrameSizeStandard)
      {
        if (this.mDataToSend[0] == -112)
        {
          if ((this.mCommand != -115) && (this.mCommand != -117)) {
            if (this.mFrameDataPointer == 0)
            {
              framePortion = new byte[rfFrameSizeStandard];
              System.arraycopy(this.mDataToSend, 0, framePortion, 0, rfFrameSizeStandard - 1);
              framePortion[4] = ((byte)(rfFrameSizeStandard - 6));
              framePortion[(framePortion.length - 1)] = 0;
              this.mFrameDataPointer = (rfFrameSizeStandard - 1);
            }
            else if (this.mDataToSendLength - this.mFrameDataPointer > rfFrameSizeStandard - 6)
            {
              framePortion = new byte[rfFrameSizeStandard];
              System.arraycopy(new byte[] { -112, -81, 0, 0, (byte)(rfFrameSizeStandard - 6) }, 0, framePortion, 0, 5);
              System.arraycopy(this.mDataToSend, this.mFrameDataPointer, framePortion, 5, rfFrameSizeStandard - 6);
              framePortion[(framePortion.length - 1)] = 0;
              this.mFrameDataPointer = (this.mFrameDataPointer + rfFrameSizeStandard - 6);
            }
            else
            {
              framePortion = new byte[this.mDataToSendLength - this.mFrameDataPointer + 5];
              System.arraycopy(new byte[] { -112, -81, 0, 0, (byte)(this.mDataToSendLength - this.mFrameDataPointer - 1) }, 0, framePortion, 0, 5);
              System.arraycopy(this.mDataToSend, this.mFrameDataPointer, framePortion, 5, this.mDataToSendLength - this.mFrameDataPointer);
              this.mFrameDataPointer = this.mDataToSendLength;
              this.mHasAdditionalFrame = false;
            }
          }
          else
          {
            this.mHasAdditionalFrame = false;
            return this.mDataToSend;
          }
        }
        else
        {
          framePortion = Arrays.copyOf(this.mDataToSend, this.mDataToSendLength);
          this.mFrameDataPointer = this.mDataToSendLength;
          this.mHasAdditionalFrame = false;
        }
      }
      else
      {
        framePortion = Arrays.copyOf(this.mDataToSend, this.mDataToSendLength);
        this.mFrameDataPointer = this.mDataToSendLength;
        this.mHasAdditionalFrame = false;
      }
      break;
    }
    return framePortion;
  }
  
  public final byte[] getFrameDESFireEV2(int rfFrameSizeStandard, PICCFrameSize rfFrameSize)
  {
    byte[] framePortion = null;
    if (this.mDataToSendLength == -1)
    {
      if (this.mHeader != null) {
        this.mDataToSend = Arrays.copyOf(this.mHeader, this.mHeader.length);
      }
      if (this.mData != null) {
        this.mDataToSend = CustomModules.getUtility().append(new byte[][] { this.mDataToSend, this.mData });
      }
      if (this.mMAC != null) {
        this.mDataToSend = CustomModules.getUtility().append(new byte[][] { this.mDataToSend, this.mMAC });
      }
      if (this.mCmdSet == IDESFireEV1.CommandSet.ISO)
      {
        if (this.mDataToSend.length - 5 > 0)
        {
          if (((this.mDataToSend.length > 255) || (this.expectedDataLength > 255)) && (rfFrameSize == PICCFrameSize.PICC_FRAME_SIZE_128))
          {
            byte[] fileLength = CustomModules.getUtility().reverseBytes(CustomModules.getUtility().intToBytes(this.mDataToSend.length - 5, 2));
            
            fileLength = CustomModules.getUtility().append(new byte[][] { { 0 }, fileLength });
            this.mDataToSend = CustomModules.getUtility().replaceWithByteArray(this.mDataToSend, 5, fileLength);
            this.mDataToSend = CustomModules.getUtility().append(this.mDataToSend, (byte)0);
          }
          else
          {
            this.mDataToSend[4] = ((byte)(this.mDataToSend.length - 5));
          }
        }
        else {
          this.mDataToSend = CustomModules.getUtility().append(new byte[][] { Arrays.copyOfRange(this.mDataToSend, 0, 4) });
        }
        if (this.mAddLE) {
          this.mDataToSend = CustomModules.getUtility().append(new byte[][] { this.mDataToSend, { this.mLE } });
        }
      }
      this.mDataToSendLength = this.mDataToSend.length;
    }
    switch (this.mCmdSet)
    {
    case Native: 
      if (this.mHasAdditionalFrame) {
        if (this.mFrameDataPointer == 0)
        {
          if (this.mDataToSendLength <= rfFrameSizeStandard)
          {
            framePortion = CustomModules.getUtility().append(new byte[][] { null, Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mDataToSendLength) });
            this.mHasAdditionalFrame = false;
            this.mFrameDataPointer = this.mDataToSendLength;
          }
          else
          {
            framePortion = CustomModules.getUtility().append(new byte[][] { null, Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mFrameDataPointer + rfFrameSizeStandard) });
            
            this.mFrameDataPointer += rfFrameSizeStandard;
          }
        }
        else if (this.mDataToSendLength - this.mFrameDataPointer <= rfFrameSizeStandard - 1)
        {
          this.mHasAdditionalFrame = false;
          framePortion = CustomModules.getUtility().append(new byte[][] { { -81 }, Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mDataToSendLength) });
          this.mFrameDataPointer = this.mDataToSendLength;
        }
        else
        {
          framePortion = CustomModules.getUtility().append(new byte[][] { { -81 }, Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mFrameDataPointer + rfFrameSizeStandard - 1) });
          
          this.mFrameDataPointer += rfFrameSizeStandard - 1;
        }
      }
      break;
    case ISO: 
      if (this.mDataToSendLength > rfFrameSizeStandard)
      {
        if (this.mDataToSend[0] == -112)
        {
          if ((this.mCommand != -115) && (this.mCommand != -117)) {
            if (this.mFrameDataPointer == 0)
            {
              framePortion = new byte[rfFrameSizeStandard];
              System.arraycopy(this.mDataToSend, 0, framePortion, 0, rfFrameSizeStandard - 1);
              framePortion[4] = ((byte)(rfFrameSizeStandard - 6));
              framePortion[(framePortion.length - 1)] = 0;
              this.mFrameDataPointer = (rfFrameSizeStandard - 1);
            }
            else if (this.mDataToSendLength - this.mFrameDataPointer > rfFrameSizeStandard - 6)
            {
              framePortion = new byte[rfFrameSizeStandard];
              System.arraycopy(new byte[] { -112, -81, 0, 0, (byte)(rfFrameSizeStandard - 6) }, 0, framePortion, 0, 5);
              System.arraycopy(this.mDataToSend, this.mFrameDataPointer, framePortion, 5, rfFrameSizeStandard - 6);
              framePortion[(framePortion.length - 1)] = 0;
              this.mFrameDataPointer = (this.mFrameDataPointer + rfFrameSizeStandard - 6);
            }
            else
            {
              framePortion = new byte[this.mDataToSendLength - this.mFrameDataPointer + 5];
              System.arraycopy(new byte[] { -112, -81, 0, 0, (byte)(this.mDataToSendLength - this.mFrameDataPointer - 1) }, 0, framePortion, 0, 5);
              System.arraycopy(this.mDataToSend, this.mFrameDataPointer, framePortion, 5, this.mDataToSendLength - this.mFrameDataPointer);
              this.mFrameDataPointer = this.mDataToSendLength;
              this.mHasAdditionalFrame = false;
            }
          }
          else
          {
            this.mHasAdditionalFrame = false;
            return this.mDataToSend;
          }
        }
        else
        {
          framePortion = Arrays.copyOf(this.mDataToSend, this.mDataToSendLength);
          this.mFrameDataPointer = this.mDataToSendLength;
          this.mHasAdditionalFrame = false;
        }
      }
      else
      {
        framePortion = Arrays.copyOf(this.mDataToSend, this.mDataToSendLength);
        this.mFrameDataPointer = this.mDataToSendLength;
        this.mHasAdditionalFrame = false;
      }
      break;
    }
    return framePortion;
  }
  
  final byte getCommand()
  {
    switch (this.mCmdSet)
    {
    case Native: 
      return this.mHeader[0];
    case ISO: 
      return this.mHeader[1];
    }
    return 0;
  }
  
  final byte[] getHeader()
  {
    switch (this.mCmdSet)
    {
    case Native: 
      return Arrays.copyOfRange(this.mHeader, 1, this.mHeader.length);
    case ISO: 
      return Arrays.copyOfRange(this.mHeader, 0, 5);
    }
    return null;
  }
  
  public void setExpectedDataLength(int dataLength)
  {
    this.expectedDataLength = dataLength;
  }
  
  // Decodes an obfuscated string literal: character pairs are substituted through the
  // cipher table, then every character is XOR-ed with a fixed mask.
  private static String decodeString(byte key, String encoded, int length)
  {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    String result;
    synchronized (CharState.lock)
    {
      char[] table = cipherTable;
      char width = cipherWidth;
      char[] decoded = new char[length];
      int pairLimit;
      if (length % 2 != 0)
      {
        pairLimit = length - 1;
        decoded[pairLimit] = ((char)(chars[pairLimit] - key));
      }
      else
      {
        pairLimit = length;
      }
      if (pairLimit > 1)
      {
        CharState.index = 0;
        while (CharState.index < pairLimit)
        {
          CharState.first = chars[CharState.index];
          CharState.second = chars[CharState.index + 1];
          if (CharState.first == CharState.second)
          {
            decoded[CharState.index] = ((char)(CharState.first - key));
            decoded[CharState.index + 1] = ((char)(CharState.second - key));
          }
          else
          {
            CharState.firstRow = CharState.first / width;
            CharState.firstCol = CharState.first % width;
            CharState.secondRow = CharState.second / width;
            CharState.secondCol = CharState.second % width;
            if (CharState.firstCol == CharState.secondCol)
            {
              CharState.firstRow = (CharState.firstRow + width - 1) % width;
              CharState.secondRow = (CharState.secondRow + width - 1) % width;
              int firstPos = CharState.firstRow * width + CharState.firstCol;
              int secondPos = CharState.secondRow * width + CharState.secondCol;
              int position = CharState.index;
              decoded[position] = table[firstPos];
              decoded[position + 1] = table[secondPos];
            }
            else if (CharState.firstRow == CharState.secondRow)
            {
              CharState.firstCol = (CharState.firstCol + width - 1) % width;
              CharState.secondCol = (CharState.secondCol + width - 1) % width;
              int firstPos = CharState.firstRow * width + CharState.firstCol;
              int secondPos = CharState.secondRow * width + CharState.secondCol;
              int position = CharState.index;
              decoded[position] = table[firstPos];
              decoded[position + 1] = table[secondPos];
            }
            else
            {
              int firstPos = CharState.firstRow * width + CharState.secondCol;
              int secondPos = CharState.secondRow * width + CharState.firstCol;
              int position = CharState.index;
              decoded[position] = table[firstPos];
              decoded[position + 1] = table[secondPos];
            }
          }
          CharState.index += 2;
        }
      }
      for (int i = 0; i < length; i++) {
        decoded[i] ^= 0x359a;
      }
      result = new String(decoded);
    }
    return result;
  }
}
