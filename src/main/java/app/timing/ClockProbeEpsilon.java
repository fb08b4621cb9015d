/*
 * Gathers field-free probe methods, so any instance behaves like any other and calls can run in
 * any order. Static hello methods print a line, and Date getters hand back a new Date at the
 * current instant. Clock checks compare up to three System.currentTimeMillis readings and print
 * one result. Busy waits spin an empty loop, and each raise method throws a RuntimeException built
 * around a checked Exception.
 */
package app.timing;

import java.util.Date;

public class ClockProbeEpsilon {
    /**
     * No instance is needed; args is never read, so any array or null works.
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

    /**
     * The value is fixed when the Date is built, so it does not advance after return.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Catching the just-thrown Exception and rethrowing it wrapped turns a checked exception into
     * an unchecked one, so the method body can omit a throws clause.
     */
    public void raiseRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void busyWaitFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Prints exactly one of three lines and returns nothing, so the result is visible only on
     * System.out.
     */
    public void checkClockMonotonic() {
        long n = System.currentTimeMillis();

        // Backward readings come from wall-clock adjustments, since currentTimeMillis is not a
        // monotonic source.
        if (System.currentTimeMillis() < n) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == n) {
            // This can happen!
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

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

    public void busyWaitSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void raiseStartupFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public Date getStartDate() {
        return new Date();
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

    public void busyWaitSixth() {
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

    public void busyWaitSeventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Example: n = 2000, second read 2000, third read 2000 gives the stood-still line; a third
     * read of 2001 moves to the forward line instead.
     */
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

    public void raiseTimeoutFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getEndDate() {
        return new Date();
    }

    /**
     * Runs a fixed ten iterations with no body, no fields touched and no return value.
     */
    public void busyWaitEighth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getLastDate() {
        return new Date();
    }

    public Date getNextDate() {
        return new Date();
    }

    public void busyWaitNinth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Always ends by throwing; the RuntimeException's cause is an Exception whose message is
     * Failed.
     */
    public void raiseIoFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
