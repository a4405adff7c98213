/*
 * Computes an MD5 digest of a string and returns it as lowercase hex.
 */
package com.privovio.library.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * 将String转成MD5
     */
    public static String stringToMd5(String content) {
        String strDes = "";
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes with no argument uses the platform default charset, so the hash depends on
            // that encoding; a null content throws.
            md5.update(content.getBytes());
            byte[] bs = md5.digest();
            StringBuilder hexSB = new StringBuilder();
            for (byte b : bs) {
                // Masking gives 0 to 255, and single digits are padded, so byte 0x0a becomes "0a"
                // and the result is 32 characters long.
                int bt = b & 0xff;
                String s = Integer.toHexString(bt);
                if (s.length() == 1) {
                    hexSB.append("0").append(s);
                } else {
                    hexSB.append(s);
                }
            }
            strDes = hexSB.toString();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        return strDes;
    }
}
