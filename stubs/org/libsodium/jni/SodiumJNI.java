/*
 * Stand-in for the native half of libsodium-jni (org.libsodium.jni.SodiumJNI): the AAR's libsodiumjni.so is built for
 * Android and can't load in Robolectric's JVM. The AAR's Java half (Sodium) stays the real package and calls this
 * class, which replaces the AAR's on the class path. Only the sealed box that the log export calls is here, done as
 * libsodium does it, with the served Bouncy Castle: an ephemeral X25519 key pair, the nonce BLAKE2b-192(ephemeral
 * public key || recipient public key), HSalsa20 of the shared secret, then XSalsa20-Poly1305. Like libsodium, it
 * refuses (-1) a recipient key whose shared secret is all zeros, leaving only the ephemeral key written.
 */
package org.libsodium.jni;

import java.security.SecureRandom;
import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.bouncycastle.crypto.engines.Salsa20Engine;
import org.bouncycastle.crypto.engines.XSalsa20Engine;
import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.util.Pack;

public class SodiumJNI {
    private static final int PUBLIC_KEY_BYTES = 32;
    private static final int MAC_BYTES = 16;

    public static final int crypto_box_sealbytes() {
        return PUBLIC_KEY_BYTES + MAC_BYTES;
    }

    /** Seals mlen bytes of m for the recipient's public key pk into c (ephemeral key, MAC, cipher text). */
    public static final int crypto_box_seal(byte[] c, byte[] m, int mlen, byte[] pk) {
        byte[] esk = new byte[X25519.SCALAR_SIZE];
        X25519.generatePrivateKey(new SecureRandom(), esk);
        byte[] epk = new byte[PUBLIC_KEY_BYTES];
        X25519.generatePublicKey(esk, 0, epk, 0);
        Blake2bDigest blake = new Blake2bDigest(192);
        blake.update(epk, 0, epk.length);
        blake.update(pk, 0, PUBLIC_KEY_BYTES);
        byte[] nonce = new byte[24];
        blake.doFinal(nonce, 0);
        byte[] shared = new byte[X25519.POINT_SIZE];
        boolean agreed = X25519.calculateAgreement(esk, 0, pk, 0, shared, 0);
        System.arraycopy(epk, 0, c, 0, PUBLIC_KEY_BYTES);
        if (!agreed) return -1;

        XSalsa20Engine stream = new XSalsa20Engine();
        stream.init(true, new ParametersWithIV(new KeyParameter(hSalsa20(shared)), nonce));
        byte[] macKey = new byte[32];
        stream.processBytes(new byte[32], 0, 32, macKey, 0);
        stream.processBytes(m, 0, mlen, c, PUBLIC_KEY_BYTES + MAC_BYTES);
        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(macKey));
        mac.update(c, PUBLIC_KEY_BYTES + MAC_BYTES, mlen);
        mac.doFinal(c, PUBLIC_KEY_BYTES);
        return 0;
    }

    /** HSalsa20 of a 32-byte key with a zero input: the Salsa20 rounds' words 0, 5, 10, 15, 6, 7, 8, 9. */
    private static byte[] hSalsa20(byte[] key) {
        int[] state = new int[16];
        state[0] = 0x61707865;
        state[5] = 0x3320646e;
        state[10] = 0x79622d32;
        state[15] = 0x6b206574;
        Pack.littleEndianToInt(key, 0, state, 1, 4);
        Pack.littleEndianToInt(key, 16, state, 11, 4);
        int[] out = new int[16];
        Salsa20Engine.salsaCore(20, state, out);
        byte[] subKey = new byte[32];
        int[] words = {0, 5, 10, 15, 6, 7, 8, 9};
        for (int i = 0; i < words.length; i++) {
            // salsaCore adds the input back after the rounds; HSalsa20 takes the rounds' output alone
            Pack.intToLittleEndian(out[words[i]] - state[words[i]], subKey, 4 * i);
        }
        return subKey;
    }
}
