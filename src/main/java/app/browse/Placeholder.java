/*
 * Empty final class; its instances carry no state and compare only by identity.
 */
package app.browse;

public final class Placeholder {
}
