// Stand-in for the Java-COM bridge's (com.inzoom) Variant: one argument of a COM call, by value or by reference.
package com.inzoom.comjni;

public class Variant {
	Object value;
	final boolean byRef;

	private Variant(Object value, boolean byRef) {
		this.value = value;
		this.byRef = byRef;
	}

	public Variant(String value, short type, boolean byRef) {
		this(value, byRef);
	}

	public Variant(int value, short type, boolean byRef) {
		this(value, byRef);
	}

	public Variant(boolean value, boolean byRef) {
		this((Object) value, byRef);
	}

	public boolean getBoolean() {
		return (Boolean) value;
	}

	public void release() {
		value = null;
	}
}
