/*
 * Singleton AuthState for the signed-out case. equals accepts any SignedOut, and hashCode returns
 * one fixed constant, so all equal instances hash alike.
 */
package app.browse;

public final class SignedOut implements AuthState {
    public static final SignedOut INSTANCE = new SignedOut();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return (other instanceof SignedOut);
    }

    @Override
    public int hashCode() {
        return 1608294895;
    }

    @Override
    public String toString() {
        return "SignedOut";
    }
}
