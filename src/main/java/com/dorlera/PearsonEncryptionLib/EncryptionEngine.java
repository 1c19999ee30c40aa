/*
 * Creates a new COM encryption engine or wraps an existing interface pointer or IUnknown. Every
 * constructor ends in the IEncryptionEngineJCW constructor, which carries out the encrypt, decrypt
 * and password calls. The static factories return null for a zero pointer or a null IUnknown
 * instead of building a wrapper.
 */
package com.dorlera.PearsonEncryptionLib;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.ComLib;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;
import com.dorlera.PearsonEncryptionLib.jcw.IEncryptionEngineJCW;

/**
 * Provides functionality to encrypt and decrypt files through the COM encryption engine.
 */
public class EncryptionEngine extends IEncryptionEngineJCW implements IEncryptionEngine {

	/**
	 * bAddRef goes unchanged to the superclass, so the caller decides whether the wrapper takes
	 * its own reference.
	 */
	public static EncryptionEngine getEncryptionEngineFromComPtr(int cptr, boolean bAddRef)throws ComJniException {
		if (cptr == 0)	return null;
		else			return new EncryptionEngine(cptr, bAddRef);
	}

	public static EncryptionEngine getEncryptionEngineFromComPtr(int cptr)throws ComJniException {
		if (cptr == 0)	return null;
		else			return new EncryptionEngine(cptr);
	}

	public static EncryptionEngine getEncryptionEngineFromUnknown(IUnknown unk)throws ComJniException {
		if (unk == null)return null;
		else			return new EncryptionEngine(unk);
	}
	
	/**
	 * Uses the three-argument constructor with useQI true, passing releaseCptr through as given.
	 */
	public static EncryptionEngine convertComPtrToEncryptionEngine(int cptr, boolean releaseCptr) throws ComJniException {
		if (cptr == 0)	return null;
		else			return new EncryptionEngine(cptr, true, releaseCptr);
	}

	protected EncryptionEngine(int cptr, boolean bAddRef)throws ComJniException {
		super(cptr, bAddRef);
	}

	protected EncryptionEngine(int cptr)throws ComJniException {
		super(cptr);
	}

	protected EncryptionEngine(IUnknown unk)throws ComJniException {
		super(unk);
	}

	protected EncryptionEngine(int cptr, boolean useQI, boolean releaseCptr) throws ComJniException {
		super(cptr,useQI,releaseCptr);
	}

	/**
	 * Context is forwarded to coCreateInstance; the no-argument constructor below uses the
	 * overload without it.
	 */
	public EncryptionEngine(short Context)throws ComJniException {
		super(ComLib.coCreateInstance(ClassID,IEncryptionEngine.IID,Context),false); // cocreateinstance adds a ref
	}

	public EncryptionEngine() throws ComJniException {
		super(ComLib.coCreateInstance(ClassID,IEncryptionEngine.IID),false); // cocreateinstance adds a ref
	}

	/**
	 * Both public constructors pass this with IEncryptionEngine.IID to coCreateInstance.
	 */
	public static Guid ClassID = new Guid(0xAED0AD54,(short)0x6C3D,(short)0x4E25,new char[]{});
}
