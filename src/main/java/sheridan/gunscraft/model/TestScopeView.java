/*
 * Declares an empty class with no fields or methods.
 */
package sheridan.gunscraft.model;

public class TestScopeView {
}
