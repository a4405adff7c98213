package com.ralvelor.nfclib.icode;

/** Commands of the ICODE SLI-S. */
public interface IICodeSLIS extends IICodeCommon {
    byte[] readEPC(byte option);

    @Deprecated
    byte[] destroy();

    byte[] destroy(byte lastBlockToProtect);

    @Deprecated
    byte[] enablePrivacy();

    byte[] enablePrivacy(byte lastBlockToProtect);
}
