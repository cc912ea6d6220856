package app.base;

import b.b.k.l;

/**
 * The common base for the app's activities, adding nothing to its parent.
 */
public abstract class BaseActivity extends l {
}
