/*
 * Declares the one-argument action: invoke takes one Object and returns an Object.
 */
package app.action;

import app.common.ActionBase;

public interface Action1 extends ActionBase, j9.c_2 {
    Object invoke(Object a);
}
