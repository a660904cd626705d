package app.base;

/**
 * A one-argument task; the activity dispatcher runs it with its activity reference.
 */
public interface LPkV9MXjKceXVG37HM10sP {
    Object UnldypbERnWwNswQn(Object arg);
}
