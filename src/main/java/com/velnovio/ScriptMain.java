package com.velnovio;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.ast.FunctionNode;
import org.mozilla.javascript.optimizer.OptRuntime;

public class ScriptMain extends NativeFunction implements Script {

    private int _id;

    public ScriptMain() {
        _id = 0;
    }

    public ScriptMain(Scriptable scope, Context context, int id) {
        _id = id;
        init(context, scope);
    }

    public static void main(String[] args) {
        OptRuntime.main(new ScriptMain(), args);
    }

    public final Object exec(Context context, Scriptable scope) {
        return call(context, scope, scope, null);
    }

    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        if (!ScriptRuntime.hasTopCall(context)) {
            return ScriptRuntime.doTopCall(this, context, scope, thisObj, args, false);
        }
        switch (_id) {
        default:
            return runScript(this, context, scope, thisObj, args);
        case 1:
            return runHello(this, context, scope, thisObj, args);
        }
    }

    public int getLanguageVersion() {
        return Context.VERSION_DEFAULT;
    }

    public String getFunctionName() {
        switch (_id) {
        case 0:
            return "";
        case 1:
            return "hello";
        }
        return "";
    }

    public int getParamCount() {
        switch (_id) {
        case 0:
            return 0;
        case 1:
            return 0;
        }
        return 0;
    }

    public int getParamAndVarCount() {
        switch (_id) {
        default:
            return 1;
        case 1:
            return 0;
        }
    }

    public String getParamOrVarName(int index) {
        switch (_id) {
        default:
            return "hello";
        case 1:
            return null;
        }
    }

    public String getEncodedSource() {
        switch (_id) {
        default:
            return "\u008cq\u0001'\u0005helloZ[X\u0001'\u0005printZ)\u0005hello[U\u0001Y\u00af\u0001'\u0005helloZ[U\u0001" .substring(0,46);
        case 1:
            return "\u008cq\u0001'\u0005helloZ[X\u0001'\u0005printZ)\u0005hello[U\u0001Y\u00af\u0001'\u0005helloZ[U\u0001" .substring(1,33);
        }
    }

    public boolean getParamOrVarConst(int index) {
        switch (_id) {
        case 0:
            return false;
        case 1:
            return false;
        }
        return false;
    }


    private static Object runScript(ScriptMain function, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        ScriptRuntime.initScript(function, thisObj, context, scope, false);
        OptRuntime.initFunction(
            new ScriptMain(scope, context, 1), 
            FunctionNode.FUNCTION_STATEMENT, scope, context);
        return OptRuntime.callName0(
            "hello", 
            context, scope);
    }

    private static Object runHello(ScriptMain function, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        scope = function.getParentScope();
        OptRuntime.callName(
            new Object[] {
"hello"
            }, 
            "print", context, scope);
        return Undefined.instance;
    }

    private final void init(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

}
