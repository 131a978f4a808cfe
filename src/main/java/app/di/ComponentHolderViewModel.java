/*
 * A view model that holds an activity-retained component and a state holder. When d() runs, it
 * looks the component up as e_2, takes the object from its lifecycleProvider, and calls a() on it.
 */
package app.di;

import androidx.lifecycle.l0_2;

import app.hilt.ActivityRetainedComponentImpl;

import app.ui2.UiHelpers;

import app.hilt.factory.i_2;

import app.di.e_2;

public final class ComponentHolderViewModel extends l0_2 {
    public final ActivityRetainedComponentImpl componentProvider;
    public final Y0.b_2 stateHolder;

    public ComponentHolderViewModel(ActivityRetainedComponentImpl componentProvider, Y0.b_2 stateHolder) {
        this.componentProvider = componentProvider;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void d() {
        ActivityRetainedComponentImpl componentProvider = this.componentProvider;

        // The lookup result is used as an ActivityRetainedComponentImpl, so the component found
        // must be that type or the cast fails.
        e_2 component = (e_2) UiHelpers.findComponent(componentProvider, e_2.class);
        i_2 resourceCleaner = (i_2) ((ActivityRetainedComponentImpl) component).lifecycleProvider.get();

        resourceCleaner.a();
    }
}
