// Stands for kotlinx.coroutines.internal.Segment under a descriptive name: numberOfSlots is
// segmentSize(), onCancellation is cancelSlot and onSlotCleaned is cleanup().
package util.core;

import kotlin.coroutines.CoroutineContext;

public abstract class Segment extends kotlinx.coroutines.internal.Segment<Segment> {
    public Segment(long id, Segment prev, int pointers) {
        super(id, prev, pointers);
    }

    public abstract int segmentSize();

    public abstract void cancelSlot(int index, CoroutineContext context);

    @Override
    public final int getNumberOfSlots() {
        return segmentSize();
    }

    @Override
    public final void onCancellation(int index, Throwable cause, CoroutineContext context) {
        cancelSlot(index, context);
    }

    public final void cleanup() {
        onSlotCleaned();
    }
}
