package tasks;

/** Told when a task succeeded, with its result. */
public interface SuccessListenerB {
    void onSuccess(Object result);
}
