package com.ralvelor.nfclib;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.license.LicenseManager;

/**
 * Entry point of the library: registers the host activity against the licence, runs the NFC foreground dispatch and
 * gives the {@link CustomModules} the card classes work with. Nothing works without a valid licence.
 */
public class NxpNfcLib {
    private static NxpNfcLib instance;

    private final CustomModules customModules = new CustomModules();
    private Activity activity;

    private NxpNfcLib() {
    }

    public static synchronized NxpNfcLib getInstance() {
        if (instance == null) {
            instance = new NxpNfcLib();
        }
        return instance;
    }

    public CustomModules getCustomModules() {
        return customModules;
    }

    /** Registers the activity with the package key and offline key; throws when the licence refuses them. */
    public void registerActivity(Activity activity, String packageKey, String offlineKey) {
        if (!LicenseManager.register(activity.getPackageName(), packageKey, offlineKey)) {
            throw new NxpNfcLibException("licence refused");
        }
        this.activity = activity;
    }

    public void startForeGroundDispatch() {
        NfcAdapter adapter = activity == null ? null : NfcAdapter.getDefaultAdapter(activity);
        if (adapter == null) {
            return;
        }
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
        adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
    }

    public void stopForeGroundDispatch() {
        NfcAdapter adapter = activity == null ? null : NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            adapter.disableForegroundDispatch(activity);
        }
    }

    /**
     * Type of the tag the intent carries: a DESFire card is told by the hardware major version of its native
     * GetVersion answer; the tag also becomes the transceive of the custom modules.
     */
    public CardType getCardType(Intent intent) {
        if (!LicenseManager.isLicenseValid()) {
            throw new NxpNfcLibException("licence refused");
        }
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        IsoDep isoDep = tag == null ? null : IsoDep.get(tag);
        NfcA nfcA = tag == null ? null : NfcA.get(tag);
        if (isoDep == null || nfcA == null) {
            return CardType.UnknownCard;
        }
        IsoDepReader reader = new IsoDepReader(isoDep, nfcA.getAtqa(), nfcA.getSak());
        customModules.setTransceive(new AndroidApduHandler(reader));
        byte[] version;
        try {
            version = customModules.getTransceive().apduExchange(new byte[] { 0x60 });
        } catch (NxpNfcLibException e) {
            return CardType.UnknownCard;
        }
        if (version == null || version.length < 8 || version[0] != (byte) 0xAF || version[1] != 0x04) {
            return CardType.UnknownCard;
        }
        switch (version[4]) {
            case 0x01:
                return CardType.DESFireEV1;
            case 0x12:
                return CardType.DESFireEV2;
            case 0x33:
                return CardType.DESFireEV3;
            default:
                return CardType.UnknownCard;
        }
    }
}
