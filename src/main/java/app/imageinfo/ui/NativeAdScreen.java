/*
 * One class with two unrelated bodies, selected by kind and so by which constructor ran. Kind 0
 * pads the modifier and wraps ScreenContent, built from a string, two w9.c_2 handlers, an
 * ImageEntry and three w9.a_2 callbacks, in b0_2.b with shape z0.e_2.a(36). Kind 1 builds an
 * ActionLambda and a SaveImageAction from a scope, a Context, a GalleryViewModel, a d3.C_2 and
 * four d0_2 values, and passes both to u2.e_2.a. The eight Object fields hold different types per
 * kind, so invoke's casts only hold for values from the matching constructor.
 */
package app.imageinfo.ui;

import G0.b0_2;

import J0.d0_2;

import app.ui.actions.ActionLambda;
import android.content.Context;
import entries.ImageEntry;
import app.gallery2.GalleryViewModel;
import app.convert.SaveImageAction;

public final class NativeAdScreen implements w9.e_2 {
    public final int kind;
    public final Object modifier;
    public final Object text;
    public final Object onClick;
    public final Object onLongClick;
    public final Object state;
    public final Object onPrimary;
    public final Object onSecondary;
    public final Object context;

    /**
     * Sets kind 1. The fields act as slots here: modifier keeps the scope, text the Context,
     * onClick the GalleryViewModel, onPrimary the d3.C_2, and the other four the d0_2 values.
     */
    public NativeAdScreen(d0_2 settingsViewModel, d0_2 settingsViewModel2, d0_2 onBuyCredits, d0_2 onClickGdpr, M9.c_2 scope, Context context, d3.C_2 navController, GalleryViewModel viewModel) {
        this.kind = 1;
        this.modifier = scope;
        this.text = context;
        this.onClick = viewModel;
        this.onLongClick = settingsViewModel;
        this.state = settingsViewModel2;
        this.onPrimary = navController;
        this.onSecondary = onBuyCredits;
        this.context = onClickGdpr;
    }

    /**
     * Sets kind 0. onLongClick stores registerNativeView, state stores onLongClick, and context
     * stores the ImageEntry, so field names do not track parameter names.
     */
    public NativeAdScreen(V0.p_2 heading, String subtitle, w9.c_2 onClick, w9.a_2 onLongClick, ImageEntry nativeAd, w9.c_2 registerNativeView, w9.a_2 onPrimaryAction, w9.a_2 onSecondaryAction) {
        this.kind = 0;
        this.modifier = heading;
        this.text = subtitle;
        this.onClick = onClick;
        this.state = onLongClick;
        this.context = nativeAd;
        this.onLongClick = registerNativeView;
        this.onPrimary = onPrimaryAction;
        this.onSecondary = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                int changed = ((Number) changedObject).intValue();
                J0.q_2 composer = (J0.q_2) composerObject;
                // Draws unless changed & 0xb is 2 and D() is true. Example: changed 10 gives 10 &
                // 0xb = 10, so it always draws.
                if ((changed & 0xb) != 2 || !composer.D()) {
                    z0.d_2 shape = z0.e_2.a(36);
                    V0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i((V0.p_2) this.modifier, 16, 0.0F, 2);
                    w9.a_2 primary = (w9.a_2) this.onPrimary;
                    w9.a_2 secondary = (w9.a_2) this.onSecondary;
                    String text = (String) this.text;
                    w9.c_2 clickHandler = (w9.c_2) this.onClick;
                    w9.a_2 stateAction = (w9.a_2) this.state;
                    ImageEntry entry = (ImageEntry) this.context;
                    w9.c_2 longClickHandler = (w9.c_2) this.onLongClick;
                    // ScreenContent takes text, clickHandler, stateAction, entry,
                    // longClickHandler, primary, secondary in that order. -748941377 is the key
                    // for R0.f_2.b.
                    b0_2.b(paddedModifier, shape, null, null, null, R0.f_2.b(-748941377, new ScreenContent(text, clickHandler, stateAction, entry, longClickHandler, primary, secondary), composer), composer, 196608);
                } else {
                    composer.S();
                }
                return j9.A_2.a;
            }
            default: {
                int changed = ((Number) changedObject).intValue();
                J0.q_2 composer2 = (J0.q_2) composerObject;
                // Same skip test as kind 0, written in the non-inverted form.
                if ((changed & 0xb) == 2 && composer2.D()) {
                    composer2.S();
                } else {
                    M9.c_2 scope = (M9.c_2) this.modifier;
                    Context context = (Context) this.text;
                    GalleryViewModel galleryViewModel = (GalleryViewModel) this.onClick;
                    d0_2 settingsViewModel = (d0_2) this.onLongClick;
                    // ActionLambda gets tag 5 and shares scope, context, galleryViewModel and
                    // settingsViewModel with the SaveImageAction built below.
                    ActionLambda action = new ActionLambda(scope, context, galleryViewModel, settingsViewModel, 5);
                    d3.C_2 navController = (d3.C_2) this.onPrimary;
                    d0_2 settingsViewModel2 = (d0_2) this.state;
                    d0_2 onBuyCredits = (d0_2) this.onSecondary;
                    d0_2 onClickGdpr = (d0_2) this.context;
                    // SaveImageAction's argument order is settingsViewModel2, onBuyCredits,
                    // settingsViewModel, onClickGdpr, scope, context, navController,
                    // galleryViewModel. The leading null and the trailing 0 and 1 are fixed.
                    u2.e_2.a(null, action, new SaveImageAction(settingsViewModel2, onBuyCredits, settingsViewModel, onClickGdpr, scope, context, navController, galleryViewModel), composer2, 0, 1);
                }
                return j9.A_2.a;
            }
        }
    }
}
