/*
 * Offers a fixed list of twelve languages, each with an image resource, a display name and a
 * language code. setUpObservers fills the lazily created list and attaches an RvLanguageAdapter
 * whose callback is a CallbackAdapter built with this activity. When AppConstants.selectedTitle is
 * "setting", it also checks the entry whose code matches the language stored in the
 * SessionManager. The hasSavedLanguage flag, the adapter and the SessionManager can also be
 * reached through several accessors.
 */
package com.dalveria.security.authentication.views.activities;


import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;

import app.nav.ObjectFactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.readonly.CallbackAdapter;
import kotlin.text.StringsKt;
import app.ui.binding.ImageListBinding;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.db.SessionManager;
import com.dalveria.security.authentication.general.AppConstants;
import com.dalveria.security.authentication.models.LanguageModel;
import com.dalveria.security.authentication.views.adapters.RvLanguageAdapter;
import kotlin.LazyKt;

import java.util.ArrayList;

public final class LanguageActivity extends BaseActivity<ImageListBinding> {

    /**
     * Built on first access and reused, so every getLanguageList call and the adapter work on one
     * list.
     */
    public final Lazy languageItems = LazyKt.lazy(new ObjectFactory(7));
    public RvLanguageAdapter languageAdapter;
    /**
     * Becomes true whenever the settings branch runs, even if no entry matches.
     */
    public boolean hasSavedLanguage;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final ImageListBinding inflateBinding() {
        View view = getLayoutInflater().inflate(2131492911, null, false);
        // bind the layout's views, failing on the first one that is missing
        int id = 2131296679;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131296679);
        if (iconImage != null) {
            LinearLayout root = (LinearLayout) view;
            id = 2131296902;
            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296902);
            if (recyclerList != null) {
                id = 2131297092;
                if (ViewBindings.findChildViewById(view, 2131297092) != null) {
                    return new ImageListBinding(root, iconImage, recyclerList);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        getBinding().iconImage.setOnClickListener(new ClickDispatcher(this, 8));
    }

    @Override
    public final void initListeners() {
        //ignore
    }

    @Override
    public final void setUpObservers() {
        // Entries are appended without clearing the list first, so each call of setUpObservers
        // adds another twelve entries.
        ArrayList languageList = getLanguageList();
        // The third argument is the language code that the settings branch compares, ignoring
        // case, with the stored language.
        languageList.add(
                new LanguageModel(2131165456, "English", "en", Boolean.FALSE)
        );
        languageList.add(
                new LanguageModel(2131165403, "China", "zh", Boolean.FALSE)
        );
        languageList.add(
                new LanguageModel(2131165500, "Hindi", "hi", Boolean.FALSE)
        );
        languageList.add(
                new LanguageModel(2131165944, "Turkey", "tr", Boolean.FALSE)
        );
        languageList.add(
                new LanguageModel(2131165675, "Spain", "es", Boolean.FALSE)
        );
        languageList.add(
                new LanguageModel(2131165466, "Arabic", "ar", Boolean.FALSE)
        );
        languageList.add(
                new LanguageModel(2131165662, "Russia", "ru", Boolean.FALSE)
        );
        languageList.add(
                new LanguageModel(2131165530, "Italy", "it", Boolean.FALSE)
        );
        languageList.add(
                new LanguageModel(2131165531, "Japan", "ja", Boolean.FALSE)
        );
        languageList.add(
                new LanguageModel(2131165532, "Korea", "ko", Boolean.FALSE)
        );
        languageList.add(
                new LanguageModel(2131165391, "brazil", "pt", Boolean.FALSE)
        );
        languageList.add(
                new LanguageModel(2131165434, "Czech Republic", "cs", Boolean.FALSE)
        );

        // The adapter is created before the check below, so languageAdapter is non-null when the
        // matching row is updated.
        languageAdapter = new RvLanguageAdapter(
                this,
                getLanguageList(),
                new CallbackAdapter(this, 14)
        );

        getBinding().recyclerList.setLayoutManager(
                new LinearLayoutManager(this)
        );
        getBinding().recyclerList.setAdapter(languageAdapter);

        // ----------------------------once language set--------------------------------- //
        if (StringsKt.equals(AppConstants.selectedTitle, "setting", true)) {

            // Only when selectedTitle equals "setting", ignoring case, is the
            // saved language pre-checked; otherwise every entry stays Boolean.FALSE.
            hasSavedLanguage = true;
            // Finds the first entry whose code equals the stored language, ignoring case;
            // getLanguage is called on each pass. Example: a stored "EN" matches "en" at index 0,
            // so defaultIndex becomes 0.
            int size = languageList.size();
            int defaultIndex = -1;

            for (int i = 0; i < size; i++) {
                if (StringsKt.equals(((LanguageModel) languageList.get(i)).getLanguageCode(),
                        getSessionManager().getLanguage(), true)) {
                    defaultIndex = i;
                    break;
                }
            }
            // If defaultIndex is still -1, no code matched (for example an unlisted language), so
            // no entry is checked and the adapter is not called.
            if (defaultIndex != -1) {
                hasSavedLanguage = true;
                ((LanguageModel) getLanguageList().get(defaultIndex)).setChecked(Boolean.TRUE);
                RvLanguageAdapter adapter = languageAdapter;
                if (adapter != null) {
                    adapter.a.c(defaultIndex);
                }
            }
        }
    }

    /**
     * Returns the single instance held by languageItems.
     */
    public final ArrayList<LanguageModel> getLanguageList() {
        return (ArrayList)languageItems.getValue();
    }

    // The other names the listeners use for the same members.
    public final boolean getLanguageSelected() {
        return hasSavedLanguage;
    }

    public final boolean getLanguageChanged() {
        return hasSavedLanguage;
    }

    public final void setLanguageChanged(boolean changed) {
        hasSavedLanguage = changed;
    }

    public final RvLanguageAdapter getAdapter() {
        return languageAdapter;
    }

    public final SessionManager getPrefs() {
        return getSessionManager();
    }
}
