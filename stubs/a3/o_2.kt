// Stands for an R8-merged library lambda class under this name, here only as the two objects
// flow.state.Defaults holds (both kind 8); nothing reads them.
package a3

class o_2(val kind: Int)
