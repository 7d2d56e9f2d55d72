package app.action;

import app.common.ActionBase;

/**
 * Takes three untyped arguments; both the arguments and the result need casting.
 */
public interface Action3 extends ActionBase {
    Object call3(Object a1, Object a2, Object a3);
}
