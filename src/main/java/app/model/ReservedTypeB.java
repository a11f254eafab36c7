/*
 * Empty final class that cannot be subclassed and carries no data.
 */
package app.model;

public final class ReservedTypeB {
}
