/*
 * Gives every implementer the shared ValidationPatterns instance as a constant.
 */
package app.constants;

public interface PatternsHolder {
    public static final ValidationPatterns PATTERNS = ValidationPatterns.INSTANCE;
}
