package app.menu;

import c.b.b.a.a.r;

import crystal.app.studio.applock.menu.Menu_Activity;

/**
 * Callback whose a() is a no-op. The activity argument is not kept.
 */
public class MenuAdCallback extends r.a_2 {
    public MenuAdCallback(Menu_Activity activity) {

    }

    @Override
    public void a() {

    }
}
