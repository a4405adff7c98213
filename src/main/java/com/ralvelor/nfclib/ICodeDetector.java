/*
 * Detection step for ICode tags that leaves the whole decision to ICodeFactory.getICodeType and
 * returns whatever type it reports for the same modules.
 */
package com.ralvelor.nfclib;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.icode.ICodeFactory;

final class ICodeDetector extends CardDetector {

    @Override
    public final CardType detect(CustomModules modules) throws NxpNfcLibException {
        ICodeFactory iCodeFactory = ICodeFactory.getInstance();
        return iCodeFactory.getICodeType(modules);
    }

}
