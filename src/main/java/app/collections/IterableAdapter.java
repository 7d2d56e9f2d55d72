/*
 * Sequence whose iterator is chosen by the mode fixed at construction: 0 wraps this adapter in a
 * LineIterator, 1 returns the stored iterator object itself on every call, and any other value
 * walks a CharSequence's characters.
 */
package app.collections;

import java.util.Iterator;

import chars.CharIterator;

import sequence.Sequence;

public final class IterableAdapter implements Sequence {
    public final int switching_field;
    public final Object source;

    public IterableAdapter(int i, Object obj) {
        this.switching_field = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.switching_field) {
            case 0:
                return new LineIterator(this);
            case 1:
                return (Iterator) this.source;
            default:
                return new CharIterator((CharSequence) this.source);
        }
    }
}
