// Stands for androidx.activity's back dispatcher seen by a lifecycle bag under its R8 name: its
// callback registry (b). Plain.
package c

class b0_2 {
    @JvmField val b = v6.c_2()
}
