/*
 * Routes calls on numbered procedures to the methods of one Books form instance held in $main, or
 * to static lambda helpers on Books, by switching on the ModuleMethod selector. Kawa calls each
 * matchN method first to check and store the arguments in the CallContext, then calls the applyN
 * method of the same arity to run the target. Selectors are grouped by arity: one, zero, two and
 * four arguments. Each matchN switch and its applyN pair are meant to list the same selectors, and
 * any selector not listed is handed to ModuleBody's own handling.
 */
package com.cynetro.appdash9.Ethiopian_Textbooks;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Books$frame extends ModuleBody {
    /**
     * Form instance that every instance-method selector calls into; while it is null, those
     * selectors throw NullPointerException, while selectors that call static Books lambdas still
     * work.
     */
    Books $main;

    @Override
    public Object apply1(ModuleMethod m, Object arg1) throws Throwable {
        // The selector number alone picks the target, so renumbering a case here without doing the
        // same in match1 sends the call to a different method.
        switch (m.selector) {
            case 1: return $main.getSimpleName(arg1);
            // A failed cast is rethrown as WrongType carrying the procedure name and argument
            // position 1, so the error names the form-level procedure rather than a Java cast; a
            // null argument passes the cast and reaches onCreate as a null Bundle.
            case 2: {
                        Bundle bundle;
                        try {
                            bundle = (Bundle) arg1;
                        } catch (ClassCastException e) {throw new WrongType(e, "onCreate", 1, arg1);}
                        // Methods with no result return Values.empty instead of Java null, giving
                        // callers the no-values object.
                        $main.onCreate(bundle); return Values.empty;
                    }
            case 3: $main.androidLogForm(arg1); return Values.empty;
            case 5: {
                        Symbol symbol;
                        try {
                            symbol = (Symbol) arg1;
                        } catch (ClassCastException e) {throw new WrongType(e, "lookup-in-form-environment", 1, arg1);}
                        // Selector 5 also appears in apply2; the number of arguments decides which
                        // lookupInFormEnvironment overload runs.
                        return $main.lookupInFormEnvironment(symbol);
                    }
            case 7: {
                        Symbol symbol;
                        try {
                            symbol = (Symbol) arg1;
                        } catch (ClassCastException e) {throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);}
                        // The primitive boolean is boxed to the shared Boolean constants because
                        // apply1 must return an Object.
                        return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                    }
            // Cases without a cast pass the raw Object through, so any type error surfaces only
            // inside the called method.
            case 12: $main.addToFormDoAfterCreation(arg1);return Values.empty;
            case 13: $main.sendError(arg1); return Values.empty;
            case 14: $main.processException(arg1); return Values.empty;
            case 20: return Books.lambda3(arg1);
            case 21: return Books.lambda5(arg1);
            case 58: return $main.Downloader1$ErrorOccurred(arg1);
            case 59: return $main.Downloader1$ProgressChanged(arg1);
            case 62: return $main.Notifier1$AfterChoosing(arg1);
            default:
                // Selectors with no one-argument case here fall through to ModuleBody.
                return super.apply1(m, arg1);
        }
    }

    @Override
    public int match1(ModuleMethod m, Object arg1, CallContext ctx) {
        switch (m.selector) {
            case 1: ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;
            case 2: if (!(arg1 instanceof Books)) { return -786431; } else {ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;}
            case 3: ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;
            // instanceof is false for null, so here a null symbol is refused, whereas a direct
            // apply1 call with null would pass the cast in apply1.
            case 5: if (!(arg1 instanceof Symbol)) { return -786431; } else {ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;}
            case 7: if (!(arg1 instanceof Symbol)) { return -786431; } else {ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;}
            // Unchecked cases accept any value, including null.
            case 12: ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;
            case 13: ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;
            case 14: if (!(arg1 instanceof Books)) { return -786431; } else {ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;}
            case 20: ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;
            case 21: ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;
            case 58: ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;
            case 59: ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;
            case 62: ctx.value1 = arg1; ctx.proc = m; ctx.pc = 1; return 0;
            default:
                return super.match1(m, arg1, ctx);
        }
    }

    @Override
    public Object apply0(ModuleMethod m) throws Throwable {
        switch (m.selector) {
            case 18: return Books.lambda2();
            // $define returns nothing, so the empty-values object stands in as the result.
            case 19: $main.$define(); return Values.empty;
            case 22: return Books.lambda4();
            case 23: return Books.lambda6();
            case 24: return Books.lambda7();
            case 25: return Books.lambda9();
            case 26: return Books.lambda8();
            case 27: return Books.lambda10();
            case 28: return Books.lambda11();
            case 29: return Books.lambda12();
            case 30: return Books.lambda13();
            case 31: return Books.lambda14();
            case 32: return Books.lambda15();
            case 33: return Books.lambda16();
            case 34: return Books.lambda17();
            case 35: return Books.lambda18();
            case 36: return $main.Books$Initialize();
            case 37: return Books.lambda19();
            case 38: return Books.lambda20();
            case 39: return Books.lambda21();
            case 40: return Books.lambda22();
            case 41: return Books.lambda23();
            case 42: return Books.lambda24();
            case 43: return Books.lambda25();
            case 44: return Books.lambda26();
            case 45: return Books.lambda27();
            case 46: return Books.lambda28();
            case 47: return Books.lambda29();
            case 48: return Books.lambda30();
            case 49: return Books.lambda31();
            case 50: return Books.lambda32();
            case 51: return Books.lambda33();
            case 52: return Books.lambda34();
            case 53: return Books.lambda35();
            case 54: return Books.lambda36();
            case 55: return $main.List_View1$AfterPicking();
            case 56: return Books.lambda37();
            case 57: return Books.lambda38();
            case 61: return $main.Downloader1$DownloadCompleted();
            case 63: return $main.compiling_countdown$CountDown_Finish();
            case 64: return Books.lambda39();
            case 65: return Books.lambda40();
            case 67: return $main.opening_countdown$CountDown_Finish();
            case 68: return $main.Admob_Interstitial1$AdLoaded();
            default:
                // Selectors missing from this switch, such as 58 to 60, 62 and 66, fall to
                // ModuleBody.
                return super.apply0(m);
        }
    }

    @Override
    public int match0(ModuleMethod m, CallContext ctx) {
        switch (m.selector) {
            case 18: ctx.proc = m; ctx.pc = 0; return 0;
            case 19: ctx.proc = m; ctx.pc = 0; return 0;
            case 22: ctx.proc = m; ctx.pc = 0; return 0;
            case 23: ctx.proc = m; ctx.pc = 0; return 0;
            case 24: ctx.proc = m; ctx.pc = 0; return 0;
            case 25: ctx.proc = m; ctx.pc = 0; return 0;
            case 26: ctx.proc = m; ctx.pc = 0; return 0;
            case 27: ctx.proc = m; ctx.pc = 0; return 0;
            case 28: ctx.proc = m; ctx.pc = 0; return 0;
            case 29: ctx.proc = m; ctx.pc = 0; return 0;
            case 30: ctx.proc = m; ctx.pc = 0; return 0;
            case 31: ctx.proc = m; ctx.pc = 0; return 0;
            case 32: ctx.proc = m; ctx.pc = 0; return 0;
            case 33: ctx.proc = m; ctx.pc = 0; return 0;
            case 34: ctx.proc = m; ctx.pc = 0; return 0;
            case 35: ctx.proc = m; ctx.pc = 0; return 0;
            case 36: ctx.proc = m; ctx.pc = 0; return 0;
            case 37: ctx.proc = m; ctx.pc = 0; return 0;
            case 38: ctx.proc = m; ctx.pc = 0; return 0;
            case 39: ctx.proc = m; ctx.pc = 0; return 0;
            case 40: ctx.proc = m; ctx.pc = 0; return 0;
            case 41: ctx.proc = m; ctx.pc = 0; return 0;
            case 42: ctx.proc = m; ctx.pc = 0; return 0;
            case 43: ctx.proc = m; ctx.pc = 0; return 0;
            case 44: ctx.proc = m; ctx.pc = 0; return 0;
            case 45: ctx.proc = m; ctx.pc = 0; return 0;
            case 46: ctx.proc = m; ctx.pc = 0; return 0;
            case 47: ctx.proc = m; ctx.pc = 0; return 0;
            case 48: ctx.proc = m; ctx.pc = 0; return 0;
            case 49: ctx.proc = m; ctx.pc = 0; return 0;
            case 50: ctx.proc = m; ctx.pc = 0; return 0;
            case 51: ctx.proc = m; ctx.pc = 0; return 0;
            case 52: ctx.proc = m; ctx.pc = 0; return 0;
            case 53: ctx.proc = m; ctx.pc = 0; return 0;
            case 54: ctx.proc = m; ctx.pc = 0; return 0;
            case 55: ctx.proc = m; ctx.pc = 0; return 0;
            case 56: ctx.proc = m; ctx.pc = 0; return 0;
            case 57: ctx.proc = m; ctx.pc = 0; return 0;
            case 61: ctx.proc = m; ctx.pc = 0; return 0;
            case 63: ctx.proc = m; ctx.pc = 0; return 0;
            case 64: ctx.proc = m; ctx.pc = 0; return 0;
            case 65: ctx.proc = m; ctx.pc = 0; return 0;
            case 67: ctx.proc = m; ctx.pc = 0; return 0;
            case 68: ctx.proc = m; ctx.pc = 0; return 0;
            default:
                return super.match0(m, ctx);
        }
    }

    @Override
    public Object apply2(ModuleMethod m, Object arg1, Object arg2) throws Throwable {
        switch (m.selector) {
            case 4: {
                        Symbol symbol;
                        try {
                            symbol = (Symbol) arg1;
                        } catch (ClassCastException e) {throw new WrongType(e, "add-to-form-environment", 1, arg1);}
                        // Adding returns nothing, so the caller gets Values.empty.
                        $main.addToFormEnvironment(symbol, arg2); return Values.empty;
                    }
            case 5: {
                        Symbol symbol;
                        try {
                            symbol = (Symbol) arg1;
                        } catch (ClassCastException e) {throw new WrongType(e, "lookup-in-form-environment", 1, arg1);}
                        // Unlike the one-argument form in apply1, this passes arg2 on as a second
                        // value to the lookup.
                        return $main.lookupInFormEnvironment(symbol, arg2);
                    }
            case 8: {
                        Symbol symbol;
                        try {
                            symbol = (Symbol) arg1;
                        } catch (ClassCastException e) {throw new WrongType(e, "add-to-global-var-environment", 1, arg1);}
                        $main.addToGlobalVarEnvironment(symbol, arg2); return Values.empty;
                    }
            // Cases 9, 11 and 17 pass both arguments through uncast.
            case 9: $main.addToEvents(arg1, arg2); return Values.empty;
            case 11: $main.addToGlobalVars(arg1, arg2); return Values.empty;
            case 17: return $main.lookupHandler(arg1, arg2);
            case 60: return $main.Downloader1$ProgressChangedBytes(arg1, arg2);
            case 66: return $main.Firebase_Database1$GotValue(arg1, arg2);
            default:
                // Any other selector goes to ModuleBody's two-argument handling.
                return super.apply2(m, arg1, arg2);
        }
    }

    @Override
    public int match2(ModuleMethod m, Object arg1, Object arg2, CallContext ctx) {
        switch (m.selector) {
            case 4: if (!(arg1 instanceof Symbol)) { return -786431; } else {ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = m; ctx.pc = 2; return 0;}
            case 5: if (!(arg1 instanceof Symbol)) { return -786431; } else {ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = m; ctx.pc = 2; return 0;}
            case 8: if (!(arg1 instanceof Symbol)) { return -786431; } else {ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = m; ctx.pc = 2; return 0;}
            case 9: ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = m; ctx.pc = 2; return 0;
            case 11: ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = m; ctx.pc = 2; return 0;
            case 17: ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = m; ctx.pc = 2; return 0;
            case 60: ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = m; ctx.pc = 2; return 0;
            case 66: ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = m; ctx.pc = 2; return 0;
            default:
                return super.match2(m, arg1, arg2, ctx);
        }
    }

    @Override
    public Object apply4(ModuleMethod m, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (m.selector) {
            case 10: $main.addToComponents(arg1, arg2, arg3, arg4); return Values.empty;
            // Each of the four casts reports its own argument position, 1 to 4, under the name
            // dispatchEvent, and the boolean result is boxed as in apply1.
            case 15: {
                         Component component;
                         try {
                             component = (Component) arg1;
                         } catch (ClassCastException e) {throw new WrongType(e, "dispatchEvent", 1, arg1);}
                         String componentName;
                         try {
                             componentName = (String) arg2;
                         } catch (ClassCastException e) {throw new WrongType(e, "dispatchEvent", 2, arg2);}
                         String eventName;
                         try {
                             eventName = (String) arg3;
                         } catch (ClassCastException e) {throw new WrongType(e, "dispatchEvent", 3, arg3);}
                         Object[] args;
                         try {
                             args = (Object[]) arg4;
                         } catch (ClassCastException e) {throw new WrongType(e, "dispatchEvent", 4, arg4);}
                         // The boxed result is one of the two shared Boolean constants, so callers
                         // may compare it by reference.
                         return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                     }
            // Here arg3 is not cast; it is read as a flag in the call below, and positions 1, 2
            // and 4 report under the name dispatchGenericEvent.
            case 16: {
                         Component component;
                         try {
                             component = (Component) arg1;
                         } catch (ClassCastException e) {throw new WrongType(e, "dispatchGenericEvent", 1, arg1);}
                         String eventName;
                         try {
                             eventName = (String) arg2;
                         } catch (ClassCastException e) {throw new WrongType(e, "dispatchGenericEvent", 2, arg2);}
                         Object[] args;
                         try {
                             args = (Object[]) arg4;
                         } catch (ClassCastException e) {throw new WrongType(e, "dispatchGenericEvent", 4, arg4);}
                         // The flag is false only when arg3 is the Boolean.FALSE reference itself;
                         // null, Boolean.TRUE or a string such as "no" all give true, and the
                         // comparison is by reference, not by equals.
                         $main.dispatchGenericEvent(component, eventName, arg3 != Boolean.FALSE, args); return Values.empty;
                     }
            default:
                // Other selectors go to ModuleBody's four-argument handling.
                return super.apply4(m, arg1, arg2, arg3, arg4);
        }
    }

    @Override
    public int match4(ModuleMethod m, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (m.selector) {
            // Selector 10 accepts any four values without checks.
            case 10: ctx.value1 = arg1; ctx.value2 = arg2; ctx.value3 = arg3; ctx.value4 = arg4; ctx.proc = m; ctx.pc = 4; return 0;
            case 15: if (!(arg1 instanceof Books)) { return -786431; } else {ctx.value1 = arg1; if (!(arg2 instanceof Component)) { return -786430; } else {ctx.value2 = arg2; if (!(arg3 instanceof String)) { return -786429; } else {ctx.value3 = arg3; if (!(arg4 instanceof String)) { return -786428; } else {ctx.value4 = arg4; ctx.proc = m; ctx.pc = 4; return 0;}}}}
            case 16: if (!(arg1 instanceof Books)) { return -786431; } else {ctx.value1 = arg1; if (!(arg2 instanceof Component)) { return -786430; } else {ctx.value2 = arg2; if (!(arg3 instanceof String)) { return -786429; } else {ctx.value3 = arg3; ctx.value4 = arg4; ctx.proc = m; ctx.pc = 4; return 0;}}}
            default:
                // Unlisted selectors are matched by ModuleBody.
                return super.match4(m, arg1, arg2, arg3, arg4, ctx);
        }
    }
}
