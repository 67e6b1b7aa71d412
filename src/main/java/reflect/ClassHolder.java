/*
 * Builds one shared Ub.c_2 from the name java.lang.Class at class initialization.
 */
package reflect;

public abstract class ClassHolder {
	public static final Ub.c_2 classRef;

	static {
		classRef = new Ub.c_2("java.lang.Class");
	}
}
