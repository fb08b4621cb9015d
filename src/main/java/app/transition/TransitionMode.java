/*
 * Five constants with no fields; ordinal() and values() follow declaration order, Translate first.
 */
package app.transition;

public enum TransitionMode {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
