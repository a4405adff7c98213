package com.ralvelor.nfclib.icode;

/** Commands of the ICODE SLI-L. */
public interface IICodeSLIL extends IICodeCommon {
    @Deprecated
    byte[] destroy();

    byte[] destroy(byte lastBlockToProtect);

    @Deprecated
    byte[] enablePrivacy();

    byte[] enablePrivacy(byte lastBlockToProtect);
}
