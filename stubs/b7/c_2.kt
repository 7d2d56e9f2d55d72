// Stands for kotlin.NoWhenBranchMatchedException under its R8 name.
package b7

class c_2 : NoWhenBranchMatchedException()
