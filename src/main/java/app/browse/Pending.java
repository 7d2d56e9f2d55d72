/*
 * ReviewState value carrying one boolean. Two instances are equal exactly when review matches, and
 * hashCode and toString follow that single field.
 */
package app.browse;

public final class Pending implements ReviewState {
    public final boolean review;

    public Pending(boolean review) {
        this.review = review;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pending)) return false;
        Pending o = (Pending) other;
        return review == o.review;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(review);
    }

    @Override
    public String toString() {
        return "Pending(review=" + review + ")";
    }
}
