/*
 * Tests two Rhino Script classes, the default-package ScriptMain and com.velnovio.ScriptMain,
 * through main, exec, error handling and the source text Rhino rebuilds for the script and its
 * function. setUp redirects System.out into a buffer and enters a Context; tearDown exits that
 * Context and restores the stream. printed() drains the buffer, so each assertion sees only the
 * output since the previous check.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.tools.shell.Global;

public class ScriptMainTest
{
	/**
	 * Captured at construction so tearDown can put the real stream back.
	 */
	private final PrintStream systemOut = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Context cx;

	@Before
	public void setUp()
	{
		// Autoflush pushes each println into the buffer before printed() reads it.
		System.setOut(new PrintStream(out, true));
		// Binds a Context to this thread; it must be paired with the Context.exit in tearDown.
		cx = Context.enter();
	}

	@After
	public void tearDown()
	{
		Context.exit();
		System.setOut(systemOut);
	}

	private static Script[] scripts()
	{
		return new Script[] { new ScriptMain(), new com.velnovio.ScriptMain() };
	}

	private String printed()
	{
		String text = out.toString();
		// Resetting lets exec and the later hello() call each be compared against exactly one
		// "hello" line.
		out.reset();
		return text;
	}

	@Test
	public void mainPrintsHello()
	{
		ScriptMain.main(new String[0]);
		assertEquals("hello" + System.lineSeparator(), printed());
		com.velnovio.ScriptMain.main(new String[] { "one", "two" });
		assertEquals("hello" + System.lineSeparator(), printed());
	}

	@Test
	public void execDefinesHelloInHostScope()
	{
		for (Script script : scripts()) {
			// Global provides the shell's print function, which the scripts need at run time.
			Scriptable scope = new Global(cx);
			script.exec(cx, scope);
			assertEquals("hello" + System.lineSeparator(), printed());
			// A length of 0 means hello declares no parameters.
			assertEquals("function hello 0", cx.evaluateString(scope,
					"typeof hello + ' ' + hello.name + ' ' + hello.length", "test", 1, null));
			cx.evaluateString(scope, "hello()", "test", 1, null);
			assertEquals("hello" + System.lineSeparator(), printed());
		}
	}

	@Test
	public void execWithoutPrintIsRefused()
	{
		for (Script script : scripts()) {
			try {
				// initStandardObjects gives no print, so the script's call to it must fail with a
				// ReferenceError naming print.
				script.exec(cx, cx.initStandardObjects());
				fail("exec without print must throw");
			} catch (EcmaError e) {
				assertEquals("ReferenceError", e.getName());
				assertTrue(e.getMessage(), e.getMessage().contains("\"print\""));
			}
		}
	}

	@Test
	public void decompilesScriptAndHello()
	{
		for (Script script : scripts()) {
			Scriptable scope = new Global(cx);
			script.exec(cx, scope);
			assertEquals("\nfunction hello() {\n    print(\"hello\");\n}\nhello();\n\n",
					cx.decompileScript(script, 0));
			assertEquals("\nfunction hello() {\n    print(\"hello\");\n}\n",
					cx.evaluateString(scope, "hello.toString()", "test", 1, null));
		}
	}
}
