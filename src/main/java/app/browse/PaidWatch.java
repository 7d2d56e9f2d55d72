/*
 * Value pairing a long start time with an Outcome. equals compares startedAt numerically and
 * outcome by reference. hashCode calls outcome.hashCode(), so outcome must be non-null.
 */
package app.browse;

/**
 * When a paid watch started and how it ended.
 */
public final class PaidWatch {
    public final long startedAt;
    public final Outcome outcome;

    public PaidWatch(long startedAt, Outcome outcome) {
        this.startedAt = startedAt;
        this.outcome = outcome;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaidWatch)) return false;
        PaidWatch o = (PaidWatch) other;
        if (startedAt != o.startedAt) return false;
        return outcome == o.outcome;
    }

    @Override
    public int hashCode() {
        // For example, equal startedAt and the same outcome always give the same 31-based combined
        // hash.
        return Long.hashCode(startedAt) * 31 + outcome.hashCode();
    }

    @Override
    public String toString() {
        return "PaidWatch(startedAt=" + startedAt + ", outcome=" + outcome + ")";
    }
}
