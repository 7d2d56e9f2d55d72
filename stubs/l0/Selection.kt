// Stand for foundation's text selection colours under their R8 names, plain: g_2 the local's
// resolved colours, c_2 the base ones.
package l0

class g_2

class c_2
