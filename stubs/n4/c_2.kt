// Stands for androidx.lifecycle.viewmodel.CreationExtras under its R8 name.
package n4

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
