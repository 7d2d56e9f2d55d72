/*
 * Declares an action type that extends only ActionBase and adds no methods.
 */
package app.action;

import app.common.ActionBase;

public interface TaggedB extends ActionBase {
}
