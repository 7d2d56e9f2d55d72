package app.browse;

public interface Selectable {
}
