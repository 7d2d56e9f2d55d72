/*
 * Holds two shared policy instances, each built separately from the same argument.
 */
package flow.state;

public abstract class Defaults {

    public static final a3.o_2 DEFAULT_POLICY = new a3.o_2(8);

    public static final a3.o_2 STRUCTURAL_POLICY = new a3.o_2(8);
}
