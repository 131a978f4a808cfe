/*
 * Declares an abstract subtype of m1.c_2 that adds no members.
 */
package util.sequence;

public abstract class BaseLayoutNode extends m1.c_2 {
}
