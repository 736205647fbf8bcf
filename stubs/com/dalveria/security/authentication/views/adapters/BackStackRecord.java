// Stands for androidx.fragment's BackStackRecord (package-private in the library) with the minified members
// the onboarding pager adapter (a decompiled FragmentStatePagerAdapter) uses, over a real FragmentTransaction:
// g(fragment) = remove, c(containerId, fragment, tag, command) = add, h(fragment, state) = setMaxLifecycle,
// q.y(record, allowStateLoss) = commit it now, fail(exception) = the manager's throwException; the fields g (added to the back stack) and h (may be added to it).
package com.dalveria.security.authentication.views.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

public final class BackStackRecord {
    private final FragmentTransaction transaction;

    public boolean g;
    public boolean h = true;
    public final Manager q = new Manager();

    public BackStackRecord(FragmentManager fragmentManager) {
        transaction = fragmentManager.beginTransaction();
    }

    public void g(Fragment fragment) {
        transaction.remove(fragment);
    }

    public void c(int containerViewId, Fragment fragment, String tag, int command) {
        transaction.add(containerViewId, fragment, tag);
    }

    public void h(Fragment fragment, Lifecycle.State state) {
        transaction.setMaxLifecycle(fragment, state);
    }

    /** The fragment manager's error report: throws the given exception. */
    public static void fail(RuntimeException exception) {
        throw exception;
    }

    /** The fragment manager side: y(record, allowStateLoss) runs the record's operations at once. */
    public static final class Manager {
        public void y(BackStackRecord record, boolean allowStateLoss) {
            if (allowStateLoss) {
                record.transaction.commitNowAllowingStateLoss();
            } else {
                record.transaction.commitNow();
            }
        }
    }
}
