// Stand-in for the Java-COM bridge's (com.inzoom) IDispatchJCW: a Java wrapper around a COM object's pointer.
package com.inzoom.comjni.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.ComLib;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public class IDispatchJCW implements IDispatch {
	private final int cptr;

	protected IDispatchJCW(int cptr, boolean bAddRef) throws ComJniException {
		this.cptr = cptr;
	}

	protected IDispatchJCW(int cptr, Guid iid) throws ComJniException {
		this.cptr = cptr;
	}

	protected IDispatchJCW(IUnknown unk, Guid iid) throws ComJniException {
		this(((IDispatchJCW) unk).cptr, iid);
	}

	protected IDispatchJCW(int cptr, Guid iid, boolean release) throws ComJniException {
		this.cptr = cptr;
	}

	protected void vtblCall(int offset, Variant[] vars, Guid iid) throws ComJniException {
		ComLib.vtblCall(cptr, offset, vars);
	}
}
