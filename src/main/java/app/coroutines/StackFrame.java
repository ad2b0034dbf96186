package app.coroutines;

/**
 * One link in a chain of frames. callerFrame gives the frame that called this one.
 */
public interface StackFrame {
	StackFrame callerFrame();
}
