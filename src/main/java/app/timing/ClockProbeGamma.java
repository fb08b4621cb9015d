/*
 * Supplies probe methods that share no fields, so they can be called in any order on any instance.
 * Static hello methods print a line, and Date getters each make a new Date for the current moment.
 * The clock checks read System.currentTimeMillis repeatedly and print what the comparison found.
 * Busy waits run an empty loop, and raise methods always throw a wrapped checked exception.
 */
package app.timing;

import java.util.Date;

public class ClockProbeGamma {
    /**
     * Static, takes args but never reads them; it only prints Hello.
     */
    static public void sayHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloThird(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloSeventh(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new object per call set to the current time; the class caches nothing.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Execution always reaches the catch, which wraps the Exception as cause of a
     * RuntimeException, so the method cannot return normally.
     */
    public void raiseRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseStartupFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseShutdownFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getStartDate() {
        return new Date();
    }

    /**
     * Spins i from 0 to 9 with an empty body and leaves all state as it was.
     */
    public void busyWaitFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getEndDate() {
        return new Date();
    }

    public Date getLastDate() {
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

    public void raiseTimeoutFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * n is the first reading; the less-than test uses a second and the equality test a third, so
     * each branch checks a different read against n.
     */
    public void checkClockMonotonic() {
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

    public Date getNextDate() {
        return new Date();
    }

    public void raiseIoFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: n = 7000, second read 7000, third read 7001 skips both tests and prints the
     * forward-moving line.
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

    public void busyWaitFourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns the current time, not a remembered one; with no fields there is nothing earlier to
     * return.
     */
    public Date getPreviousDate() {
        return new Date();
    }

    public void busyWaitFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitSixth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Throws on each call, with the Failed Exception as cause.
     */
    public void raiseStateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
