/*
 * A two-argument dialog callback that opens the Sesame help link, read from string resources, in
 * the browser using the controller's context; both arguments are ignored.
 */
package app.base;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dialog button: opens the Sesame help page.
 */
public final class LearnMoreAction extends LambdaBase implements Function2 {
    private final SesameIntegrationController controller;

    public LearnMoreAction(SesameIntegrationController controller) {
        super(2);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        BrowserUtils.openUrl(this.controller.context, this.controller.context.getString(R.string.sesame_help_link));
        return Unit.INSTANCE;
    }
}
