/*
 * Holds a spring's stiffness, damping ratio and starting velocity; the setters only assign their
 * field.
 */
package app.base;

/**
 * The physics of a spring animation.
 */
public class SpringConfig {
    public float stiffness;
    public float dampingRatio;
    public float initialVelocity;

    public void setStiffness(float stiffness) {
        this.stiffness = stiffness;
    }

    public void setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
    }
}
