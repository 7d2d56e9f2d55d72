/*
 * Exposes the shared CurrentTimeMillisFunction instance as the static default named defaultFormat.
 */
package app.browse;

public abstract class Defaults {
    public static final CurrentTimeMillisFunction defaultFormat = CurrentTimeMillisFunction.INSTANCE;
}
