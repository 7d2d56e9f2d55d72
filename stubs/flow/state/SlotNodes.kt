// Stands for a composition-context holder (z1_2) under its R8 name, plain (the remembered-observer
// holder w1_2 is w1_2.java).
package flow.state

class z1_2
