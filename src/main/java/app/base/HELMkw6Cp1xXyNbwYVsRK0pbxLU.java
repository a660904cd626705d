package app.base;

/**
 * Marker of a state value; ActiveState is one.
 */
public interface HELMkw6Cp1xXyNbwYVsRK0pbxLU {
}
