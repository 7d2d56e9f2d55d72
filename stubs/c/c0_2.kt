// Stands for a closeable bag's callback list under its R8 name; the class is registry.Registration.Bag.
package c

typealias c0_2 = registry.Registration.Bag
