// Stand-in for the licence manager of the vendored NFC library (com.ralvelor.nfclib.license), absent from the first
// commit. The licence check stays in force: no licence file is installed and no key is valid here, so every check
// refuses.
package com.ralvelor.nfclib.license;

public final class LicenseManager {
    private LicenseManager() {
    }

    /** Checks a package key (and offline key) for the given application package; none is valid. */
    public static boolean register(String packageName, String packageKey, String offlineKey) {
        return false;
    }

    public static boolean isLicenseValid() {
        return false;
    }

    public static String getLicenseFile() {
        return null;
    }

    public static boolean isDESFireEV1Allowed() {
        return false;
    }

    public static boolean isDESFireEV2Allowed() {
        return false;
    }

    public static boolean isNtagAllowed() {
        return false;
    }
}
