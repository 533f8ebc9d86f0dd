package org.a;

import org.reactivestreams.Subscription;

/**
 * Generic over T, the value type taken by b.
 */
public interface b_2<T> {
    public abstract void a(Throwable throwable);

    public abstract void a(Subscription handle);

    public abstract void b(T value);

    public abstract void s_();
}
