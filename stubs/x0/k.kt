// Stands for the runtime's slot-table key under its R8 name, plain.
package x0

class k
