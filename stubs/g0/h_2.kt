// Stands for foundation's BringIntoView responder node under its R8 name, whose suspend work R8 made
// the static android.support.v4.media.session.b_2.x; the served foundation keeps the node internal.
package g0

interface h_2 : v.h0_2
