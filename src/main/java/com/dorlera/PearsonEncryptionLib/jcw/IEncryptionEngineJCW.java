/*
 * Turns each IEncryptionEngine call into a call on the COM interface pointer held by the
 * IDispatchJCW superclass. Each method packs its arguments into a Variant array in parameter order
 * and calls vtblCall with a fixed offset and IEncryptionEngine.IID. It reads any boolean result
 * back from the array's last element, then releases every Variant. The factories and constructors
 * only decide how the pointer or IUnknown is bound, and the factories return null for a zero
 * pointer or a null IUnknown.
 */
package com.dorlera.PearsonEncryptionLib.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;
import com.dorlera.PearsonEncryptionLib.IEncryptionEngine;

public class IEncryptionEngineJCW extends IDispatchJCW implements IEncryptionEngine,IDispatch {
	
	/**
	 * bAddRef reaches the superclass unchanged, so the caller chooses whether the wrapper adds its
	 * own reference.
	 */
	public static IEncryptionEngine getIEncryptionEngineFromComPtr(int cptr, boolean bAddRef)throws ComJniException {
		if (cptr == 0)	return null;
		else			return new IEncryptionEngineJCW(cptr, bAddRef);
	}

	public static IEncryptionEngine getIEncryptionEngineFromComPtr(int cptr)throws ComJniException {
		if (cptr == 0)	return null;
		else			return new IEncryptionEngineJCW(cptr);
	}

	public static IEncryptionEngine getIEncryptionEngineFromUnknown(IUnknown unk)throws ComJniException {
		if (unk == null)return null;
		else			return new IEncryptionEngineJCW(unk);
	}
	
	public static IEncryptionEngine convertComPtrToIEncryptionEngine(int cptr, boolean releaseCptr) throws ComJniException {
		if (cptr == 0)	return null;
		else			return new IEncryptionEngineJCW(cptr, true, releaseCptr); 
	}

	protected IEncryptionEngineJCW(int cptr, boolean bAddRef)throws ComJniException {
		super(cptr, bAddRef);
	}

	protected IEncryptionEngineJCW(int cptr)throws ComJniException {
		super(cptr,IEncryptionEngine.IID);
	}

	protected IEncryptionEngineJCW(int cptr,Guid iid)throws ComJniException {
		super(cptr,iid);
	}

	protected IEncryptionEngineJCW(IUnknown unk)throws ComJniException {
		super(unk,IEncryptionEngine.IID);
	}

	protected IEncryptionEngineJCW(IUnknown unk, Guid iid)throws ComJniException {
		super(unk,iid);
	}
	
	/**
	 * Only releaseCptr is forwarded, together with IEncryptionEngine.IID.
	 */
	protected IEncryptionEngineJCW(int cptr, boolean useQI, boolean releaseCptr) throws ComJniException {
		super(cptr,IEncryptionEngine.IID,releaseCptr);
	}
	
	protected IEncryptionEngineJCW(int cptr, Guid resultIID, boolean creating) throws ComJniException {
		super(cptr,resultIID,creating);
	}



	public void encrypt(String inFileName, String outFileName, String key,int lEncryptionType)throws ComJniException {
		Variant[] vars = new Variant[] {new Variant(inFileName, (short) 8,false),new Variant(outFileName,(short) 8,false),new Variant(key,(short) 8,false),new Variant(lEncryptionType, (short) 3,false)};
		// Offsets step by 4 from 28 to 52 across the seven methods, in the order IEncryptionEngine
		// declares them: encrypt is 28 and decryptPartial is 52. Changing one of these numbers
		// would call a different method.
		vtblCall(28,vars,IEncryptionEngine.IID);
		for(int i=0;i<vars.length;i++) vars[i].release();
	}

	public void decrypt(String inFileName, String outFileName, String key)throws ComJniException {
		Variant[] vars = new Variant[] {new Variant(inFileName,(short) 8,false),new Variant(outFileName,(short) 8,false),new Variant(key,(short) 8,false)};
		vtblCall(32,vars,IEncryptionEngine.IID);
		for(int i=0;i<vars.length;i++) vars[i].release();
	}

	public boolean getIsEncrypted(String inFileName)throws ComJniException {
		boolean isEncrypted=false;
		// The trailing Variant holds the result; the call fills it and the value is read from it
		// afterwards.
		Variant[] vars = new Variant[] {new Variant(inFileName,(short) 8,false),new Variant(isEncrypted,true)};
		vtblCall(36,vars,IEncryptionEngine.IID);
		// This read must happen before the loop below, which releases every Variant in the array,
		// this one included.
		isEncrypted=vars[1].getBoolean();
		for(int i=0;i<vars.length;i++) vars[i].release();
		return isEncrypted;
	}

	public boolean getIsFingerprints(String inFileName, String key)throws ComJniException {
		boolean isFingerprints=false;
		Variant[] vars = new Variant[] {new Variant(inFileName,(short) 8,false),new Variant(key,(short) 8,false),new Variant(isFingerprints,true)};
		vtblCall(40,vars,IEncryptionEngine.IID);
		// Same pattern as getIsEncrypted, but the result sits in the third element, after the file
		// name and key.
		isFingerprints=vars[2].getBoolean();
		for(int i=0;i<vars.length;i++) vars[i].release();
		return isFingerprints;
	}

	public void setPassword(String key)throws ComJniException {
		Variant[] vars = new Variant[] {new Variant(key,(short) 8,false)};
		vtblCall(44,vars,IEncryptionEngine.IID);
		for(int i=0;i<vars.length;i++) vars[i].release();
	}

	public void removePassword()throws ComJniException {
		// Takes no arguments, so the array is empty and the release loop runs zero times.
		Variant[] vars = new Variant[] {};
		vtblCall(48,vars,IEncryptionEngine.IID);
		for(int i=0;i<vars.length;i++) vars[i].release();
	}

	public void decryptPartial(String inFileName, String outFileName,String key, int lMaxBytes)throws ComJniException {
		// lMaxBytes is sent as a fourth Variant with the same type code as lEncryptionType in
		// encrypt.
		Variant[] vars = new Variant[] {new Variant(inFileName,(short) 8,false),new Variant(outFileName,(short) 8,false),new Variant(key,(short) 8,false),new Variant(lMaxBytes, (short) 3,false)};
		vtblCall(52,vars,IEncryptionEngine.IID);
		for(int i=0;i<vars.length;i++) vars[i].release();
	}

}
