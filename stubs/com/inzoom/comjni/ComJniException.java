// Stand-in for the Java-COM bridge's (com.inzoom) ComJniException: a failed COM call.
package com.inzoom.comjni;

public class ComJniException extends Exception {
	public ComJniException(String message) {
		super(message);
	}
}
