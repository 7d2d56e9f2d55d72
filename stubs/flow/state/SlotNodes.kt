// Stand for the runtime's remembered-observer holder (w1_2) and a composition-context holder (z1_2)
// under their R8 names, plain.
package flow.state

class w1_2

class z1_2
