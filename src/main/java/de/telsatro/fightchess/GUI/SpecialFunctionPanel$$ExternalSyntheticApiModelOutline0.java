/*
 * Declares an empty final class with no fields or methods.
 */
package de.telsatro.fightchess.GUI;

public final class SpecialFunctionPanel$$ExternalSyntheticApiModelOutline0 {}
