/* Stand-in for the Google Play services tasks: each task here is already finished. */
package com.google.android.gms.e;

/** Told when a task finishes. */
public interface d<T> {
    void a(h<T> task);
}
