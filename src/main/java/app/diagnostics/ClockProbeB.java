/*
 * Groups standalone demo methods with no fields: static printers of "Hello", Date factories,
 * throwers that turn a checked exception into an unchecked one, clock comparisons and loops with
 * empty bodies. None of the methods calls another, so none depends on another having run.
 */
package app.diagnostics;

import java.util.Date;

public class ClockProbeB {

    /**
     * Output goes to System.out with a trailing line separator, and it is the same whatever args
     * holds.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Checks the clock
     */
    public void checkClockA() {
        // The first reading is stored once, and each branch condition calls currentTimeMillis
        // again. So "stood still" means a later call returned the same millisecond as the stored
        // one.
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
     * Returns a new Date set to the moment of the call. Two calls in the same millisecond give
     * equal but separate objects.
     */
    public Date createDateA() {
        return new Date();
    }

    /**
     * If the clock is adjusted backwards between the second and third readings, the third may fall
     * below time and still print the forward-moving message. This happens because only equality is
     * checked on that call.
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

    public Date createDateB() {
        return new Date();
    }

    public void spinC() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public Date createDateC() {
        return new Date();
    }

    public Date createDateD() {
        return new Date();
    }

    /**
     * This method spins around like a propeller
     */
    public void spinB() {
        // The loop counts i from 0 to 9 with nothing inside, and the method returns without
        // touching any state.
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Checks the clock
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

    public void spinE() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Throws another exception
     */
    public void throwFailureC() {
        // The catch here only converts the checked Exception. The RuntimeException always escapes,
        // carrying the original as its cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * My date
     */
    public Date createDateE() {
        // Date is mutable, so a fresh instance on each call keeps one caller's setTime from
        // reaching another.
        return new Date();
    }

    public Date createDateF() {
        return new Date();
    }

    public Date createDateG() {
        return new Date();
    }

    public Date createDateH() {
        return new Date();
    }

    public Date createDateI() {
        return new Date();
    }

    public Date createDateJ() {
        return new Date();
    }

    public void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinA() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinD() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinF() {
        // Takes no parameters and changes nothing, so any number of calls leaves the object as it
        // was.
        for (int i = 0; i < 10; ++i) {
        }
    }
}
