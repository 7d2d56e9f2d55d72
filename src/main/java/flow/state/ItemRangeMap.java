/*
 * Indexes a list of items by key, recording for each its list position, a start offset and a
 * length, where each offset is the sum of the counts before it. shiftItem changes one entry's
 * stored size and moves the start of the other entries at or after its start by the size
 * difference. A negative start index is reported at construction.
 */
package flow.state;

import java.util.ArrayList;

import flow.state.i1_2;

public final class ItemRangeMap {
    public final ArrayList items;
    public final int startIndex;
    public final ArrayList ranges;

    public final u8.k lazy;
    public final q.x_2 index;
    public int cursor;

    public ItemRangeMap(int startIndex, ArrayList items) {
        this.items = items;
        this.startIndex = startIndex;
        // A negative start index is reported through i1_2.a before the index is built.
        if (startIndex < 0) {
            i1_2.a("Invalid start index");
        }
        this.ranges = new ArrayList<>();
        q.x_2 byKey = new q.x_2();
        int size = items.size();
        // Offsets are running totals, so counts 2, 3 and 1 give offsets 0, 2 and 5.
        int offset = 0;
        for (int position = 0; position < size; position++) {
            x0.e_2 item = (x0.e_2) this.items.get(position);
            int key = item.c;
            int count = item.d;
            byKey.h(key, new w0.a_2(position, offset, count));
            offset += count;
        }
        this.index = byKey;
        this.lazy = e7.a_2.O(new s.f0_2(2, this));
    }

    /**
     * Returns false for an unknown key; otherwise it records the new size and returns true.
     * Example: an entry starting at 4 resized from 3 to 5 gives delta 2, so another entry starting
     * at 7 moves to 9 and one starting at 2 stays.
     */
    public final boolean shiftItem(int key, int size) {
        q.l_2 entries = this.index;
        w0.a_2 before = (w0.a_2) entries.b(key);
        if (before != null) {
            int start = before.b;
            int delta = size - before.c;
            before.c = size;
            if (delta != 0) {
                Object[] values = entries.c;
                long[] metadata = entries.a;
                int lastIndex = metadata.length - 2;
                // Moves every other entry starting at or after this one by the size change.
                for (int group = 0; group <= lastIndex; group++) {
                    long slots = metadata[group];
                    // Skips any group in which no slot is filled.
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        // A group normally has eight slots, but the last one is read as seven,
                        // because at group == lastIndex the expression ~0 >>> 31 is 1.
                        int slotCount = 8 - (~(group - lastIndex) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                w0.a_2 other = (w0.a_2) values[(group << 3) + slot];
                                // Other entries that share the resized entry's start also move;
                                // only that entry itself is excluded.
                                if (other.b >= start && !other.equals(before)) {
                                    int moved = other.b + delta;
                                    // A shift that would take the start below zero leaves it
                                    // unchanged.
                                    if (moved >= 0) {
                                        other.b = moved;
                                    }
                                }
                            }
                            slots >>= 8;
                        }
                        // A short final group means the whole table has been scanned.
                        if (slotCount != 8) {
                            return true;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }
}
