/*
 * GateSpec that adds no fields or methods; Shared uses it as its value.
 */
package app.gate;

public final class PlaceholderSpec implements GateSpec {
    public PlaceholderSpec() {
    }
}
