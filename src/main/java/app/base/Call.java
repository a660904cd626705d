package app.base;

/**
 * One call that turns an input into a result.
 */
public interface Call<TInput, TResult, TException extends Throwable> {
    TResult execute(TInput input);
}
