// Stands for ui-text's TextInclusionStrategy under its R8 name: i is the strategy, 0 any overlap,
// otherwise the rectangle's centre inside.
package v2;

public final class h0_2 {
    public final int i;

    public h0_2(int i) {
        this.i = i;
    }
}
