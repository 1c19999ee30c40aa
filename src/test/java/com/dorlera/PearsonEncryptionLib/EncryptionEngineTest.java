/*
 * Runs EncryptionEngine against real files in a JUnit temporary folder: each test writes the fixed
 * sentence in text, encrypts it through an engine and reads back what encrypt, decrypt or
 * decryptPartial wrote. The helpers chain: plain() makes a fresh input file, encrypted() encrypts
 * one to a new path, and decrypted() decrypts to another path and returns its bytes. Failed engine
 * calls surface as ComJniException, which the tests either expect or catch.
 */
package com.dorlera.PearsonEncryptionLib;

import static org.junit.Assert.*;

import com.dorlera.PearsonEncryptionLib.jcw.IEncryptionEngineJCW;
import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.ComLib;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EncryptionEngineTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private final byte[] text = "The quick brown fox jumps over the lazy dog".getBytes();

	private String plain() throws Exception {
		// newFile creates a new, uniquely named empty file on each call, so every plain() call
		// yields a separate copy of text.
		return Files.write(dir.newFile().toPath(), text).toString();
	}

	private String encrypted(IEncryptionEngine engine, String key) throws Exception {
		// The nanoTime suffix keeps output names apart when one test encrypts more than once; the
		// file is not created beforehand, so encrypt writes it.
		String out = dir.getRoot() + "/enc" + System.nanoTime();
		engine.encrypt(plain(), out, key, 1);
		return out;
	}

	private byte[] read(String file) throws Exception {
		return Files.readAllBytes(new File(file).toPath());
	}

	private byte[] decrypted(IEncryptionEngine engine, String in, String key) throws Exception {
		String out = dir.getRoot() + "/dec" + System.nanoTime();
		engine.decrypt(in, out, key);
		return read(out);
	}

	@Test
	public void newEnginesEncryptAndDecryptAFile() throws Exception {
		String enc = encrypted(new EncryptionEngine((short) 1), "k");
		assertFalse(Arrays.equals(text, read(enc)));
		// A second, fresh engine decrypts, so the key and the file alone must be enough to restore
		// the text.
		assertArrayEquals(text, decrypted(new EncryptionEngine(), enc, "k"));
	}

	@Test
	public void wrapsTheEngineThatAPointerOrUnknownNames() throws Exception {
		int p = ComLib.coCreateInstance(EncryptionEngine.ClassID, IEncryptionEngine.IID);
		EncryptionEngine engine = EncryptionEngine.getEncryptionEngineFromComPtr(p);
		engine.setPassword("pw");
		String enc = encrypted(EncryptionEngine.getEncryptionEngineFromComPtr(p, true), "k");
		for (IEncryptionEngine wrapper : new IEncryptionEngine[] {EncryptionEngine.convertComPtrToEncryptionEngine(p, false),
				EncryptionEngine.getEncryptionEngineFromUnknown(engine), IEncryptionEngineJCW.getIEncryptionEngineFromComPtr(p),
				IEncryptionEngineJCW.getIEncryptionEngineFromComPtr(p, true), IEncryptionEngineJCW.convertComPtrToIEncryptionEngine(p, false),
				IEncryptionEngineJCW.getIEncryptionEngineFromUnknown(engine)}) {
			assertTrue(wrapper.getIsFingerprints(enc, "k"));
		}
		// A new engine has no password, so the same key "k" no longer matches the file's
		// fingerprint.
		assertFalse(new EncryptionEngine().getIsFingerprints(enc, "k"));
	}

	@Test
	public void factoriesGiveNullForNoEngine() throws Exception {
		// A zero pointer or a null unknown gives null rather than a wrapper, for both factory
		// families.
		assertNull(EncryptionEngine.getEncryptionEngineFromComPtr(0));
		assertNull(EncryptionEngine.getEncryptionEngineFromComPtr(0, true));
		assertNull(EncryptionEngine.getEncryptionEngineFromUnknown(null));
		assertNull(EncryptionEngine.convertComPtrToEncryptionEngine(0, true));
		assertNull(IEncryptionEngineJCW.getIEncryptionEngineFromComPtr(0));
		assertNull(IEncryptionEngineJCW.getIEncryptionEngineFromComPtr(0, true));
		assertNull(IEncryptionEngineJCW.getIEncryptionEngineFromUnknown(null));
		assertNull(IEncryptionEngineJCW.convertComPtrToIEncryptionEngine(0, true));
	}

	@Test
	public void decryptsPartOfAFile() throws Exception {
		EncryptionEngine engine = new EncryptionEngine();
		String out = dir.getRoot() + "/part";
		// With a limit of 9, only the first nine bytes, "The quick", are expected in the output.
		engine.decryptPartial(encrypted(engine, "k"), out, "k", 9);
		assertArrayEquals(Arrays.copyOf(text, 9), read(out));
	}

	@Test
	public void tellsWhetherAFileIsEncryptedOrCarriesAKeysFingerprints() throws Exception {
		EncryptionEngine engine = new EncryptionEngine();
		String enc = encrypted(engine, "k");
		assertTrue(engine.getIsEncrypted(enc));
		assertFalse(engine.getIsEncrypted(plain()));
		assertTrue(engine.getIsFingerprints(enc, "k"));
		// A wrong key fails the fingerprint check even on a truly encrypted file, and a plain file
		// fails it for any key.
		assertFalse(engine.getIsFingerprints(enc, "other"));
		assertFalse(engine.getIsFingerprints(plain(), "k"));
	}

	@Test(expected = ComJniException.class)
	public void missingFileIsAnError() throws Exception {
		new EncryptionEngine().getIsEncrypted(dir.getRoot() + "/missing");
	}

	@Test
	public void wrongKeyOrPlainFileIsNotDecryptedAndNothingIsWritten() throws Exception {
		EncryptionEngine engine = new EncryptionEngine();
		File out = new File(dir.getRoot(), "out");
		// One output path serves both inputs, so the check in the catch also shows that the first
		// failed attempt left nothing behind.
		for (String in : new String[] {encrypted(engine, "k"), plain()}) {
			try {
				engine.decrypt(in, out.getPath(), "other");
				fail();
			} catch (ComJniException expected) {
				assertFalse(out.exists());
			}
		}
	}

	@Test
	public void passwordIsAppliedWithTheKeyUntilRemoved() throws Exception {
		EncryptionEngine engine = new EncryptionEngine();
		engine.setPassword("pw");
		String enc = encrypted(engine, "k");
		EncryptionEngine other = new EncryptionEngine();
		other.setPassword("pw");
		// Decryption succeeds only because the other engine also holds "pw"; the password is
		// combined with the key.
		assertArrayEquals(text, decrypted(other, enc, "k"));
		engine.removePassword();
		// After removePassword the same key gives a different fingerprint, so the file no longer
		// counts as carrying it.
		assertFalse(engine.getIsFingerprints(enc, "k"));
	}
}
