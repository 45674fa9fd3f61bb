// Stand-in for the B4X library B4XEncryption: password based AES (PBKDF2 key, random salt and IV stored in the output).
package anywheresoftware.b4x.object;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import java.security.SecureRandom;
import java.util.Arrays;

/** Output: 16 bytes salt, 16 bytes IV, AES/CBC/PKCS5Padding cipher text. */
public class B4XEncryption {
    private static final int SALT = 16, IV = 16, ITERATIONS = 10000;

    private static Cipher cipher(int mode, String password, byte[] salt, byte[] iv) throws Exception {
        SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        byte[] key = f.generateSecret(new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256)).getEncoded();
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }

    public byte[] Encrypt(byte[] data, String password) throws Exception {
        SecureRandom r = new SecureRandom();
        byte[] salt = new byte[SALT], iv = new byte[IV];
        r.nextBytes(salt);
        r.nextBytes(iv);
        byte[] enc = cipher(Cipher.ENCRYPT_MODE, password, salt, iv).doFinal(data);
        byte[] out = new byte[SALT + IV + enc.length];
        System.arraycopy(salt, 0, out, 0, SALT);
        System.arraycopy(iv, 0, out, SALT, IV);
        System.arraycopy(enc, 0, out, SALT + IV, enc.length);
        return out;
    }

    public byte[] Decrypt(byte[] data, String password) throws Exception {
        if (data == null || data.length < SALT + IV) throw new IllegalArgumentException("Decrypt: data too short");
        byte[] salt = Arrays.copyOfRange(data, 0, SALT), iv = Arrays.copyOfRange(data, SALT, SALT + IV);
        return cipher(Cipher.DECRYPT_MODE, password, salt, iv).doFinal(data, SALT + IV, data.length - SALT - IV);
    }
}
