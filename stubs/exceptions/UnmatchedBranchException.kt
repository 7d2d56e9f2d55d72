// Stands for kotlin.NoWhenBranchMatchedException under the name the compiled lambda groups give it.
package exceptions

typealias UnmatchedBranchException = NoWhenBranchMatchedException
