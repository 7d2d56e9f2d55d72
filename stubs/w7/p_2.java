// Stands for an R8-merged class of library helpers under its name: h is ui-text's typeface with font
// settings (the desktop's typefaces take none, so the typeface is kept); d, b and e are
// kotlin.coroutines' default get, minusKey and plus of a context element, handed on to the stdlib's.
package w7;

import kotlin.coroutines.CoroutineContext;

public final class p_2 {
    public static Object h(Object settings, Object typeface, Object font, Object weight, int style) {
        return typeface;
    }

    public static CoroutineContext.Element d(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static CoroutineContext b(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext e(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(element, context);
    }
}
