/*
 * Two matching modes, exact and inexact, with no behaviour of their own.
 */
package app.render;

public enum MatchMode {
    EXACT,
    INEXACT
}
