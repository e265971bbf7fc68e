// Stand-in for Kawa's gnu.expr.ModuleBody: refuses the selectors that a module leaves to it.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    public Object apply0(ModuleMethod m) throws Throwable { throw unknown(m); }
    public Object apply1(ModuleMethod m, Object arg1) throws Throwable { throw unknown(m); }
    public Object apply2(ModuleMethod m, Object arg1, Object arg2) throws Throwable { throw unknown(m); }
    public Object apply4(ModuleMethod m, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable { throw unknown(m); }
    public int match0(ModuleMethod m, CallContext ctx) { return -1; }
    public int match1(ModuleMethod m, Object arg1, CallContext ctx) { return -1; }
    public int match2(ModuleMethod m, Object arg1, Object arg2, CallContext ctx) { return -1; }
    public int match4(ModuleMethod m, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) { return -1; }

    private static RuntimeException unknown(ModuleMethod m) { return new IllegalArgumentException("no procedure " + m.selector); }
}
