// Stands for the runtime's composition context node under its R8 name, plain.
package u0

class f_2
