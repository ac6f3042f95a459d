/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as lowercase hexadecimal.
 */
package com.norridex.NorriDexPatient.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String getMD5Str(String str){

        MessageDigest md5 = null;

        byte[] bs =null;

        try {

            md5 = MessageDigest.getInstance("md5");

            bs = md5.digest(str.getBytes("utf-8"));

        } catch (NoSuchAlgorithmException e1) {

        e1.printStackTrace();

        } catch (UnsupportedEncodingException e) {

        e.printStackTrace();
        }

        // Signum 1 reads the digest as a positive number; toString(16) drops leading zeros, so a
        // digest starting with byte 0x0a gives 31 characters, not 32.
        BigInteger bi = new BigInteger(1,bs);

        return bi.toString(16);
    }

}
