/*
 * Container for the modules that NFC commands use: an APDU handler, crypto, a logger and a
 * process-wide utility. The constructor installs a default logger and a Crypto built from
 * getUtility. The APDU handler stays null until setTransceive is called, so it has to be set
 * before ISOCommands sends anything.
 */
package com.ralvelor.nfclib;

import com.ralvelor.nfclib.defaultimpl.Crypto;
import com.ralvelor.nfclib.defaultimpl.NxpLogger;
import com.ralvelor.nfclib.defaultimpl.Utilities;
import com.ralvelor.nfclib.interfaces.IApduHandler;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ILogger;
import com.ralvelor.nfclib.interfaces.IUtility;

public class CustomModules {
    private IApduHandler transceive = null;
    private ICrypto crypto = null;
    private ILogger logger = null;
    private static IUtility utility;

    public CustomModules() {
        this.logger = new NxpLogger();
        // getUtility is called here, so a utility set later is not the one passed to this Crypto.
        this.crypto = new Crypto(getUtility());
        new NxpLogger();
    }

    public void setTransceive(IApduHandler transceive) {
        this.transceive = transceive;
    }

    public void setCrypto(ICrypto crypto) {
        this.crypto = crypto;
    }

    /**
     * Static, so the utility set here replaces the one every CustomModules instance and caller
     * sees.
     */
    public static void setUtility(IUtility utility) {
        CustomModules.utility = utility;
    }

    public IApduHandler getTransceive() {
        return this.transceive;
    }

    public ICrypto getCrypto() {
        return this.crypto;
    }

    public ILogger getLogger() {
        return this.logger;
    }

    /**
     * Creates a Utilities only when none is set, so after setUtility(null) the next call installs
     * a fresh default.
     */
    public static IUtility getUtility() {
        if (utility == null)
            utility = new Utilities();
        return utility;
    }
}
