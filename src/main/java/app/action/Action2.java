/*
 * Declares the two-argument action: call2 takes two Objects and returns an Object.
 */
package app.action;

import app.common.ActionBase;

public interface Action2 extends ActionBase, j9.e_2 {
    Object call2(Object a1, Object a2);
}
