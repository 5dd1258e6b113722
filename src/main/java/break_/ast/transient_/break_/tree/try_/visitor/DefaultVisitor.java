package break_.ast.transient_.break_.tree.try_.visitor;

import language.ast.model.syntax.tree.node.BreakStatement;
import language.ast.model.syntax.tree.node.CaseStatement;
import language.ast.model.syntax.tree.node.CatchClause;
import language.ast.model.syntax.tree.node.ClassDeclaration;
import language.ast.model.syntax.tree.node.ConstStatement;
import language.ast.model.syntax.tree.node.ElseClause;
import language.ast.model.syntax.tree.node.FinallyClause;
import language.ast.model.syntax.tree.node.GotoStatement;
import language.ast.model.syntax.tree.node.ImportDeclaration;
import language.ast.model.syntax.tree.node.NewExpression;
import language.ast.model.syntax.tree.node.SuperExpression;
import language.ast.model.syntax.tree.node.ThisExpression;
import language.ast.model.syntax.tree.node.ThrowStatement;
import language.ast.model.syntax.tree.node.TryStatement;
import language.ast.model.syntax.tree.node.Visitor;
import language.ast.model.syntax.tree.node.WhileStatement;

/**
 * Visitor whose methods delegate to the visit method of the node's more
 * general type, ending in {@link #visitWhile}, which returns {@code null}.
 */
public class DefaultVisitor<R, D>
    implements Visitor<R, D>
{
    @Override
    public R
    visitBreak( BreakStatement breakStatement
              , D              arg
              )
    {
        // This compiles only because BreakStatement is a ClassDeclaration. The call dispatches
        // virtually, so a subclass's visitClass sees break statements. The path is Break to Class
        // to While.
        return this.visitClass( breakStatement, arg );
    }

    @Override
    public R
    visitCase( CaseStatement caseStatement
             , D             arg
             )
    {
        return this.visitImport( caseStatement, arg );
    }

    @Override
    public R
    visitCatch( CatchClause catchClause
              , D           arg        
              )
    {
        return visitWhile( catchClause, arg );
    }

    /**
     * Break, Const and Goto nodes also reach this method, so overriding it covers all four types
     * unless a subclass overrides theirs.
     */
    @Override
    public R
    visitClass( ClassDeclaration classDeclaration
              , D                arg               
              )
    {
        return visitWhile( classDeclaration, arg );
    }

    @Override
    public R
    visitConst( ConstStatement constStatement
              , D              arg            
              )
    {
        return visitClass( constStatement, arg );
    }

    @Override
    public R
    visitElse( ElseClause elseClause
             , D          arg      
             )
    {
        return visitWhile( elseClause, arg );
    }

    @Override
    public R
    visitFinal( FinallyClause finallyClause
              , D             arg         
              )
    {
        return visitWhile( finallyClause, arg );
    }

    @Override
    public R
    visitGoto( GotoStatement gotoStatement
             , D             arg         
             )
    {
        return visitClass( gotoStatement, arg );
    }

    /**
     * Case and This nodes pass through here on their way to visitWhile, so an override here
     * applies to them too.
     */
    public R
    visitImport( ImportDeclaration importDeclaration
               , D                 arg              
               )
    {
        return this.visitWhile( importDeclaration, arg );
    }

    @Override
    public R
    visitNew( NewExpression newExpression
            , D             arg         
            )
    {
        return this.visitWhile( newExpression, arg );
    }

    @Override
    public R
    visitSuper( SuperExpression superExpression
              , D               arg           
              )
    {
        return this.visitWhile( superExpression, arg );
    }

    @Override
    public R
    visitThis( ThisExpression thisExpression
             , D              arg          
             )
    {
        // ThisExpression must be an ImportDeclaration for this call to compile. The path is This
        // to Import to While.
        return this.visitImport( thisExpression, arg );
    }

    @Override
    public R
    visitThrow( ThrowStatement throwStatement
              , D              arg           
              )
    {
        return this.visitWhile( throwStatement, arg );
    }

    @Override
    public R
    visitTry( TryStatement tryStatement
            , D            arg         
            )
    {
        return this.visitWhile( tryStatement, arg );
    }

    public R
    visitWhile( WhileStatement whileStatement
              , D              arg           
              )
    {
        // Every chain of delegation ends here, so a node type whose method no subclass overrides
        // yields null. Overriding this one method changes the result for all of them at once.
        return null;
    }
}
