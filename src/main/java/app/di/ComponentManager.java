/*
 * Lazily creates and caches one dependency component for its owner. kind 0 builds an application
 * component from the application held by an A.f_2 owner; kind 1 builds a fragment component on top
 * of the host activity's component. h() uses double-checked locking: a lock-free check, then a
 * second check inside synchronized, so concurrent first calls create only one instance.
 * unwrapContext walks a chain of context wrappers to find an activity.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.hilt.ActivityComponentImpl;
import app.hilt.ApplicationComponentImpl;
import app.hilt.FragmentComponentImpl;

import app.ui2.UiHelpers;

import com.misalio.imageconverter.ImageConverterApplication;

import app.di.g_2;

public final class ComponentManager implements f9.b_2 {
    /**
     * Fixed by the constructor: 0 for an A.f_2 owner and 1 for a Fragment. It picks both the cast
     * applied to owner and the kind of component built.
     */
    public final int kind;
    public final Object lock;
    public final Object owner;
    /**
     * volatile so that a component assigned under the lock is fully visible to threads that read
     * it in the lock-free check.
     */
    public volatile f9.a_2 component;

    public ComponentManager(A.f_2 owner) {
        kind = 0;
        lock = new Object();
        this.owner = owner;
    }

    public ComponentManager(Fragment owner) {
        kind = 1;
        lock = new Object();
        this.owner = owner;
    }

    /**
     * Returns the first Activity in the base-context chain; because Activity is itself a
     * ContextWrapper, the test happens inside the loop. If no Activity is found, the result is the
     * first context that is not a wrapper.
     */
    public static final Context unwrapContext(LayoutInflaterContextWrapper wrapper) {
        Context context;
        Context current = wrapper;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                context = current;
                return context;
            }
            context = current;
            context = ((ContextWrapper) context).getBaseContext();
            current = context;
        }

        return current;
    }

    /**
     * The fragment must be attached, or this throws NullPointerException. Whether the host
     * implements f9.b_2 is handed to Y5.b_2.T together with the host class for the message.
     */
    public FragmentComponentImpl createComponent() {
        Fragment fragment = (Fragment) owner;

        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }

        boolean isManager = fragment.getHost() instanceof f9.b_2;
        Class clazz = fragment.getHost().getClass();
        Y5.b_2.T(isManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", clazz);

        // The new fragment component is built on the host activity's activityComponent, so the
        // host's component must be reachable through UiHelpers.findComponent.
        ActivityComponentImpl hostComponent = (ActivityComponentImpl) (g_2) UiHelpers.findComponent(fragment.getHost(), g_2.class);
        ActivityComponentImpl provider = hostComponent.activityComponent;

        return new FragmentComponentImpl(provider);
    }

    @Override
    public final Object h() {
        switch (kind) {
            case 0: {
                if (component == null) {
                    Object lock = this.lock;
                    synchronized (lock) {
                        // Re-checked under the lock because another thread may have built the
                        // component between the first check and entering synchronized.
                        if (component == null) {
                            A.f_2 owner = (A.f_2) this.owner;
                            Object application = owner.b;

                            I1.b_2 builder = new I1.b_2((ImageConverterApplication) application, 2);
                            component = new ApplicationComponentImpl(builder);
                        }
                    }
                }
                return (ApplicationComponentImpl) component;
            }

            default: {
                if (component == null) {
                    Object lock = this.lock;
                    synchronized (lock) {
                        if (component == null) {
                            component = createComponent();
                        }
                    }
                }
                return (FragmentComponentImpl) component;
            }
        }
    }
}
