/*
 * Caps a stack trace at maxSize elements by keeping its first and last frames. Traces already
 * within the limit are returned as the same array.
 */
package app.base;

public class StackTraceTrimmer implements StackTraceReducer {
    public final int maxSize;

    public StackTraceTrimmer(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxSize) {
            return stackTrace;
        }

        // With an odd maxSize the head gets the extra frame. For example, maxSize 5 on a 10-frame
        // trace keeps frames 0 to 2 and 8 to 9.
        int tailSize = maxSize / 2;
        int headSize = maxSize - tailSize;

        StackTraceElement[] result = new StackTraceElement[maxSize];

        System.arraycopy(stackTrace, 0, result, 0, headSize);
        System.arraycopy(stackTrace, stackTrace.length - tailSize, result, headSize, tailSize);

        return result;
    }
}
