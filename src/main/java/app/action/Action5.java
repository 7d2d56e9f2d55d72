/*
 * Declares the five-argument action: call5 takes five Objects and returns an Object.
 */
package app.action;

import app.common.ActionBase;

public interface Action5 extends ActionBase {
    Object call5(Object a1, Object a2, Object a3, Object a4, Object a5);
}
