package com.ralvelor.nfclib.icode;

/** Commands every ICODE card takes. */
public interface IICodeCommon {
    @Deprecated
    byte[] getRandomNumber();

    byte[] getRandomNumber(byte option);

    @Deprecated
    byte[] passwordProtectEas();

    byte[] passwordProtectEas(byte option);
}
