// Stands for a library value of three floats between 0 and 1 under an R8 name (theme.ColorPresets'
// accent presets; which library is not settled). Nothing reads the floats.
package animation.transition;

public final class ColorTriple {
    public final float first;
    public final float second;
    public final float third;

    public ColorTriple(float first, float second, float third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
