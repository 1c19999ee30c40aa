// Stand-in for the Java-COM bridge's (com.inzoom) Guid, which no registry serves: a COM GUID, equal when its fields are.
package com.inzoom.util;

import java.util.Arrays;

public class Guid {
	private final int data1;
	private final short data2, data3;
	private final char[] data4;

	public Guid(int data1, short data2, short data3, char[] data4) {
		this.data1 = data1;
		this.data2 = data2;
		this.data3 = data3;
		this.data4 = data4;
	}

	public boolean equals(Object o) {
		if (!(o instanceof Guid)) return false;
		Guid g = (Guid) o;
		return data1 == g.data1 && data2 == g.data2 && data3 == g.data3 && Arrays.equals(data4, g.data4);
	}

	public int hashCode() {
		return data1;
	}
}
