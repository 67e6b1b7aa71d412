/*
 * Abstract base that keeps a public, mutable name set at construction.
 */
package app.codec;

public abstract class Named {
	public Named(String name) {
		this.name = name;
	}

	public String name;
}
