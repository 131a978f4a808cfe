/*
 * Hands out a LayoutInflater cloned to use this wrapper as its context, creating the clone on
 * first request and caching it, while every other system service comes from the base context. Both
 * constructors register a q3.a_2 observer built around this wrapper on the fragment's lifecycle.
 * The first constructor leaves the base inflater empty so it is fetched later; the second takes it
 * from the caller.
 */
package app.di;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class LayoutInflaterContextWrapper extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater cachedInflater;

    public LayoutInflaterContextWrapper(Context context, Fragment fragment) {
        super(context);
        context.getClass();
        // No inflater is given here, so getSystemService later fetches one from the base context.
        baseInflater = null;

        fragment.getClass();
        q3.a_2 observer = new q3.a_2(this, 4);
        fragment.getLifecycle().a(observer);
    }

    public LayoutInflaterContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater.getContext());
        // These getClass calls throw NullPointerException early if the inflater or its context is
        // null.
        inflater.getClass();
        inflater.getContext().getClass();

        q3.a_2 observer = new q3.a_2(this, 4);
        baseInflater = inflater;

        fragment.getClass();
        fragment.getLifecycle().a(observer);
    }

    @Override
    public final Object getSystemService(String name) {
        boolean isLayoutInflater = "layout_inflater".equals(name);
        Object service;

        if (isLayoutInflater) {
            // The clone is made only once; later requests return the same inflater, bound to this
            // wrapper rather than to the base context.
            if (cachedInflater == null) {
                if (baseInflater == null) {
                    baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
                }
                cachedInflater = baseInflater.cloneInContext(this);
            }
            service = cachedInflater;
        } else {
            // Other services skip the cache and are fetched on every call.
            service = getBaseContext().getSystemService(name);
        }

        return service;
    }
}
