// Stand-in for the Java-COM bridge's (com.inzoom) IUnknown: a COM object.
package com.inzoom.comjni;

public interface IUnknown {
}
