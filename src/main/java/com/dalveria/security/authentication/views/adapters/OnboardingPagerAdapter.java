/*
 * Serves four fixed onboarding fragments to a ViewPager and keeps their state when pages are
 * destroyed or the adapter is saved. Two position-indexed lists run in parallel: fragments holds
 * each slot's live instance, and savedStates holds state captured on destroy. instantiateItem,
 * destroyItem and setPrimaryItem record their work in one lazily opened BackStackRecord.
 * finishUpdate commits that record and clears it, so it must follow those calls. saveState and
 * restoreState move both lists through a Bundle.
 */
package com.dalveria.security.authentication.views.adapters;

import pager.PagerAdapter;

import lists.ReadOnlyList;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.dalveria.security.authentication.base.BaseFragment;
import com.dalveria.security.authentication.views.fragments.onboardingscreen.OnBoardingFirstFragment;
import com.dalveria.security.authentication.views.fragments.onboardingscreen.OnBoardingSecondFragment;
import com.dalveria.security.authentication.views.fragments.onboardingscreen.OnBoardingThirdFragment;

import java.util.ArrayList;
import java.util.List;

import keys.KeyFormatter;

import com.dalveria.security.authentication.views.fragments.onboardingscreen.OnBoardingLastFragment;


public final class OnboardingPagerAdapter extends PagerAdapter {
    /**
     * Pending transaction shared by the page callbacks; null means none is open, and each callback
     * creates one on first need.
     */
    public BackStackRecord currentTransaction = null;
    /**
     * Set while finishUpdate commits, so a nested finishUpdate during that commit drops the record
     * instead of committing it again.
     */
    public boolean inTransaction;
    /**
     * Fixed to 1 by the constructor, which selects the lifecycle-state branches: non-primary pages
     * are capped at STARTED and the primary page is RESUMED.
     */
    public final int behavior;
    public Fragment currentPrimaryItem = null;
    public final FragmentManager fragmentManager;
    public final ArrayList fragments = new ArrayList();
    /**
     * The same four instances are handed out each time a position is instantiated again, and
     * getCount returns 4.
     */
    public final List pageFragments;
    public final ArrayList savedStates = new ArrayList();

    public OnboardingPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.behavior = 1;
        this.pageFragments = ReadOnlyList.of(new BaseFragment[]{new OnBoardingFirstFragment(), new OnBoardingSecondFragment(), new OnBoardingThirdFragment(), new OnBoardingLastFragment()});
    }

    @Override
    public final void destroyItem(ViewPager viewPager, int position, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (this.currentTransaction == null) {
            this.fragmentManager.getClass();
            this.currentTransaction = new BackStackRecord(this.fragmentManager);
        }
        // Pads savedStates with nulls until index position exists. With an empty list and position
        // 2, three nulls are added before the set below.
        while (true) {
            ArrayList states = this.savedStates;
            if (states.size() > position) {
                break;
            }
            states.add(null);
        }
        ArrayList stateList = this.savedStates;
        FragmentManager fragmentManager = this.fragmentManager;
        // State is captured only for an added fragment; instantiateItem later applies it to the
        // page at this position.
        stateList.set(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        // Relies on fragments already reaching this position, as instantiateItem pads it;
        // otherwise set throws IndexOutOfBoundsException.
        this.fragments.set(position, null);
        this.currentTransaction.g(fragment);
        // Forgets the primary page if it is the one being destroyed, so setPrimaryItem will not
        // demote a removed fragment.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void finishUpdate() {
        BackStackRecord backStackRecord = this.currentTransaction;
        if (backStackRecord != null) {
            // The finally block clears the flag even when the commit throws, and the record is
            // dropped either way.
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    if (backStackRecord.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    backStackRecord.h = false;
                    backStackRecord.q.y(backStackRecord, true);
                } finally {
                    this.inTransaction = false;
                }
            }
            this.currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return this.pageFragments.size();
    }

    @Override
    public final Object instantiateItem(ViewPager viewPager, int position) {
        Fragment fragment;
        ArrayList active = this.fragments;
        if (active.size() > position && (fragment = (Fragment) active.get(position)) != null) {
            return fragment;
        }
        if (this.currentTransaction == null) {
            FragmentManager fragmentManager = this.fragmentManager;
            fragmentManager.getClass();
            this.currentTransaction = new BackStackRecord(fragmentManager);
        }
        Fragment page = (Fragment) this.pageFragments.get(position);
        ArrayList states = this.savedStates;
        // Saved state from an earlier destroyItem is applied before the page is added, so the page
        // is recreated from it.
        if (states.size() > position) {
            Fragment.SavedState savedState = (Fragment.SavedState) states.get(position);
            if (savedState != null) {
                page.setInitialSavedState(savedState);
            }
        }
        while (active.size() <= position) {
            active.add(null);
        }
        // Every new page starts with its menu hidden; only setPrimaryItem turns it on for the
        // current page.
        page.setMenuVisibility(false);
        if (this.behavior == 0) {
            page.setUserVisibleHint(false);
        }
        active.set(position, page);
        this.currentTransaction.c(viewPager.getId(), page, null, 1);
        // Non-primary pages are held at STARTED; setPrimaryItem raises the current page to
        // RESUMED.
        if (this.behavior == 1) {
            this.currentTransaction.h(page, Lifecycle.State.STARTED);
        }
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return ((Fragment) obj).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList states = this.savedStates;
            // Both lists are cleared first, so restoring replaces the current state rather than
            // merging with it.
            states.clear();
            ArrayList active = this.fragments;
            active.clear();
            if (parcelableArray != null) {
                for (int index = 0; index < parcelableArray.length; index++) {
                    states.add((Fragment.SavedState) parcelableArray[index]);
                }
            }
            // Keys beginning with "f" name a live page by position, so "f2" fills slot 2. The rest
            // of such a key must parse as an int, or parseInt throws.
            for (String str : bundle.keySet()) {
                if (str.startsWith("f")) {
                    int parseInt = Integer.parseInt(str.substring(1));
                    FragmentManager fragmentManager = this.fragmentManager;
                    fragmentManager.getClass();
                    String string = bundle.getString(str);
                    Fragment fragment = null;
                    // A null id string leaves fragment null, and the code below only logs a
                    // warning. An id the manager cannot resolve is passed to BackStackRecord.fail
                    // as an IllegalStateException, and the method does not continue.
                    if (string != null) {
                        Fragment found = fragmentManager.getFragment(bundle, str);
                        if (found != null) {
                            fragment = found;
                        } else {
                            BackStackRecord.fail(new IllegalStateException("Fragment no longer exists for key " + str + ": unique id " + string));
                            throw null;
                        }
                    }
                    if (fragment != null) {
                        while (active.size() <= parseInt) {
                            active.add(null);
                        }
                        fragment.setMenuVisibility(false);
                        active.set(parseInt, fragment);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key ".concat(str));
                    }
                }
            }
        }
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle;
        ArrayList states = this.savedStates;
        // The bundle is created lazily; with no saved states and no added fragments, saveState
        // returns null.
        if (states.size() > 0) {
            bundle = new Bundle();
            bundle.putParcelableArray("states", (Parcelable[]) states.toArray(new Fragment.SavedState[states.size()]));
        } else {
            bundle = null;
        }
        int index = 0;
        while (true) {
            ArrayList active = this.fragments;
            if (index < active.size()) {
                Fragment fragment = (Fragment) active.get(index);
                // Only added fragments are stored, each under a key built from its position and
                // "f", the prefix restoreState looks for.
                if (fragment != null && fragment.isAdded()) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    String key = KeyFormatter.format(index, "f");
                    this.fragmentManager.putFragment(bundle, key, fragment);
                }
                index++;
            } else {
                return bundle;
            }
        }
    }

    @Override
    public final void setPrimaryItem(Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment previous = this.currentPrimaryItem;
        if (fragment != previous) {
            FragmentManager fragmentManager = this.fragmentManager;
            int mode = this.behavior;
            // The outgoing page loses its menu and drops back to STARTED; currentPrimaryItem still
            // equals previous at this point.
            if (previous != null) {
                previous.setMenuVisibility(false);
                if (mode == 1) {
                    if (this.currentTransaction == null) {
                        fragmentManager.getClass();
                        this.currentTransaction = new BackStackRecord(fragmentManager);
                    }
                    this.currentTransaction.h(this.currentPrimaryItem, Lifecycle.State.STARTED);
                } else {
                    this.currentPrimaryItem.setUserVisibleHint(false);
                }
            }
            // The incoming page gets its menu and is raised to RESUMED in the pending transaction.
            fragment.setMenuVisibility(true);
            if (mode == 1) {
                if (this.currentTransaction == null) {
                    fragmentManager.getClass();
                    this.currentTransaction = new BackStackRecord(fragmentManager);
                }
                this.currentTransaction.h(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewPager viewPager) {
        // instantiateItem passes the pager's id to the transaction, so a pager with no id (-1) is
        // rejected before any page work.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
