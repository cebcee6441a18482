package com.velnovio;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class ScriptMain extends NativeFunction implements Script {

    private int _id;

    public ScriptMain() {
        _id = 0;
    }

    public ScriptMain(Scriptable scriptable, Context context, int i) {
        _id = i;
        init(context, scriptable);
    }

    public static void main(String[] args) {
        OptRuntime.main(new ScriptMain(), args);
    }

    public final Object exec(Context context, Scriptable scriptable) {
        return call(context, scriptable, scriptable, null);
    }

    public final Object call(Context context, Scriptable scriptable, Scriptable scriptable1, Object[] args) {
        if (!ScriptRuntime.hasTopCall(context)) {
            return ScriptRuntime.doTopCall(this, context, scriptable, scriptable1, args, false);
        }
        switch (_id) {
        default:
            return runScript(this, context, scriptable, scriptable1, args);
        case 1:
            return runHello(this, context, scriptable, scriptable1, args);
        }
    }

    public int getLanguageVersion() {
        return 0;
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


    private static Object runScript(ScriptMain thisFunctionByteCode, Context context, Scriptable scriptable, Scriptable scriptable1, Object[] args) {
        ScriptRuntime.initScript(thisFunctionByteCode, scriptable1, context, scriptable, false);
        OptRuntime.initFunction(
            new ScriptMain(scriptable, context, 1), 
            1, scriptable, context);
        return OptRuntime.callName0(
            "hello", 
            context, scriptable);
    }

    private static Object runHello(ScriptMain thisFunctionByteCode, Context context, Scriptable scriptable, Scriptable scriptable1, Object[] args) {
        scriptable = thisFunctionByteCode.getParentScope();
        OptRuntime.callName(
            new Object[] {
"hello"
            }, 
            "print", context, scriptable);
        return Undefined.instance;
    }

    private final void init(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

}
