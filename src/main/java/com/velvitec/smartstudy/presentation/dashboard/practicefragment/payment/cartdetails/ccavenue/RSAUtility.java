/*
 * Encrypts a string with an RSA public key given as Base64 X.509 text, using PKCS#1 v1.5 padding,
 * and returns the ciphertext as Base64; any exception prints its stack trace and returns null.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.ccavenue;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtility {
    public static String encrypt(String plainText,String publicKeyRSA) {
        try {

            //getting RSA public key object
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new
                    X509EncodedKeySpec(Base64.decode(publicKeyRSA, Base64.DEFAULT)));

            //encrypting plain text using RSA public key
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // With PKCS#1 padding, one doFinal takes at most the key size in bytes minus 11, so
            // longer UTF-8 input throws and gives null.
            byte[] raw = cipher.doFinal(plainText.getBytes("UTF-8"));
            // Base64.DEFAULT inserts line breaks into longer output and ends it with a newline.
            return Base64.encodeToString(raw,Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
