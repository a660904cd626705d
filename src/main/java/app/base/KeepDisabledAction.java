/*
 * A two-argument dialog callback that stores the Sesame promotion as dismissed in the app's
 * preferences, then hands over to the controller's pro promotion.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dialog button: leaves Sesame off and stops promoting it.
 */
public final class KeepDisabledAction extends LambdaBase implements Function2 {
    private final SesameIntegrationController controller;

    public KeepDisabledAction(SesameIntegrationController controller) {
        // Arity 2 matches invoke's dialog and view arguments, which the body does not read.
        super(2);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        Preferences.putBoolean(this.controller.app.preferences, "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", true);
        SesameIntegrationController.showProPromotion(this.controller);
        return Unit.INSTANCE;
    }
}
