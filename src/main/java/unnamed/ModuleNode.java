/*
 * An empty final type with no fields or methods of its own.
 */
package unnamed;

public final class ModuleNode {
}
