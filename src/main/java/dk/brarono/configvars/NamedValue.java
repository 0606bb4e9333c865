/*
 * Contract for any object that exposes a name through getName.
 */
package dk.brarono.configvars;

public interface NamedValue {
	String getName();
}
