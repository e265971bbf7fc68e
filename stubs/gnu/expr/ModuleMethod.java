// Stand-in for Kawa's gnu.expr.ModuleMethod: one procedure of a module body, named by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    public final ModuleBody module;
    public final int selector;
    private final Object name;

    /** The module's matchN, not numArgs, decides which calls fit. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    /** matchN checks the call, then applyN runs it with the values that matchN stored. */
    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = new CallContext();
        int code = args.length == 0 ? module.match0(this, ctx)
                : args.length == 1 ? module.match1(this, args[0], ctx)
                : args.length == 2 ? module.match2(this, args[0], args[1], ctx)
                : args.length == 4 ? module.match4(this, args[0], args[1], args[2], args[3], ctx) : -1;
        int position = code + 786432; // -786431 refuses argument 1's type, -786430 argument 2's, ...
        if (position > 0 && position <= args.length) throw new WrongType(null, String.valueOf(name), position, args[position - 1]);
        if (code < 0) throw new IllegalArgumentException(name + " takes no " + args.length + " arguments");
        return ctx.pc == 0 ? module.apply0(this) : ctx.pc == 1 ? module.apply1(this, ctx.value1)
                : ctx.pc == 2 ? module.apply2(this, ctx.value1, ctx.value2) : module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
    }
}
