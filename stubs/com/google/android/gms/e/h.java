/* Stand-in for the Google Play services tasks: each task here is already finished. */
package com.google.android.gms.e;

/** A finished task: e() whether it succeeded, b() its result. */
public class h<T> {
    private final T result;

    public h(T result) {
        this.result = result;
    }

    public boolean e() {
        return result != null;
    }

    public T b() {
        return result;
    }

    public void a(d<T> listener) {
        listener.a(this);
    }

    public void a(f<T> listener) {
        if (e()) {
            listener.a(result);
        }
    }
}
