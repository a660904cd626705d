package app.base;

import kotlin.Unit;

/**
 * Dialog button: turns the Sesame integration off.
 */
public final class DisableIntegrationAction extends LambdaBase implements bzMgDRqLSG {
    private final SesameIntegrationController controller;

    public DisableIntegrationAction(SesameIntegrationController controller) {
        super(2);
        this.controller = controller;
    }

    @Override
    public Object U22LqHu2FIrboYk9FIDR(Object dialog, Object view) {
        SesameIntegrationController.setPermissionSeen(this.controller, false);
        this.controller.updateConnection();
        SesameIntegrationController.showPermissionPrompt(this.controller);
        return Unit.INSTANCE;
    }
}
