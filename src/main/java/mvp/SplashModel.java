/*
 * An empty model class for the splash screen, with no fields or methods.
 */
package mvp;

public class SplashModel {
}
