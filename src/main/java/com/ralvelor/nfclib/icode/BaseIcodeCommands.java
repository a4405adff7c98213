package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CustomModules;

/** Base of the ICODE SLI-L commands. */
abstract class BaseIcodeCommands extends AbstractCardCommands {
    BaseIcodeCommands(CustomModules customModules) {
        super(customModules);
    }
}
