/*
 * Declares an action type that adds no method of its own.
 */
package app.action;

import app.common.ActionBase;

public interface Action3 extends ActionBase, j9.f_2 {
}
