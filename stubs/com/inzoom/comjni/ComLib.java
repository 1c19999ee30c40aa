// Stand-in for the Java-COM bridge's (com.inzoom) ComLib: a pointer is an index into OBJECTS, and the COM registry
// (CLSID -> server, interface) is the two tables below.
package com.inzoom.comjni;

import com.inzoom.util.Guid;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import pearson.engine.EncryptionServer;

public class ComLib {
	/** A COM object as the stand-in bridge calls it: the method at a vtable offset, with by-reference results written into args. */
	public interface Server {
		void call(int offset, Object[] args) throws ComJniException;
	}

	private static final Map<Guid, Supplier<Server>> CLASSES = new HashMap<>();
	private static final Map<Guid, Guid> INTERFACES = new HashMap<>();
	private static final List<Server> OBJECTS = new ArrayList<>();

	static {
		Guid clsid = new Guid(0xAED0AD54, (short) 0x6C3D, (short) 0x4E25, new char[] {});
		CLASSES.put(clsid, EncryptionServer::new);
		INTERFACES.put(clsid, new Guid(0x12BE7600, (short) 0x5AD6, (short) 0x487B, new char[] {}));
	}

	public static int coCreateInstance(Guid clsid, Guid iid) throws ComJniException {
		if (!CLASSES.containsKey(clsid)) throw new ComJniException("class not registered");
		if (!iid.equals(INTERFACES.get(clsid))) throw new ComJniException("no such interface");
		OBJECTS.add(CLASSES.get(clsid).get());
		return OBJECTS.size();
	}

	public static int coCreateInstance(Guid clsid, Guid iid, short context) throws ComJniException {
		return coCreateInstance(clsid, iid);
	}

	/** Calls the method at offset on the object behind cptr and writes by-reference results back into vars. */
	public static void vtblCall(int cptr, int offset, Variant[] vars) throws ComJniException {
		if (cptr < 1 || cptr > OBJECTS.size()) throw new ComJniException("no COM object at " + cptr);
		Object[] args = new Object[vars.length];
		for (int i = 0; i < vars.length; i++) args[i] = vars[i].value;
		OBJECTS.get(cptr - 1).call(offset, args);
		for (int i = 0; i < vars.length; i++) if (vars[i].byRef) vars[i].value = args[i];
	}
}
