/*
 * Collects standalone demo methods with no fields: five static printers, clock comparisons, Date
 * factories, exception wrappers and loops with empty bodies. Nothing is shared between calls, so
 * the methods can run in any order. The only outside effects are lines written to System.out and
 * the exceptions thrown.
 */
package app.diagnostics;

import java.util.Date;

public class ClockProbeC {

    /**
     * Hello
     */
    public static void printHelloOne(String[] args) {
        // Any array, or null, passed as args prints the same single line.
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The loop bound is fixed at 10, so the run time does not depend on any input.
     */
    public void spinA() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void checkClockA() {
        // Reads the clock once into time, then makes up to two more calls, one per condition.
        // Which message appears depends on those later readings, not on a single sample.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            // Reached only when the wall clock was set back between the first and second readings.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            // This is typical when both calls fall inside the same millisecond, for example 1000
            // and 1000.
            System.out.println("Time stood still!");
        } else {
            // Also printed when the third reading is below time, because only equality is tested
            // on that call.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Check the clock;
     */
    public void checkClockB() {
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
     * Captures the current time in milliseconds at construction, and a new object is made on each
     * call.
     */
    public Date createDateA() {
        return new Date();
    }

    /**
     * Check the clock;
     */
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
     * Never returns normally. Callers always get a RuntimeException whose getCause() is an
     * Exception with the message "Failed".
     */
    public void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateB() {
        return new Date();
    }

    /**
     * Check the clock;
     */
    public void checkClockF() {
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

    /**
     * Check the clock;
     */
    public void checkClockG() {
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
     * Because of the wrapping, callers need no try block or throws clause, though the exception
     * still propagates.
     */
    public void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Check the clock;
     */
    public void checkClockH() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
     * No value leaves the loop, so a call has no result beyond the time it takes.
     */
    public void spinB() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinC() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public Date createDateD() {
        return new Date();
    }

    /**
     * Check the clock;
     */
    public void checkClockI() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinD() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Check the clock;
     */
    public void checkClockJ() {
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
     * Each returned Date is independent, so changing one leaves later results untouched.
     */
    public Date createDateE() {
        return new Date();
    }

    public void spinE() {
        // Makes ten passes, with i going from 0 to 9 and nothing executed inside.
        for (int i = 0; i < 10; ++i) {
        }
    }


}
