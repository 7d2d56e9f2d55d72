/*
 * Declares the four-argument action: call4 takes four Objects and returns an Object.
 */
package app.action;

import app.common.ActionBase;

public interface Action4 extends ActionBase, j9.g_2 {
    Object call4(Object a1, Object a2, Object a3, Object a4);
}
