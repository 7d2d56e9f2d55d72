/*
 * Segment holding an atomic array of slots whose length is SemaphoreConstants.segmentSize.
 * Cancelling a slot writes the cancelled symbol into it and then runs the inherited cleanup.
 * toString prints the segment id and hash code.
 */
package semaphore;

import kotlin.coroutines.CoroutineContext;
import util.core.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int cleanedAndPointers) {
        super(id, prev, cleanedAndPointers);
        // The overridden segmentSize() runs while the constructor is still running; it reads only
        // a static constant and no field of this object.
        this.slots = new AtomicReferenceArray(segmentSize());
    }

    @Override
    public final int segmentSize() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void cancelSlot(int index, CoroutineContext context) {
        // The symbol is stored before cleanup is called.
        slots.set(index, SemaphoreConstants.cancelled);
        cleanup();
    }

    @Override
    public final String toString() {
        int hashCode = hashCode();
        StringBuilder sb = new StringBuilder("SemaphoreSegment[");
        sb.append("id=" + this.id + ", hashCode=" + hashCode);
        sb.append(']');
        return sb.toString();
    }
}
