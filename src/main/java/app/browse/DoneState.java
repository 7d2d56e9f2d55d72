/*
 * A State value holding one Message. Two instances are equal when their texts are equal, and
 * because equals and hashCode both call into text, it must not be null.
 */
package app.browse;

public final class DoneState implements State {
    public final Message text;

    public DoneState(Message text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DoneState)) return false;
        DoneState o = (DoneState) other;
        return text.equals(o.text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "Done(text=" + text + ")";
    }
}
