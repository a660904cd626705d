package app.base;

/**
 * A home list row of an installed app: its label and icon; a tap launches it.
 */
public class ComponentItem extends BaseItem implements AppBacked {
    public final AppInfo info;

    public ComponentItem(LauncherAppState app, AppInfo info) {
        super(app, IdGenerator.nextId(), new ItemContent(app, 0, info.label.toString(), 0, info.icon, null, 0, false, false, 10), ItemStyle.defaultStyle(), null, 16);
        this.info = info;
    }

    @Override
    public AppInfo getApp() {
        return this.info;
    }
}
