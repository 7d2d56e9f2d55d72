/*
 * Empty marker interface; implementers take on no methods or state.
 */
package app.browse;

public interface Hideable {
}
