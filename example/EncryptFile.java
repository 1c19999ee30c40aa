import com.inzoom.comjni.ComJniException;
import com.dorlera.PearsonEncryptionLib.EncryptionEngine;

/**
 * Encrypts FILE to FILE.enc with KEY, tells which files are encrypted, and decrypts FILE.enc to FILE.dec.
 * After the build: java -cp target/classes example/EncryptFile.java FILE KEY
 */
public class EncryptFile {
	public static void main(String[] args) throws ComJniException {
		// Both arguments are required; fewer than two throws ArrayIndexOutOfBoundsException before
		// any engine is made.
		String file = args[0], key = args[1];
		EncryptionEngine engine = new EncryptionEngine();
		engine.encrypt(file, file + ".enc", key, 1);
		System.out.println(file + " encrypted: " + engine.getIsEncrypted(file));
		System.out.println(file + ".enc encrypted: " + engine.getIsEncrypted(file + ".enc"));
		System.out.println(file + ".enc carries the key's fingerprints: " + engine.getIsFingerprints(file + ".enc", key));
		// Decrypts with the same key, so FILE.dec should match FILE.
		engine.decrypt(file + ".enc", file + ".dec", key);
	}
}
