// Stand-in for the Java-COM bridge's (com.inzoom) IDispatch: a COM object with a dispatch interface.
package com.inzoom.comjni;

public interface IDispatch extends IUnknown {
}
