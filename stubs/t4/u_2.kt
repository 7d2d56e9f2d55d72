// Plain stand-in for media3's caption data consumer interface under its R8 name: c consumes the
// data read at a time.
package t4

interface u_2 { fun c(timeUs: Long, data: s4.y) }
