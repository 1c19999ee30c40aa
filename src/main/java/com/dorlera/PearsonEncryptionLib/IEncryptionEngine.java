package com.dorlera.PearsonEncryptionLib;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IEncryptionEngine extends IDispatch {
	
	/**
	 * Encrypts the source file and writes to the target file.
	 * @param inFileName plain (source) filename
	 * @param outFileName output (target) filename
	 * @param key key
	 * @param lEncryptionType encryption type
	 */
	void encrypt(String inFileName, String outFileName, String key, int lEncryptionType)throws ComJniException;

	/**
	 * Decrypts the source file and writes to the target file.
	 * @param inFileName encrypted (source) filename
	 * @param outFileName output (target) filename
	 * @param key key
	 */
	void decrypt(String inFileName, String outFileName, String key)throws ComJniException;

	/**
	 * This method checks if a file is encrypted or not.
	 * @param inFileName filename
	 */
	boolean getIsEncrypted(String inFileName)throws ComJniException;

	/**
	 * This method checks if a file contains fingerprints or not.
	 * @param inFileName filename
	 * @param key key
	 */
	boolean getIsFingerprints(String inFileName, String key)throws ComJniException;

	/**
	 * This method sets the encryption password.
	 * @param key key
	 */
	void setPassword(String key)throws ComJniException;

	/**
	 * This method removes the encryption password if it is set.
	 */
	void removePassword()throws ComJniException;

	/**
	 * This method allows a section of the file to be decrypted.
	 * @param inFileName encrypted (source) filename
	 * @param outFileName output (target) filename
	 * @param key key
	 * @param lMaxBytes maximum number of bytes to decrypt
	 */
	void decryptPartial(String inFileName, String outFileName, String key,
			int lMaxBytes)throws ComJniException;

	static Guid IID = new Guid(0x12BE7600,(short)0x5AD6,(short)0x487B,new char[]{});
}
