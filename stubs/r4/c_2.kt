// Plain stand-in for media3's CueGroup under its R8 name.
package r4

class c_2
