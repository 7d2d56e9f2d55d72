// Plain stand-in for a media3 item a builder takes under its R8 name (which class is not settled).
package g6

class a_2
