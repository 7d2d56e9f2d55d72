/*
 * Declares the no-argument action: invoke takes nothing and returns an Object.
 */
package app.action;

import app.common.ActionBase;

public interface Action0 extends ActionBase, j9.a_2 {
    Object invoke();
}
