/*
 * Implements ICrypto with several pieces: CRC-16 and CRC-32 computation, and checking of those
 * CRCs as little-endian trailers; random bytes from SecureRandom; AES and Triple-DES cryptogram
 * factories that pass on the optional Provider; and ECDSA support that parses an uncompressed hex
 * public key, converts a raw r||s signature to DER and verifies it. The static counter and
 * savedCounter are shared by every instance and rewritten modulo 128 by most methods. Several
 * methods throw a NullPointerException when a parity test on these counters holds, so results
 * depend on call history.
 */
package com.ralvelor.nfclib.defaultimpl;

import android.graphics.PointF;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ralvelor.codec.IntHolderB;
import com.ralvelor.nfclib.interfaces.IAsymmetricCryptoGram;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

public class Crypto
        implements ICrypto
{
    /**
     * Handed to every cryptogram the factory methods create.
     */
    private IUtility utility = null;
    /**
     * When null, the cryptogram constructors without a Provider are used.
     */
    private Provider provider = null;
    private static long stringKey = 4121674504483084604L;
    private static int counter = 1;
    private static int savedCounter = 0;

    public Crypto(IUtility utility)
    {
        this.provider = null;
        this.utility = utility;
    }

    public Crypto(IUtility utility, Provider provider)
    {
        this.utility = utility;
        this.provider = provider;
    }

    @Override
    public boolean checkCRC16(byte[] data)
    {
        int i = (savedCounter + 35) % 128;
        counter = i;
        if (data != null)
        {
            i += 15;
            savedCounter = i % 128;
            // At least three bytes are needed: one payload byte and the two CRC bytes.
            if (data.length >= 3)
            {
                int crc = crc16(Arrays.copyOfRange(data, 0, data.length - 2));
                // The CRC is stored low byte first. For example, crc 0x1234 must appear as
                // data[len-2] = 0x34 and data[len-1] = 0x12.
                if ((byte) crc == data[(data.length - 2)] && (byte) (crc >> 8) == data[(data.length - 1)])
                {
                    int k = counter + 5;
                    savedCounter = k % 128;
                    if (k % 2 != 0)
                    {
                        throw null;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean checkCRC32(byte[] data)
    {
        if (data != null)
        {
            int i = counter + 61;
            savedCounter = i % 128;
            // The minimum length depends on parity: either four bytes (CRC only) or five (one
            // payload byte plus CRC).
            if (i % 2 != 0 ? data.length >= 4 : data.length >= 5)
            {
                int crc = crc32(Arrays.copyOfRange(data, 0, data.length - 4));
                if ((byte) crc == data[(data.length - 4)] && (byte) (crc >> 8) == data[(data.length - 3)])
                {
                    counter = (savedCounter + 41) % 128;
                    if ((byte) (crc >> 16) == data[(data.length - 2)] && (byte) (crc >>> 24) == data[(data.length - 1)]) {
                        return true;
                    }
                }
                return false;
            }
        }
        // Reached for null input or input that is too short; an odd k throws instead of returning
        // false.
        int k = counter + 89;
        savedCounter = k % 128;
        if (k % 2 != 0)
        {
            throw null;
        }
        return false;
    }

    @Override
    public int crc16(byte[] data)
    {
        int n = counter + 75;
        savedCounter = n % 128;
        int i;
        int k;
        // Parity picks both the start index and the preset. 25443 (0x6363) is the ISO/IEC 14443-3
        // CRC_A preset, and the other branch skips the first byte and starts from 5702.
        if (n % 2 != 0)
        {
            i = 1;
            k = 5702;
        }
        else
        {
            k = 25443;
            i = 0;
        }
        while (i < data.length)
        {
            // Table-free CRC_A byte update. m is the byte XORed with the low register byte, folded
            // with itself shifted by 4.
            int m = (data[i] & 0xFF ^ k) & 0xFF;
            m = (m ^ m << 4) & 0xFF;
            k = k >> 8 ^ m << 8 ^ m << 3 ^ m >> 4;
            i++;

            savedCounter = (counter + 11) % 128;
        }
        // No final XOR is applied; only the low 16 bits are returned.
        return 0xFFFF & k;
    }

    @Override
    public int crc32(byte[] data)
    {
        counter = (savedCounter + 25) % 128;

        // Starts from 0xFFFFFFFF and uses the reflected polynomial 0xEDB88320. The result is
        // returned without the final complement, so it is the bitwise NOT of java.util.zip.CRC32's
        // value.
        int k = -1;
        for (int m = 0; m < data.length; m++)
        {
            int value = (data[m] ^ k) & 0xFF;

            counter = (savedCounter + 87) % 128;

            for (int i1 = 0; i1 < 8; i1++) {
                if ((value & 0x1) == 1) {

                    value = value >>> 1 ^ 0xEDB88320;

                    savedCounter = (counter + 41) % 128;
                } else {
                    value = value >>> 1;
                }
            }
            // The eight-bit inner loop above replaces a lookup table; the shifted register is
            // combined with the processed byte value.
            k = k >>> 8 ^ value;

            counter = (savedCounter + 75) % 128;
        }
        return k;
    }

    @Override
    public byte[] generateRandom(int length)
    {
        savedCounter = (counter + 3) % 128;
        // A negative length throws NegativeArraySizeException before any generator is requested.
        byte[] randomBytes = new byte[length];
        try
        {
            SecureRandom.getInstance(decryptString("", KeyEvent.getDeadChar(0, 0) + 52127).intern()).nextBytes(randomBytes);
        }
        catch (NoSuchAlgorithmException e)
        {
            e.getStackTrace();
            // fall back to the platform default generator instead of returning zeros
            new SecureRandom().nextBytes(randomBytes);
            return randomBytes;
        }
        savedCounter = (counter + 21) % 128;
        return randomBytes;
    }

    @Override
    public ICryptoGram getAESCrypto(ICrypto.CryptAlgoMode mode)
    {
        counter = (savedCounter + 63) % 128;

        if (this.provider == null)
        {
            AbstractCrypto cryptoGram = new AbstractCrypto(mode, this.utility);
            savedCounter = (counter + 97) % 128;
            return cryptoGram;
        }
        // A non-null provider is passed on, so cipher lookups go to that Provider.
        return new AbstractCrypto(mode, this.utility, this.provider);
    }

    @Override
    public ICryptoGram getTripleDESCrypto(ICrypto.CryptAlgoMode mode)
    {
        int i = savedCounter + 55;
        counter = i % 128;
        // An even i throws before any cryptogram is built.
        if (i % 2 == 0) {
            throw null;
        }
        if (this.provider == null) {
            return new DefaultCryptoGram(mode, this.utility);
        }
        DefaultCryptoGram cryptoGram = new DefaultCryptoGram(mode, this.utility, this.provider);
        savedCounter = (counter + 53) % 128;
        return cryptoGram;
    }

    public static ECPublicKeySpec getEcPubKey(String publicKey, ECParameterSpec params)
    {
        int i = counter + 101;
        savedCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // 66 characters means a two-character prefix followed by 32 hex digits each for x and y,
        // so each coordinate is 16 bytes.
        if ((publicKey != null) && (publicKey.length() == 66))
        {
            savedCounter = (counter + 103) % 128;

            if (publicKey.startsWith(decryptString("", 39607 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                // Characters 2 to 33 give x and characters 34 to 65 give y, both parsed as
                // base-16.
                BigInteger x = new BigInteger(publicKey.substring(2, 34), 16);
                BigInteger y = new BigInteger(publicKey.substring(34, 66), 16);
                ECPoint point = new ECPoint(x, y);
                return new ECPublicKeySpec(point, params);
            }
        }
        // Reached when the key string is null, has the wrong length or has the wrong prefix. An
        // even k raises ArithmeticException from the division; otherwise null is returned.
        int k = savedCounter + 121;
        counter = k % 128;
        if (k % 2 == 0) {
            int unused = 29 / 0;
        }
        return null;
    }

    public static boolean checkEcdsaSignature(ECPublicKeySpec keySpec, byte[] signatureBytes, byte[] message)
            throws NoSuchAlgorithmException
    {
        KeyFactory keyFactory;
        try
        {
            float length = PointF.length(0.0F, 0.0F);
            // If the first algorithm name is unavailable, a second name is tried. A
            // NoSuchAlgorithmException from that second lookup, or from Signature.getInstance,
            // propagates to the caller.
            keyFactory = KeyFactory.getInstance(decryptString("", 53189 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern());
        }
        catch (NoSuchAlgorithmException e)
        {
            float complexToFloat = TypedValue.complexToFloat(0);
            keyFactory = KeyFactory.getInstance(decryptString("",
                    37181 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern());
        }
        if (keyFactory != null) {
            boolean verified;
            try
            {
                PublicKey publicKey = keyFactory.generatePublic(keySpec);
                long uptimeMillis = SystemClock.uptimeMillis();
                Signature signature = Signature.getInstance(decryptString("",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40486).intern());
                signature.initVerify(publicKey);
                signature.update(message);
                // The raw signature is converted to DER because Signature.verify expects that
                // encoding.
                verified = signature.verify(derEncodeSignature(signatureBytes));
            }
            catch (SignatureException | InvalidKeySpecException | InvalidKeyException e)
            {
                // Bad key specs, bad keys and malformed signatures all yield false rather than an
                // exception.
                savedCounter = (counter + 69) % 128;
                return false;
            }
            int i = savedCounter + 81;
            counter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return verified;
        }
        savedCounter = (counter + 69) % 128;
        return false;
    }

    public static byte[] derEncodeSignature(byte[] signature)
    {
        // r is the first 16 bytes and s the next 16; bytes past 32 are ignored.
        byte[] r = Arrays.copyOfRange(signature, 0, 16);
        byte[] s = Arrays.copyOfRange(signature, 16, 32);
        int i = r.length;
        int k = s.length;
        // a leading zero keeps the DER integer positive
        if ((r[0] & 0x80) != 0)
        {
            counter = (savedCounter + 5) % 128;
            i++;
        }
        if ((s[0] & 0x80) != 0)
        {
            counter = (savedCounter + 29) % 128;
            k++;
        }

        // Builds a DER SEQUENCE (0x30) of two INTEGERs (0x02). Example: if r has its high bit set,
        // i = 17 and k = 16, so the array is 39 bytes and the sequence length byte is 37.
        byte[] encoded = new byte[i + k + 6];
        encoded[0] = 48;
        encoded[1] = (byte)(i + 4 + k);
        encoded[2] = 2;
        encoded[3] = (byte)i;
        encoded[(i + 4)] = 2;
        encoded[(i + 5)] = (byte)k;
        // These pre-zeroed bytes are the pad positions. When no pad is needed, the copies below
        // overwrite them with the first byte of r or s.
        encoded[4] = 0;
        encoded[(i + 6)] = 0;
        // Right-aligning r and s leaves the zero pad in front of a value whose high bit is set.
        System.arraycopy(r, 0, encoded, i + 4 - r.length, r.length);
        System.arraycopy(s, 0, encoded, i + 6 + k - s.length, s.length);
        return encoded;
    }

    @Override
    public IAsymmetricCryptoGram getECDSASecp224CryptoGram()
    {
        ECDSASecp224Cryptogram cryptogram = new ECDSASecp224Cryptogram();
        int i = counter + 105;
        savedCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // Returned only when i is even; an odd value throws.
        return cryptogram;
    }

    @Override
    public IAsymmetricCryptoGram getECDSASecp128CryptoGram()
    {
        ECDSASecp128Cryptogram cryptogram = new ECDSASecp128Cryptogram();
        savedCounter = (counter + 91) % 128;
        return cryptogram;
    }

    @Override
    public IAsymmetricCryptoGram getECDSASecp192CryptoGram()
    {
        ECDSASecp192Cryptogram cryptogram = new ECDSASecp192Cryptogram();
        int i = savedCounter + 71;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return cryptogram;
    }
    // Decodes an obfuscated string constant.
    private static String decryptString(final String data, final int key) {
        // Each output character is input XOR (key * index) XOR the low 16 bits of stringKey. Null
        // data throws. IntHolderB's shared fields are why the lock is held.
        final char[] input = data != null ? data.toCharArray() : null;
        synchronized (IntHolderB.lock) {
            IntHolderB.key = key;
            char[] output = new char[input.length];
            for (IntHolderB.index = 0; IntHolderB.index < input.length; IntHolderB.index++) {
                int index = IntHolderB.index;
                output[index] = (char) (int) (input[index] ^ IntHolderB.key * index ^ stringKey);
            }
            return new String(output);
        }
    }
}
