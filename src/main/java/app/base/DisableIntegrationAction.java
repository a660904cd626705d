/*
 * Handles a dialog click by marking the Sesame permission as not seen, refreshing the controller's
 * connection, then showing the permission prompt again; the dialog and view arguments are not
 * read.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dialog button: turns the Sesame integration off.
 */
public final class DisableIntegrationAction extends LambdaBase implements Function2 {
    private final SesameIntegrationController controller;

    public DisableIntegrationAction(SesameIntegrationController controller) {
        super(2);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        SesameIntegrationController.setPermissionSeen(this.controller, false);
        this.controller.updateConnection();
        SesameIntegrationController.showPermissionPrompt(this.controller);
        return Unit.INSTANCE;
    }
}
