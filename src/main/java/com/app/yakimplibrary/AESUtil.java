/*
 * Encrypts or decrypts whole byte arrays with AES/ECB/PKCS7Padding, using the caller's raw bytes
 * directly as the AES key.
 */
package com.app.yakimplibrary;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtil {
    private final String ALGORITHMSTR = "AES/ECB/PKCS7Padding";
    private final int KEY_SIZE = 128;

    public AESUtil() {}

    public byte[] decrypt(byte[] content, byte[] key) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        kgen.init(KEY_SIZE);
        // Keys other than 16, 24 or 32 bytes make init throw. Mismatched keys or damaged input
        // usually fail in doFinal on the padding check.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(content);
    }

    public byte[] encrypt(byte[] content, byte[] key) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(KEY_SIZE);
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(content);
    }
}
