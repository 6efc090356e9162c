/*
 * Declares a visitor with thirteen visit overloads, one per node type, each taking a
 * caller-supplied data object and returning an Object, so a traversal can pass context through and
 * produce a value per node.
 */
package unnamed;

public interface ValueVisitor {
    Object visit(LeafNode node, Object data);
    Object visit(NamedNode node, Object data);
    Object visit(TypeNode node, Object data);
    Object visit(WriteNode node, Object data);
    Object visit(FunctionNode node, Object data);
    Object visit(FieldNode node, Object data);
    Object visit(LocalNode node, Object data);
    Object visit(BlockNode node, Object data);
    Object visit(ScopeNode node, Object data);
    Object visit(ModuleNode node, Object data);
    Object visit(DeclarationNode node, Object data);
    Object visit(ConstructorNode node, Object data);
    Object visit(ReadNode node, Object data);
}
