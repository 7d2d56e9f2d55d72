// Stand for coil's EventListener (f_2) and a decoder's result (d_2) under their R8 names (Coil is not
// in the build): the engine calls no member of either.
package i7

open class f_2

class d_2
