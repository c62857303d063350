/*
 * Turns a ChaCha20Poly1305Key into an AeadPrimitive lambda that seals plaintext under a fresh
 * random nonce on every call, so sealing the same input twice gives different outputs.
 */
package exam.support;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Makes ChaCha20-Poly1305 encryption from a key; the output is the 12-byte nonce, then ciphertext and tag. */
public final class ChaChaPrimitiveFactory extends PrimitiveFactory {
    public ChaChaPrimitiveFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public Object create(KeyProto key) throws GeneralSecurityException {
        // The key bytes go into one SecretKeySpec that every call shares; Cipher.init rejects a
        // key that is not 32 bytes long.
        final SecretKeySpec keySpec = new SecretKeySpec(((ChaCha20Poly1305Key) key).getKeyValue().toByteArray(), "ChaCha20");
        return (AeadPrimitive) (plaintext, associatedData) -> {
            byte[] nonce = RandomBytes.generateBytes(12);
            // A new Cipher is made on each call, so calls share no cipher state.
            Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(nonce));
            if (associatedData != null) {
                cipher.updateAAD(associatedData);
            }
            // doFinal returns the ciphertext with the 16-byte tag appended: a 5-byte plaintext
            // gives 21 bytes here, so out is 33 bytes.
            byte[] sealed = cipher.doFinal(plaintext);
            byte[] out = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
            return out;
        };
    }
}
