package app.base;

import androidx.lifecycle.Observer;

import dralalio.launcher.ui.HomeActivity;

/**
 * Applies the boot rule to later home-state changes: at 0 only the home screen stays open.
 */
public final class HomeStateCallback implements Observer<Integer> {
    private final BaseLauncherActivity activity;

    public HomeStateCallback(BaseLauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer state) {
        if (state != null && state == 0 && !(activity instanceof HomeActivity)) {
            activity.finish();
        }
    }
}
