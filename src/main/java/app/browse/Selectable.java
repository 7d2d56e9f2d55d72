package app.browse;

public interface Selectable {
    /** The failure's message, where the state is one (null otherwise). */
    default tv.dorvonor.core.net.Msg getMessage() {
        return null;
    }
}
