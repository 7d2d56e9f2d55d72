// Stands for a library's density holder under its R8 name, plain (the pager's snap reads it).
package i2

interface o1_2
