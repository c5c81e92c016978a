/*
 * When the dialog shows, stretches its window to the full parent width with content-wrapping
 * height.
 */
package app.rating;

public final class FullWidthDialogListener implements android.content.DialogInterface.OnShowListener {
    public final android.view.Window dialogWindow;
    public FullWidthDialogListener(android.view.Window dialogWindow) { this.dialogWindow = dialogWindow; }

    @Override
    public final void onShow(android.content.DialogInterface it) {
        android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
        // Copying the current attributes first keeps every other window setting; only width and
        // height are then replaced.
        params.copyFrom(dialogWindow.getAttributes());
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
    }
}
