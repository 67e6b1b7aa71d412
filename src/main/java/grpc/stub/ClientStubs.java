/*
 * Builds the static stubType value once, at class load; the static block first reads
 * GRPC_CLIENT_CALL_REJECT_RUNNABLE from the environment.
 */
package grpc.stub;

import java.util.logging.Logger;

import p0.t_2;

import u5.j_2;

public abstract class ClientStubs {

	// Key named "internal-stub-type".
	public static final t_2 stubType;

	static {
		Logger.getLogger(ClientStubs.class.getName());
		if (!j_2.q(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"))) {
			Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
		}
		stubType = new t_2(6, "internal-stub-type", null);
	}
}
