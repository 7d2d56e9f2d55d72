// Stands for foundation's GridCells.Adaptive under its R8 name: a is its minimum cell size in dp.
package e0

class a_2(@JvmField val a: Float)
