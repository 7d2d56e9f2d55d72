// Stands for a state a.a_2.g lays its content out over, under its R8 name (which one is unsure), plain.
package flow.state

class k1_2
