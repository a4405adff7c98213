package com.ralvelor.nfclib;

/** Kinds of card the library tells apart; only the ones its callers name. */
public enum CardType {
    UnknownCard,
    DESFireEV1,
    DESFireEV2,
    DESFireEV3,
    DESFireEV3C,
    DESFireLight,
    MIFAREIdentity,
    NTag413DNA,
    NTAG424DNA,
    NTAG424DNATagTamper,
    ICodeSLIL,
    ICodeSLIS,
    PlusSL0,
    PlusSL1,
    PlusEV1SL0,
    PlusEV1SL1
}
