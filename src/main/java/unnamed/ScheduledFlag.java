/*
 * One mutable flag that marks work as scheduled but not yet run.
 */
package unnamed;

/** Cleared by kind 15 when the scheduled work runs. */
public class ScheduledFlag {
    public boolean pending;
}
