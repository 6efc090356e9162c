/*
 * Evaluates the spring in closed form, so each position depends only on the elapsed time and not
 * on how the frames split it.
 */
package unnamed;

/** A damped spring pulling towards finalPosition; velocities are per second. */
public class SpringModel {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public double valueThreshold = 0.01;
    public double velocityThreshold = 0.5;

    /** The closed-form damped harmonic oscillator, deltaMillis after the given state. */
    public SpringState step(float value, float velocity, long deltaMillis) {
        double t = deltaMillis / 1000.0;
        double x0 = value - finalPosition;
        // Mass is taken as 1, so the natural frequency is sqrt(stiffness); with the default 1500
        // that is about 38.73 rad/s.
        double omega = Math.sqrt(stiffness);
        double x;
        double v;
        if (dampingRatio > 1.0) {
            // Over-damped case: two real decay rates. At ratio 2 they are r1 ≈ -10.4 and r2 ≈
            // -144.5, so the slow r1 term dominates late in the motion.
            double root = omega * Math.sqrt(dampingRatio * dampingRatio - 1.0);
            double r1 = -dampingRatio * omega + root;
            double r2 = -dampingRatio * omega - root;
            double b = (r1 * x0 - velocity) / (r1 - r2);
            double a = x0 - b;
            x = a * Math.exp(r1 * t) + b * Math.exp(r2 * t);
            v = a * r1 * Math.exp(r1 * t) + b * r2 * Math.exp(r2 * t);
        } else if (dampingRatio == 1.0) {
            // Critically damped case: from 0 towards 100 at rest over 16 ms, this gives (-100 -
            // 61.97) × 0.538 ≈ -87.2, so the value is about 12.8.
            double b = velocity + omega * x0;
            double decay = Math.exp(-omega * t);
            x = (x0 + b * t) * decay;
            v = (b - omega * (x0 + b * t)) * decay;
        } else {
            double damped = omega * Math.sqrt(1.0 - dampingRatio * dampingRatio);
            double decayRate = dampingRatio * omega;
            // Under-damped example: from 0 towards 100 at rest over 16 ms, damped ≈ 33.54,
            // decayRate ≈ 19.36, b ≈ -57.7 and x ≈ -84.7, so the value is about 15.3.
            double b = (velocity + decayRate * x0) / damped;
            double decay = Math.exp(-decayRate * t);
            double cos = Math.cos(damped * t);
            double sin = Math.sin(damped * t);
            x = decay * (x0 * cos + b * sin);
            v = decay * ((damped * b - decayRate * x0) * cos - (decayRate * b + damped * x0) * sin);
        }
        // Adds finalPosition back to the offset x and narrows both results to float.
        return new SpringState((float) (x + finalPosition), (float) v);
    }
}
