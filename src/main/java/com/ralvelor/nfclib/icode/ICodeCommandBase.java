package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CustomModules;

/** Base of the ICODE SLI-S commands. */
abstract class ICodeCommandBase extends AbstractCardCommands {
    ICodeCommandBase(CustomModules customModules) {
        super(customModules);
    }
}
