/* Stand-in for the Google Play services tasks: each task here is already finished. */
package com.google.android.gms.e;

/** Told of a task's result when it succeeds. */
public interface f<T> {
    void a(T result);
}
