// Stands for an R8-merged group of Compose default-value lambdas under its name. Kind 22 is the
// default of the runtime's static local flow.state.StateHolders.DEFAULT: none is provided (null).
package m7

class d_2(private val kind: Int) : j9.a_2 {
    override fun invoke(): Any? = null
}
