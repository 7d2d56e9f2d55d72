// Stands for kotlin.NoWhenBranchMatchedException under this name.
package util.errors

open class NoBranchMatchedException : NoWhenBranchMatchedException()
