// Stands for a closeable bag's registration under its R8 name; the class is registry.Registration.
package d

typealias f_2 = registry.Registration
