/*
 * Creates view models through b(modelClass, extras), in one of two modes chosen by kind. With kind
 * 0, args must be a ViewModelComponentBuilderImpl: a fresh view model component is built and the
 * requested class name is looked up among six registered providers. The result then comes either
 * from that provider or from a creation callback in extras fed an assisted factory, never both,
 * and a Closeable tied to a new i_2 is attached to it. Any other kind expects a Context in args
 * and returns a d9.d_2 built from the application's singleton component.
 */
package app.hilt.factory

import E0.k
import T5.u_2
import Y2.c_2
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.f0_2
import androidx.lifecycle.n0_2
import builders.ViewModelComponentBuilderImpl
import app.hilt.factory.f_2
import app.hilt.factory.g_2
import app.hilt.factory.i_2
import components.ActivityRetainedComponentImpl
import components.SingletonComponentImpl
import components.ViewModelComponentImpl
import functions.SingleArgFunction
import java.io.Closeable

/**
 * args is read as a different type for each kind, so the two must be set together.
 */
class HiltViewModelFactory(@JvmField val args: Any?, @JvmField val kind: Int) : n0_2 {

    override fun b(modelClass: Class<*>, extras: c_2): ViewModel {
        when (kind) {
            0 -> {
                // A new i_2 is made per call, and its a() is run by the Closeable registered
                // below.
                val lifecycle = i_2()
                val builder = args as ViewModelComponentBuilderImpl
                f0_2.e(extras)
                val component = ViewModelComponentImpl(
                    builder.singletonComponent as SingletonComponentImpl,
                    builder.activityRetainedComponent as ActivityRetainedComponentImpl
                )
                val viewModelComponent = app.ui2.UiHelpers.findComponent(component, f_2::class.java) as ViewModelComponentImpl

                // Providers keyed by the view model class name
                R.e_2.n(6, "expectedSize")
                val providers = k(6)
                providers.n("U7.h", viewModelComponent.u7hProvider)
                providers.n("Z7.y", viewModelComponent.z7yProvider)
                providers.n("e8.r", viewModelComponent.e8rProvider)
                providers.n("k8.m", viewModelComponent.k8mProvider)
                providers.n("y8.r", viewModelComponent.y8rProvider)
                providers.n("p8.l", viewModelComponent.p8lProvider)
                // A class name outside the six keys yields a null provider, which is an error
                // unless an assisted factory exists.
                val provider = providers.e().get(modelClass.name) as i9.a_2?

                val callbackKey = g_2.d
                // The callback in extras is optional, but a value under g_2.d that is not a
                // SingleArgFunction makes this cast fail.
                val creationCallback = extras.a.get(callbackKey) as SingleArgFunction?
                app.ui2.UiHelpers.findComponent(component, f_2::class.java) as f_2
                val assistedFactory = u_2.g.get(modelClass)

                val viewModel: ViewModel
                // Exactly one source must be present. With no assisted factory, the class needs a
                // provider and no callback; with an assisted factory, it needs a callback and no
                // provider. For example, y8.r with a registered provider and no assisted factory
                // is built by provider.get().
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }

                // Clears the retained lifecycle together with the view model
                val closeable = Closeable { lifecycle.a() }
                // If viewModel.a is null, the closeable is not registered anywhere.
                val closeables = viewModel.a
                if (closeables != null) {
                    // When d is set, the closeable goes straight to a3.c_2.a instead of being
                    // queued; otherwise it is added to c while holding the lock on a.
                    if (closeables.d) {
                        a3.c_2.a(closeable)
                    } else {
                        synchronized(closeables.a) {
                            closeables.c.add(closeable)
                        }
                    }
                }
                return viewModel
            }
            else -> {
                // Any kind other than 0 lands here. The result is built the same way whatever
                // modelClass is, and each call makes a new ActivityRetainedComponentImpl.
                val savedStateHolder = Y0.b_2(8, false)
                savedStateHolder.b = extras

                val context = args as Context

                val singletonComponent = (app.ui2.UiHelpers.findComponent(
                    ia.d_2.F(context.applicationContext),
                    d9.c_2::class.java
                ) as SingletonComponentImpl).singletonComponent
                val retainedComponent = ActivityRetainedComponentImpl(singletonComponent)

                return d9.d_2(retainedComponent, savedStateHolder)
            }
        }
    }
}
