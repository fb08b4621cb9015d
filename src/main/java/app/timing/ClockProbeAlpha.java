/*
 * Bundles probes that keep no state: with no fields, instances share nothing and methods can be
 * called in any order. Date getters build a new Date at the current time. Clock checks compare
 * successive System.currentTimeMillis readings and print one line. Failure methods always end by
 * throwing a RuntimeException that wraps a checked Exception. Busy waits spin an empty loop, and
 * the static hello methods print a line.
 */
package app.timing;

import java.util.Date;

public class ClockProbeAlpha {
    /**
     * Builds a new Date on each call, set to the wall-clock millisecond of the call, so mutating
     * it affects no later result.
     */
    public Date getNextDate() {
        return new Date();
    }

    /**
     * Stores a first reading in n and compares it with a second. Only if that is not earlier does
     * the equality test take a third reading, and the final branch runs when the third differs
     * from n.
     */
    public void checkClockMonotonic() {
        long n = System.currentTimeMillis();

        // currentTimeMillis tracks the system wall clock, which can be set back, so a later read
        // may be smaller than n.
        if (System.currentTimeMillis() < n) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == n) {
            // This can happen!
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    /**
     * Trace: n = 1000, second read 1000 (not less), third read 1000 (equal) prints the stood-still
     * line; reads inside one millisecond give equal values.
     */
    public void checkClockStrict() {
        long n = System.currentTimeMillis();

        if (System.currentTimeMillis() < n) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == n) {
            // This can happen!
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder() {
        long n = System.currentTimeMillis();

        if (System.currentTimeMillis() < n) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == n) {
            // This can happen!
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSteady() {
        long n = System.currentTimeMillis();

        if (System.currentTimeMillis() < n) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == n) {
            // This can happen!
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as the cause of
     * an unchecked RuntimeException, so callers need no throws clause; getCause().getMessage()
     * yields Failed.
     */
    public void raiseRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift() {
        long n = System.currentTimeMillis();

        if (System.currentTimeMillis() < n) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == n) {
            // This can happen!
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getLastDate() {
        return new Date();
    }

    /**
     * Static, and args is never read, so null or an empty array both just print Hello.
     */
    static public void sayHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockJitter() {
        long n = System.currentTimeMillis();

        if (System.currentTimeMillis() < n) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == n) {
            // This can happen!
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    static public void sayHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockSkew() {
        long n = System.currentTimeMillis();

        if (System.currentTimeMillis() < n) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == n) {
            // This can happen!
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten empty iterations, i from 0 to 9, with no state touched and no value returned.
     */
    public void busyWaitEighth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getCreatedDate() {
        return new Date();
    }

    public void busyWaitSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitFourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns the current time, not a stored earlier one, since the class keeps no fields.
     */
    public Date getPreviousDate() {
        return new Date();
    }

    public void busyWaitSixth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitSeventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void raiseShutdownFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other raise methods, control never continues past a call to it.
     */
    public void raiseStartupFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
