/*
 * Reuses KeyListener unchanged, so Back on the lock dialog opens the home screen and dismisses the
 * dialog.
 */
package app.listener;

import crystal.app.studio.applock.Services.AppCheckServices;

/**
 * Key listener of the lock dialog that hides the drawn path; Back behaves as in KeyListener.
 */
public class HideKeyListener extends KeyListener {
    public HideKeyListener(AppCheckServices service) {
        super(service);
    }
}
