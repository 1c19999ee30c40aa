// Stand-in for the Pearson encryption engine, the Windows COM server behind EncryptionEngine.ClassID, which cannot run here.
// Answers IEncryptionEngine's vtable with the JDK's crypto: a header (marker, encryption type, key fingerprint, IV),
// then the bytes in AES/CTR under a key hashed from the password, if one is set, and the call's key.
package pearson.engine;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.ComLib;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionServer implements ComLib.Server {
	private static final long MARKER = 0x5045415253454E43L;
	private static final int HEADER = 60; // marker 8, type 4, fingerprint 32, IV 16
	private String password = "";

	public void call(int offset, Object[] a) throws ComJniException {
		try {
			switch (offset) {
			case 28: encrypt((String) a[0], (String) a[1], (String) a[2], (Integer) a[3]); break;
			case 32: decrypt((String) a[0], (String) a[1], (String) a[2], Integer.MAX_VALUE); break;
			case 36: a[1] = isEncrypted(load((String) a[0])); break;
			case 40: a[2] = carries(load((String) a[0]), (String) a[1]); break;
			case 44: password = (String) a[0]; break;
			case 48: password = ""; break;
			case 52: decrypt((String) a[0], (String) a[1], (String) a[2], (Integer) a[3]); break;
			default: throw new ComJniException("no method at vtable offset " + offset);
			}
		} catch (IOException | GeneralSecurityException e) {
			throw new ComJniException(e.toString());
		}
	}

	private void encrypt(String in, String out, String key, int type) throws IOException, GeneralSecurityException {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		byte[] body = cipher(key, iv, load(in));
		Files.write(Paths.get(out), ByteBuffer.allocate(HEADER + body.length).putLong(MARKER).putInt(type).put(fingerprint(key)).put(iv).put(body).array());
	}

	private void decrypt(String in, String out, String key, int maxBytes) throws ComJniException, IOException, GeneralSecurityException {
		byte[] file = load(in);
		if (!carries(file, key)) throw new ComJniException(in + (isEncrypted(file) ? " is encrypted with another key" : " is not encrypted"));
		int length = Math.min(file.length - HEADER, maxBytes);
		Files.write(Paths.get(out), cipher(key, Arrays.copyOfRange(file, 44, HEADER), Arrays.copyOfRange(file, HEADER, HEADER + length)));
	}

	private static byte[] load(String file) throws IOException {
		return Files.readAllBytes(Paths.get(file));
	}

	private static boolean isEncrypted(byte[] file) {
		return file.length >= HEADER && ByteBuffer.wrap(file).getLong() == MARKER;
	}

	private boolean carries(byte[] file, String key) throws GeneralSecurityException {
		return isEncrypted(file) && Arrays.equals(Arrays.copyOfRange(file, 12, 44), fingerprint(key));
	}

	private byte[] secret(String key) throws GeneralSecurityException {
		return MessageDigest.getInstance("SHA-256").digest((password + '\0' + key).getBytes(StandardCharsets.UTF_8));
	}

	private byte[] fingerprint(String key) throws GeneralSecurityException {
		return MessageDigest.getInstance("SHA-256").digest(secret(key));
	}

	private byte[] cipher(String key, byte[] iv, byte[] data) throws GeneralSecurityException {
		Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret(key), "AES"), new IvParameterSpec(iv));
		return c.doFinal(data);
	}
}
