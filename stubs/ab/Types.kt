// Stands for two function types under their R8 names in ab: o_2 the bring-into-view's rectangle
// provider (the app's Function0 groups, j9.a_2), s_2 a text field's input request as the session
// start (l2.j2_2.a) takes it.
package ab

typealias o_2 = j9.a_2
typealias s_2 = Any
