// Stands for a foundation callback under its R8 name: a Float in, a Boolean out (whether a scroll
// animation should stop, DispatchLambda's last kind).
package i0

typealias j1_2 = j9.c_2
