/*
 * Marks types as Cloneable so that Object.clone succeeds on them instead of throwing
 * CloneNotSupportedException.
 */
package app.http;

public interface Duplicable extends java.lang.Cloneable {

}
