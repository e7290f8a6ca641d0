/*
 * Decrypts Base64 ciphertext with an RSA private key built into the class and returns the result
 * as text. Each call decodes the key and creates a new Cipher, so no state is shared between calls
 * or threads. Any decoding, key or cipher failure is thrown to the caller.
 */
package com.lorvinix.lib.http.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 解密：服务器用公钥加密（RSA/ECB/PKCS1Padding，Base64），这里用 app 的私钥解密
 */
public class RSA {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** app 私钥（PKCS#8，Base64） */
    private static final String PRIVATE_KEY = "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgLAHdPPQH2LEOWmIfXABNTXH5M0+luSGkiLo894HNswds0nkkvypbYyoklD2eECaPX7cycFJx7vSTKxUG9yLQsCRtk9GzHy9nYY+Gz8OROCczbZWKSaaMgmAQesh5MqYKXGae4zsH3ckOVzU6W/9C1GPmHdPLJdYrvW/WAFMCWqyGAbOJHmPeGSTWGHxDICbwHGWuDnaPaF2gBqYHU3X6UNHHNn+2i8GyeL3kPUtO/6HOloMP7ek2Z8FpAoCApX9eEaJS305zbE1yZFAmkFpTvQbMFE5We2qCy8hKpjXbI0mNLPxs0QufGNMcKA1GGnZi4OQlv8q1si4V0kU46uybXIfHIqSFLWZBd83TNa5NMGJNvOTZhYEYUUqFKgann0glU+htX/wUFRLYHn4CCPhSXBQYQq13dK9xIPlegpeEIICgGHQYYjkz+s0/gB2FXAAtuULAMFOEqzcVWkmDsmRjN5jpG9qqfXbyiAcvBt6jIxPdCjWLDMldJoruoF04CmZI2RHHT+GlOyrx5JYquhbcRuWaEGPbITUVP+l9Ju0seO7v4ICnYDIcjIyrUSqYtf2YzIfvH7XdXuG5A7c74rx8gGWDi+uD6pIGJXqZvPVuyHKluMmthdHqM5rZ1WWM3tqRrGu7VQSYWW6lovOKdyJYRv7CFW3h0TZVkgJ/KPxTa1RzUwbIflfVAquWADbsFQNN28FknoS63eVjJFjgkRfF0/Fir9RbXa7llKmQ25BE8NLHI1wFkoqBpQyQGhW8wEYp6M8WYhCE5desgxO+5eBSMXjC6Bs96ioFDL";

    public static String decryptByPrivateKey(String encrypted) throws Exception {
        byte[] keyBytes = Base64.decode(PRIVATE_KEY, Base64.NO_WRAP);
        // The decoded bytes are parsed as a PKCS#8 RSA key on every call; nothing is cached.
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // One doFinal call decrypts one RSA block, so the input must be a single ciphertext of key
        // size.
        byte[] data = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        // The plaintext bytes are read as UTF-8, so the sender must encrypt UTF-8 text.
        return new String(data, StandardCharsets.UTF_8);
    }
}
