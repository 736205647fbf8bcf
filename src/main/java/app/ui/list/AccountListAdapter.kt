/*
 * Binds lists of account entries, or icon items, to rows for six screens, choosing behaviour by a
 * kind code that the public constructor fixes from the activity type. For each kind, e inflates a
 * layout and wraps it in a matching holder, and d casts that holder and items[position] back and
 * fills it; the two must stay in step or the casts throw. Row taps go through small listener
 * objects that carry this adapter, the position and a button index, and later call the stored
 * listener. items is the same list the caller passed in, and updateList rewrites it in place.
 */
package app.ui.list

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.click.PositionClickListener
import items.IconItem
import app.nav.IconSelectionHandler
import app.security.menu.AccountMenuHandler
import matching.TokenImageMatcher as TokenMatcher
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.capitalize
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.token_data.TokenImage
import com.dalveria.security.authentication.views.activities.ChangeIconActivity
import com.dalveria.security.authentication.views.activities.CreditCardActivity
import com.dalveria.security.authentication.views.activities.FavActivity
import com.dalveria.security.authentication.views.activities.IdentitiesActivity
import com.dalveria.security.authentication.views.activities.NotesActivity
import g1.V_2
import g1.y_2

/**
 * kind selects both the layout and the binding branch; listener is kept as Function<*> and cast
 * back by the click listeners, so its real type must match what they expect for that kind.
 */
class AccountListAdapter private constructor(
    val kind: Int, val context: FragmentActivity,
    val items: ArrayList<*>, val listener: Function<*>
) : y_2() {
    /**
     * Kotlin picks the most specific overload, so a CreditCardActivity lands here with kind 1
     * rather than in the FragmentActivity constructor.
     */
    constructor(context: CreditCardActivity, list: ArrayList<*>, listener: AccountMenuHandler) : this(
        1, context, list, listener
    ) //1
    constructor(context: IdentitiesActivity, list: ArrayList<*>, listener: AccountMenuHandler) : this(
        3, context, list, listener
    ) // 3
    constructor(context: NotesActivity, list: ArrayList<*>, listener: AccountMenuHandler) : this(
        4, context, list, listener
    ) // 4
    constructor(context: FavActivity, list: ArrayList<*>, listener: AccountMenuHandler) : this(
        2, context, list, listener
    ) // 2
    /**
     * Only the icon picker passes an IconSelectionHandler; its rows use PositionClickListener
     * instead of the listeners that cast to AccountMenuHandler.
     */
    constructor(context: ChangeIconActivity, list: ArrayList<*>, listener: IconSelectionHandler) : this(
        0, context, list, listener
    ) // 0
    /**
     * Catch-all for any other FragmentActivity, giving kind 5, which binds like kind 2 but wires
     * EntryActionListener.
     */
    constructor(context: FragmentActivity, list: ArrayList<*>, listener: AccountMenuHandler) : this(
        5, context, list, listener
    )  //5

    /**
     * Each branch inflates with attachToRoot false so the parent supplies layout params without
     * the view being added; the holder type returned here is what d casts to for the same kind.
     */
    override fun e(parent: ViewGroup): V_2 = when (kind) {
        0 -> {
            // The cast cannot fail, because only the ChangeIconActivity constructor can set kind
            // 0.
            val layoutInflater = (context as ChangeIconActivity).layoutInflater
            // Only kind 0 uses available_icon; every other kind shares vault_list_item and differs
            // just in holder class.
            TokenViewHolder(layoutInflater.inflate(R.layout.available_icon, parent, false))
        }

        1 -> {
            val layoutInflater =
                LayoutInflater.from(context as CreditCardActivity)
            CreditCardViewHolder(layoutInflater.inflate(R.layout.vault_list_item, parent, false))
        }

        2 -> {
            val layoutInflater =
                LayoutInflater.from(context as FavActivity)
            FavViewHolder(layoutInflater.inflate(R.layout.vault_list_item, parent, false))
        }

        3 -> {
            val layoutInflater =
                LayoutInflater.from(context as IdentitiesActivity)
            IdentitiesViewHolder(layoutInflater.inflate(R.layout.vault_list_item, parent, false))
        }

        4 -> {
            val layoutInflater =
                LayoutInflater.from(context as NotesActivity)
            NotesViewHolder(layoutInflater.inflate(R.layout.vault_list_item, parent, false))
        }

        else -> {
            val layoutInflater = LayoutInflater.from(context)
            // No cast is needed, since kind 5 accepts any FragmentActivity.
            BiometricPromptBuilder(layoutInflater.inflate(R.layout.vault_list_item, parent, false))
        }
    }

    /**
     * Assumes position lies within items; an out-of-range index throws from ArrayList.get before
     * anything is bound.
     */
    override fun d(holder: V_2, position: Int): Unit =
        when (kind) {
            0 -> {
                val h = holder as TokenViewHolder
                // items holds IconItem objects for kind 0 and AccountEntity objects for every
                // other kind.
                val name = (items[position] as IconItem).name
                val iconId = h.icon
                // Example: a name "mail" is tried against each TokenImage in entries order and the
                // first match supplies the icon; a null, empty or whitespace-only name, or no
                // match, shows authlogo.
                if (name != null && !name.isBlank()) {
                    val timeData =
                        TokenImage.entries.firstOrNull { TokenMatcher.matches(it, name, name) }
                    if (timeData != null) iconId.setImageResource(timeData.icon)
                    else iconId.setImageResource(R.drawable.authlogo)
                } else iconId.setImageResource(R.drawable.authlogo)
                // a is the holder's item view
                h.a.setOnClickListener(PositionClickListener(this, position, 3))
            }

            1 -> {
                val h = holder as CreditCardViewHolder
                val account = items[position] as AccountEntity
                h.title.text = account.username
                // Credit card rows show the card type as subtitle.
                h.subtitle.text = account.cardType
                // Title and masked text both show username, the second with capitalize applied; a
                // null username leaves both empty.
                val decrypted = account.username?.capitalize()
                h.maskedText.text = decrypted
                // Comparing with true turns a null favValue into false, so unset entries draw as
                // non-favourites.
                val favValue = (account.favValue == true)
                val fxActivity = context as CreditCardActivity
                val accountFavIcon = h.favIcon
                // SRC_IN tints only the icon's opaque pixels, red for favourites and
                // foregroundText otherwise; the filter is set on every bind because a reused
                // holder keeps whatever it had last.
                if(favValue) accountFavIcon.setColorFilter(ContextCompat.getColor(fxActivity, android.R.color.holo_red_light),
                    PorterDuff.Mode.SRC_IN) else accountFavIcon.setColorFilter(ContextCompat.getColor(fxActivity, R.color.foregroundText), PorterDuff.Mode.SRC_IN)
                // Indexes 0 to 3 map to "fav", "copy", "delete" and "item" in
                // AccountActionListener, so the edit icon reports "copy".
                accountFavIcon.setOnClickListener(AccountActionListener(this, position, 0))
                h.editIcon.setOnClickListener(AccountActionListener(this, position, 1))
                h.deleteIcon.setOnClickListener(AccountActionListener(this, position, 2))
                h.a.setOnClickListener(AccountActionListener(this, position, 3))
            }

            2 -> {
                val h = holder as FavViewHolder
                val account = items[position] as AccountEntity
                h.title.text = account.username
                val maskedText =  h.maskedText
                val subtitle = h.subtitle
                // First non-empty field wins: email, then birthDate, then username. Example: email
                // empty and birthDate set gives subtitle username and masked text birthDate.
                when {
                    !account.email.isNullOrEmpty() -> {
                        subtitle.text = account.email
                        val text = account.email?.capitalize()
                        maskedText.text = text
                    }

                    !account.birthDate.isNullOrEmpty() -> {
                        subtitle.text = account.username
                        val text = account.birthDate?.capitalize()
                        maskedText.text = text
                    }

                    else -> {
                        subtitle.text = account.username
                        val text = account.username?.capitalize()
                        maskedText.text = text
                    }
                }
                val favValue = (account.favValue == true)
                val fxActivity = context as FavActivity
                val accountFavIcon = h.favIcon
                if(favValue) accountFavIcon.setColorFilter(ContextCompat.getColor(fxActivity, android.R.color.holo_red_light),
                    PorterDuff.Mode.SRC_IN) else accountFavIcon.setColorFilter(ContextCompat.getColor(fxActivity, R.color.foregroundText), PorterDuff.Mode.SRC_IN)
                // ItemActionListener maps the same four indexes to the same action strings as
                // AccountActionListener.
                accountFavIcon.setOnClickListener(ItemActionListener(this, position, 0))
                h.editIcon.setOnClickListener(ItemActionListener(this, position, 1))
                h.deleteIcon.setOnClickListener(ItemActionListener(this, position, 2))
                h.a.setOnClickListener(ItemActionListener(this, position, 3))
            }

            3 -> {
                val h = holder as IdentitiesViewHolder
                val account = items[position] as AccountEntity
                h.title.text = account.username
                // Identity rows show email as subtitle directly, with no fallback when it is null.
                h.subtitle.text = account.email
                val decrypted = account.username?.capitalize()
                h.maskedText.text = decrypted
                val favValue = (account.favValue == true)
                val fxActivity = context as IdentitiesActivity
                val accountFavIcon = h.favIcon
                if(favValue) accountFavIcon.setColorFilter(ContextCompat.getColor(fxActivity, android.R.color.holo_red_light),
                    PorterDuff.Mode.SRC_IN) else accountFavIcon.setColorFilter(ContextCompat.getColor(fxActivity, R.color.foregroundText),
                    PorterDuff.Mode.SRC_IN)
                // IdentityActionListener decides what each index 0 to 3 triggers.
                accountFavIcon.setOnClickListener(IdentityActionListener(this, position, 0))
                h.editIcon.setOnClickListener(IdentityActionListener(this, position, 1))
                h.deleteIcon.setOnClickListener(IdentityActionListener(this, position, 2))
                h.a.setOnClickListener(IdentityActionListener(this, position, 3))
            }

            4 -> {
                val h = holder as NotesViewHolder
                val account = items[position] as AccountEntity
                h.title.text = account.username
                // Note rows show no subtitle, so it is hidden on every bind rather than filled.
                h.subtitle.hide()
                val text = account.username?.capitalize()
                h.maskedText.text = text
                val favValue = (account.favValue == true)
                val fxActivity = context as NotesActivity
                val accountFavIcon = h.favIcon
                if(favValue) accountFavIcon.setColorFilter(ContextCompat.getColor(fxActivity, android.R.color.holo_red_light),
                    PorterDuff.Mode.SRC_IN) else
                    accountFavIcon.setColorFilter(ContextCompat.getColor(fxActivity, R.color.foregroundText), PorterDuff.Mode.SRC_IN)
                // NoteActionListener decides what each index 0 to 3 triggers.
                accountFavIcon.setOnClickListener(NoteActionListener(this, position, 0))
                h.editIcon.setOnClickListener(NoteActionListener(this, position, 1))
                h.deleteIcon.setOnClickListener(NoteActionListener(this, position, 2))
                h.a.setOnClickListener(NoteActionListener(this, position, 3))
            }

            else -> {
                val h = holder as BiometricPromptBuilder
                val account = items[position] as AccountEntity
                h.title.text = account.username
                val maskedText =  h.maskedText
                val subtitle = h.subtitle
                // Same email, birthDate, username precedence as kind 2.
                when {
                    !account.email.isNullOrEmpty() -> {
                        subtitle.text = account.email
                        val text = account.email?.capitalize()
                        maskedText.text = text
                    }

                    !account.birthDate.isNullOrEmpty() -> {
                        subtitle.text = account.username
                        val text = account.birthDate?.capitalize()
                        maskedText.text = text
                    }

                    else -> {
                        subtitle.text = account.username
                        val text = account.username?.capitalize()
                        maskedText.text = text
                    }
                }
                val favValue = (account.favValue == true)
                // No cast here, since ContextCompat.getColor accepts any Context.
                val fxActivity = context
                val accountFavIcon = h.favIcon
                if(favValue) accountFavIcon.setColorFilter(ContextCompat.getColor(fxActivity, android.R.color.holo_red_light),
                    PorterDuff.Mode.SRC_IN) else accountFavIcon.setColorFilter(ContextCompat.getColor(fxActivity, R.color.foregroundText), PorterDuff.Mode.SRC_IN)
                // Unlike the other kinds, index 0 goes to the delete icon and index 2 to the
                // favourite icon; what each index triggers is set in EntryActionListener.
                h.deleteIcon.setOnClickListener(EntryActionListener(this, position, 0))
                h.editIcon.setOnClickListener(EntryActionListener(this, position, 1))
                accountFavIcon.setOnClickListener(EntryActionListener(this, position, 2))
                h.a.setOnClickListener(EntryActionListener(this, position, 3))
            }
        }

    /**
     * Row count is the current size of items, so it follows updateList at once.
     */
    override fun a(): Int {
        return items.size
    }

    /** Redraws every row after an entry changed in place (the favourite flag). */
    fun refreshList() = c()

    /** Replaces the rows with the entries of a delivered list. */
    @Suppress("UNCHECKED_CAST")
    fun updateList(list: Any?) {
        (items as ArrayList<Any?>).apply {
            // Clears the list the caller passed to the constructor, not a copy, so that caller
            // sees the new contents too; if list is items itself, clear empties it before addAll
            // and no rows remain.
            clear()
            // list must be a non-null Collection; anything else makes the cast throw after items
            // has already been cleared.
            addAll(list as Collection<Any?>)
        }
        c()
    }
}
