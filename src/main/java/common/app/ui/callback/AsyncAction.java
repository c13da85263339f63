/*
 * Callback that loadData runs on the main thread once the settings are loaded.
 */
package common.app.ui.callback;

public interface AsyncAction {
    void execute();
}
