import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.ast.FunctionNode;
import org.mozilla.javascript.optimizer.OptRuntime;

public class ScriptMain extends NativeFunction implements Script
{	

	private int _id;

	public static void main(String args[])
	{	
		OptRuntime.main(new ScriptMain(), args);
	}

	public ScriptMain()
	{
		_id = 0;
	}	


	public ScriptMain(Scriptable scope, Context cx, int id)
	{
		_id = id;
		init(cx, scope);
	}

	public final Object exec(Context cx, Scriptable scope)
	{
		return call(cx, scope, scope, null);
	}

	public int getLanguageVersion()
	{
		return Context.VERSION_DEFAULT;
	}

	public String getFunctionName()
	{
		switch (_id) {
		case 0: return "";
		case 1: return "hello"; // function
		}
		return "";
	}

	public int getParamCount()
	{
		switch (_id) {
		case 0: return 0;
		case 1: return 0;
		}
		return 0;
	}

	public int getParamAndVarCount()
	{
		switch (_id) {
		default: return 1;
		case 1: return 0;
		}
	}

	public String getParamOrVarName(int index)
	{
		switch (_id) {
		default: return "hello"; // variable
		case 1: return null; 
		}
	}

	public boolean getParamOrVarConst(int index)
	{
		switch (_id) {
		case 0: return false;
		case 1: return false;
		}
		return false;
	}


	public String getEncodedSource()
	{
		switch (_id) {
		default: return 
			"\u008cq\u0001'\u0005helloZ[X\u0001'\u0005printZ)\u0005hello[U\u0001Y\u00af\u0001'\u0005helloZ[U\u0001"
			.substring(0, 46);

		case 1: return 
			"\u008cq\u0001'\u0005helloZ[X\u0001'\u0005printZ)\u0005hello[U\u0001Y\u00af\u0001'\u0005helloZ[U\u0001"
			.substring(1, 33);
		}
	}

	public final Object call(Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args)
	{
		if (!ScriptRuntime.hasTopCall(cx)) {
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args,
					 false);
		}

		switch (_id) {
		default: return ScriptMain.runScript(this, cx, scope, thisObj, args);
		case 1: return ScriptMain.runHello(this, cx, scope, thisObj, args);
		}
	}

	private static Object runScript(ScriptMain function, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args)
	{
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		OptRuntime.initFunction( new ScriptMain(scope, cx, 1), FunctionNode.FUNCTION_STATEMENT, scope, cx);
		
		return OptRuntime.callName0("hello", cx, scope);
	
	}

	private static Object runHello(ScriptMain function, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args)
	{		
		Scriptable execScope = function.getParentScope();
		
		OptRuntime.callName(new Object[] {"hello"}, 
												"print", cx, execScope);
		return Undefined.instance;
	}

	private final void init(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}
	
}
