package app.base;

import dralalio.launcher.R;

import kotlin.Unit;

/**
 * Dialog button: opens the Sesame help page.
 */
public final class LearnMoreAction extends LambdaBase implements bzMgDRqLSG {
    private final SesameIntegrationController controller;

    public LearnMoreAction(SesameIntegrationController controller) {
        super(2);
        this.controller = controller;
    }

    @Override
    public Object U22LqHu2FIrboYk9FIDR(Object dialog, Object view) {
        BrowserUtils.openUrl(this.controller.context, this.controller.context.getString(R.string.sesame_help_link));
        return Unit.INSTANCE;
    }
}
