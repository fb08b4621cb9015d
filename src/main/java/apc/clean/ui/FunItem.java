package apc.clean.ui;

/**
 * One function on the home page: ids 0 speed, 1 WeChat, 2 QQ, 3 video, 4 battery, 5 cpu,
 * 6 uninstall, 7 residual, 8 protect.
 */
public class FunItem {

    private int id;
    private int iconRes;
    private int titleRes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }
}
