/*
 * Defines one visit method per kind of script node, and a concrete visitor must implement all
 * twenty of them. Each method returns nothing and hands its outcome to the ResultCallback7 passed
 * in, so callers get results through that callback and not through a return value.
 */
package exam.support;

public abstract class NodeVisitor {

  public abstract void visitIf(IfNode ifNode, ResultCallback7 resCb);
  public abstract void visitElse(ElseNode elseNode, ResultCallback7 resCb);
  public abstract void visitFor(ForNode forNode, ResultCallback7 resCb);
  public abstract void visitWhile(WhileNode whileNode, ResultCallback7 resCb);
  public abstract void visitFinal(FinalNode finalNode, ResultCallback7 resCb);
  public abstract void visitSuper(SuperNode superNode, ResultCallback7 resCb);
  public abstract void visitThis(ThisNode thisNode, ResultCallback7 resCb);
  public abstract void visitTry(TryNode tryNode, ResultCallback7 resCb);
  public abstract void visitCatch(ScriptCatchNode catchNode, ResultCallback7 resCb);
  public abstract void visitThrow(ThrowNode throwNode, ResultCallback7 resCb);
  /**
   * Unlike the other visits, a literal arrives as a plain String and not as a node object.
   */
  public abstract void visitLiteral(String literalNode, ResultCallback7 resCb);
  public abstract void visitClass(ClassNode classNode, ResultCallback7 resCb);
  public abstract void visitImport(ImportNode importNode, ResultCallback7 resCb);
  public abstract void visitNative(NativeNode nativeNode, ResultCallback7 resCb);
  public abstract void visitNew(NewNode newNode, ResultCallback7 resCb);
  public abstract void visitReturn(ScriptReturnNode returnNode, ResultCallback7 resCb);
  public abstract void visitPublic(PublicNode publicNode, ResultCallback7 resCb);
  public abstract void visitGoto(GotoNode gotoNode, ResultCallback7 resCb);
  public abstract void visitCase(CaseNode caseNode, ResultCallback7 resCb);
  public abstract void visitBreak(BreakNode breakNode, ResultCallback7 resCb);
}
