package app.base;

/**
 * Empty generic interface; implementing it adds only a type parameter.
 */
public interface TypedMarker<T> {
}
