/*
 * Holds independent helpers with no fields and no shared state, so call order does not matter.
 * Each Date getter returns a fresh Date for the current moment. The clock checks print one of
 * three lines from comparing clock readings. The raise methods always throw a wrapped checked
 * exception, busy waits run an empty counted loop, and the static hello methods print Hello.
 */
package app.timing;

import java.util.Date;

public class ClockProbeBeta {
    public Date getNextDate() {
        return new Date();
    }

    /**
     * Output depends on read timing: n = 500, second read 501 skips the first branch, third read
     * 501 differs from n, so the forward-moving line is printed.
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

    /**
     * The try block always throws, so the catch always runs and wraps the Exception; the method
     * completes only by throwing a RuntimeException.
     */
    public void raiseRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints Hello plus a line separator to System.out; args may be null since it is never read.
     */
    static public void sayHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The loop bound is fixed at 10 and the body is empty, so the call ends with nothing changed.
     */
    public void busyWaitFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    static public void sayHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public void busyWaitSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    static public void sayHelloThird(String[] args) {
        System.out.println("Hello");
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

    static public void sayHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    public void raiseShutdownFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives the time of this call, not of object creation: the class stores no timestamp.
     */
    public Date getCreatedDate() {
        return new Date();
    }

    static public void sayHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    public void busyWaitFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    static public void sayHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloSeventh(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloEighth(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloNinth(String[] args) {
        System.out.println("Hello");
    }

    public Date getPreviousDate() {
        return new Date();
    }

    static public void sayHelloTenth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Two calls return distinct Date objects, equal only if both fall in the same millisecond.
     */
    public Date getLastDate() {
        return new Date();
    }

    public Date getCurrentDate() {
        return new Date();
    }
}
