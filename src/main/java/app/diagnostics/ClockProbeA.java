/*
 * Holds independent demo methods. They print "Hello", wrap a checked exception in an unchecked
 * one, return the current time as a Date, compare successive wall-clock readings, or run a
 * ten-step loop with an empty body. There are no fields, so no state is shared and the calls may
 * come in any order. The output of the static print methods does not vary with their args array.
 */
package app.diagnostics;

import java.util.Date;

public class ClockProbeA {

    /**
     * Hello
     */
    public static void printHelloOne(String[] args) {
        // Writes one line to standard output. Any array, or null, passed as args prints the same
        // thing.
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws. The checked Exception is caught at once and rethrown as a RuntimeException
     * with it as the cause, so no throws clause is needed and callers reach "Failed" through
     * getCause().
     */
    public void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new mutable Date holding the current time in milliseconds, so a caller
     * can change it without affecting other results.
     */
    public Date createDateA() {
        return new Date();
    }

    /**
     * Check the clock;
     */
    public void checkClockA() {
        // Each comparison below makes its own fresh call rather than sharing one second reading,
        // so the branches test different instants. Wall-clock time can be set backwards, which is
        // how the first branch can be reached.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            // For example, time 1000, a second read of 1001 and a third read of 1000 land here.
            // Two reads within the same millisecond also do.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateB() {
        return new Date();
    }

    public void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten iterations with an empty body, returning nothing and changing no fields.
     */
    public void spinB() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Check the clock;
     */
    public void checkClockB() {
        // The else branch also catches a third reading below time if the clock moved back between
        // the second and third calls, because that call is only tested for equality.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockC() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinC() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void throwFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Check the clock;
     */
    public void checkClockD() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateC() {
        return new Date();
    }

    public void throwFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Check the clock;
     */
    public void checkClockE() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The Date records the moment of construction, so two calls in the same millisecond give equal
     * but distinct objects.
     */
    public Date createDateD() {
        return new Date();
    }

    public void spinA() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinG() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinD() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinE() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinF() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinH() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinI() {
        // The counter i is local, so repeated calls do not interact.
        for (int i = 0; i < 10; ++i) {
        }
    }
}
