/*
 * Names the view properties a spring animation can drive, with one Type constant for each, and
 * declares the listener an animation calls when it finishes. T lets subclasses such as
 * SpringAnimator refer to their own type.
 */
package app.base;

/**
 * An animation of one view property; the constants name the properties a spring can drive.
 */
public abstract class ViewProperty<T extends ViewProperty<T>> {
    public static final Type TRANSLATION_X = new Type("translationX");
    public static final Type TRANSLATION_Y = new Type("translationY");
    public static final Type TRANSLATION_Z = new Type("translationZ");
    public static final Type SCALE_X = new Type("scaleX");
    public static final Type SCALE_Y = new Type("scaleY");
    public static final Type ROTATION = new Type("rotation");
    public static final Type ROTATION_X = new Type("rotationX");
    public static final Type ROTATION_Y = new Type("rotationY");
    public static final Type X = new Type("x");
    public static final Type Y = new Type("y");
    public static final Type Z = new Type("z");
    public static final Type ALPHA = new Type("alpha");
    public static final Type SCROLL_X = new Type("scrollX");
    public static final Type SCROLL_Y = new Type("scrollY");

    /**
     * Type does not override equals, so two Types match only when they are the same constant.
     */
    public static final class Type {
        private final String name;

        public Type(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Returns the name given at construction, so a Type prints as its property name, such
            // as translationX.
            return name;
        }
    }

    // Called when the animation ends or is canceled.
    public interface Listener {
        /**
         * canceled is true when the animation was canceled; value and velocity are passed in the
         * same call.
         */
        void onUpdate(ViewProperty<? extends ViewProperty<?>> animation, boolean canceled, float value, float velocity);
    }
}
