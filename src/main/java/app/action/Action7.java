/*
 * Declares the seven-argument action, whose second argument is a Boolean and whose seventh is an
 * Integer.
 */
package app.action;

import app.common.ActionBase;

public interface Action7 extends ActionBase {
    Object call7(Object a1, Boolean a2, Object a3, Object a4, Object a5, Object a6, Integer a7);
}
