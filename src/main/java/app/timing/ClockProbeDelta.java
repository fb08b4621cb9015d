/*
 * Collects probe methods that share no fields: static hello printers, Date getters that each
 * create a Date for the current instant, busy waits over an empty ten-step loop, and one clock
 * check comparing successive millisecond readings. Raise methods always throw a RuntimeException
 * around a checked Exception. No method depends on another having run first.
 */
package app.timing;

import java.util.Date;

public class ClockProbeDelta {
    /**
     * Ignores args entirely and writes one Hello line to standard output.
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
     * The inner Exception with message Failed becomes the cause, so stack traces show both and
     * callers catching RuntimeException receive it.
     */
    public void raiseRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Empty body: i goes 0 to 9, the test fails at 10, and the method returns.
     */
    public void busyWaitFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each call allocates a new Date, so callers holding one never see it change unless they
     * mutate it.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void busyWaitThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitFourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    public Date getLastDate() {
        return new Date();
    }

    public void raiseStartupFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void busyWaitFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getNextDate() {
        return new Date();
    }

    /**
     * Takes up to three clock reads: the second decides the backward case, the third the equal
     * case. If the clock steps back between them, the last branch can still print.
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

    public void busyWaitSixth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitSeventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitEighth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getPreviousDate() {
        return new Date();
    }

    public void raiseShutdownFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseTimeoutFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseIoFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws every time, with the same wrapping as the other raise methods.
     */
    public void raiseStateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
