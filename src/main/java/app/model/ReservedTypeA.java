/*
 * Empty final class; it declares no fields, methods or state.
 */
package app.model;

public final class ReservedTypeA {
}
