/*
 * Maps an integer chosen at construction to one of twenty-seven numbered operations (0 to 26) plus
 * a fallback, all behind one Function1 interface. Each call to invoke casts its argument to the
 * type that kind expects, runs the matching branch and returns an untyped result, which the caller
 * must cast back. The kinds cover walking contexts and views, navigation entry lookups, creating
 * objects, filling a dependency module, and SQL reads, counts and deletes. Branches that prepare
 * their own SQL statement close it in a finally block. The instance holds no state beyond kind.
 */
package app.dispatch

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.createSavedStateHandle
import beans.SingleDefinition
import app.viewmodels.FactoryBinding
import app.viewmodels.SingleFactoryBinding
import app.viewmodels.register
import org.koin.core.module.Module
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.di.appModule
import com.dalveria.security.authentication.room.AuthDao
import com.dalveria.security.authentication.room.AuthDatabase
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import com.dalveria.security.authentication.viewmodels.viewmodel.LogoutViewModel
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.ViewActivity
import com.bumptech.glide.c_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import app.readonly.IntArrayConverter
import androidx.lifecycle.viewmodel.CreationExtras
import definitions.DefinitionBody
import app.auth.entities.CategoryEntity
import lists.IntList
import com.dalveria.security.authentication.viewmodels.viewmodel.CategoryViewModel
import app.scope.ComponentScope
import random.RandomSource
import app.nav.SavedStateViewModel
import scopes.RootScope
import sqlite.SqlCursor
import sqlite.SupportDatabase
import stores.Stores
import java.lang.ref.WeakReference

/**
 * Function object whose [kind] selects which body [invoke] runs.
 */
class QueryDispatcher(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Runs the branch that kind selects against p1. Branches that use p1 start with a plain as
     * cast, so an argument of the wrong type, or null where a non-null type is expected, throws at
     * that cast instead of returning null. Kinds 2, 7 and 12 and the fallback ignore p1, and kind
     * 13 accepts any value.
     */
    override fun invoke(p1: Any?): Any? {

        // kind is a val, so a given instance always takes the same branch; one instance is needed
        // per operation. Every branch returns, so no branch falls through into the next.
        when (kind) {

    // Steps from a context to its base context.
    0 -> {
        // A non-Context argument, including null, throws here before the wrapper check runs.
        val baseContext: Context = p1 as Context
        var resultBaseContext: Context? = null
        // Only a ContextWrapper exposes a base context, so a plain Context yields null. Applying
        // this kind again and again therefore ends at null once a context that is not a wrapper is
        // reached.
        if (baseContext !is ContextWrapper) return resultBaseContext

        // Steps exactly one level. For a wrapper around a wrapper around a base context, one call
        // returns the middle wrapper, not the innermost context.
        resultBaseContext = baseContext.baseContext

        return resultBaseContext
    }

    // Same cast, wrapper check and one-level step as kind 0, so both kinds give the same result
    // for the same context.
    1 -> {
        val baseContext: Context = p1 as Context
        var resultBaseContext: Context? = null
        if (baseContext !is ContextWrapper) return resultBaseContext

        resultBaseContext = baseContext.baseContext

        return resultBaseContext
    }

    2 -> {
        // Builds a new NavViewModel on each call and ignores p1. Nothing is cached, so a caller
        // that needs one shared model must keep the result itself.
        return NavViewModel()
    }

    // Steps from an entry to its parent destination.
    3 -> {
        // Returns destination unchanged. Kind 9 applies its start-node test on top of this same
        // read.
        val navEntry: NavEntry = p1 as NavEntry
        return navEntry.destination
    }

    // Steps from a destination into the node it starts with.
    4 -> {
        val navEntry: NavEntry = p1 as NavEntry
        var resultNavDestination: Any? = null
        // Entries that are not NavDestination instances give null instead of throwing, so a plain
        // entry ends any descent at this step.
        if (navEntry !is NavDestination) return resultNavDestination

        // The destination looks itself up by its own info.id. The result is whatever resolve
        // returns for that id, typed as Any? here.
        resultNavDestination = navEntry.resolve(navEntry.info.id)

        return resultNavDestination
    }

    5 -> {
        val view: View = p1 as View
        // as? turns a parent that is not a View into null instead of throwing. This covers the top
        // of a hierarchy, whose parent is only a ViewParent, and a detached view with no parent.
        val parent = view.parent as? View

        return parent
    }

    // Reads the owner stored in the view's tag, directly or through a weak reference.
    6 -> {
        val view: View = p1 as View
        // The key is a fixed resource id. Whatever stores the owner must use the same key, or this
        // branch returns null.
        val value = view.getTag(2131296788)

        return when {
            // The weak reference is checked first. A reference whose referent has been collected
            // yields null, and a live referent must be a ViewModelOwner for the cast to succeed.
            // An owner stored directly, without a reference, matches the next case.
            value is WeakReference<*> -> value.get() as ViewModelOwner?
            value is ViewModelOwner   -> value
            else                      -> null
        }
    }

    7 -> {
        // Creates a new Stores.SessionStore on every call and ignores p1.
        return Stores.SessionStore()
    }

    // p1 must be a CreationExtras, and a new SavedStateViewModel is built on every call.
    8 -> {
        val creationScope = p1 as CreationExtras
        // createSavedStateHandle needs both the saved-state registry owner and the view model
        // store owner keys in these extras, and throws if either is missing. The handle is built
        // first so that it can go into the model's constructor.
        val savedState = creationScope.createSavedStateHandle()
        return SavedStateViewModel(savedState)
    }

    // Parent destination, but only while this entry is its start node.
    9 -> {
        val navEntry: NavEntry = p1 as NavEntry
        val baseRoute = navEntry.route
        val destination = navEntry.destination

        // takeIf compares the parent's own info.id with this entry's route.id. With parent info.id
        // 7 and route.id 7 the parent is returned; with route.id 8 the result is null. A null
        // destination short-circuits to null without any comparison.
        return destination?.takeIf { it.info.id == baseRoute.id }
    }

    // Same comparison as kind 9, so both kinds give the same result for the same entry.
    10 -> {
        val navEntry: NavEntry = p1 as NavEntry
        val baseRoute = navEntry.route
        val destination = navEntry.destination

        return destination?.takeIf { it.info.id == baseRoute.id }
    }

    11 -> {
        val navEntry: NavEntry = p1 as NavEntry
        // Returns route.id boxed as Any?, the same value kind 9 compares against the parent's
        // info.id.
        return navEntry.route.id
    }

    12 -> {
        // If nextInt(n) yields 0 through n - 1, the sum runs from 65536 up to 2147418111 + 65536 =
        // 2147483647, which is Int.MAX_VALUE. The result therefore never overflows and never falls
        // below 65536. p1 is ignored.
        return RandomSource.DEFAULT.nextInt(2147418112) + 65536
    }

    13 -> {
        // Accepts any p1, null included: returns true only for null and false for every other
        // value, boxed as Boolean.
        return p1 == null
    }

    14 -> {
        val sqlCursor: SqlCursor = p1 as SqlCursor
        // Advances the given cursor by one step and returns what step reports. The cursor is
        // neither read nor closed here, so whoever opened it must close it.
        return sqlCursor.step()
    }

    // Collects the first column of every row as ints.
    15 -> {
        val sqlCursor: SqlCursor = p1 as SqlCursor
        val intList = IntList()
        while (sqlCursor.step()) {
            // toInt keeps only the low 32 bits of the long. 42 stays 42, but 4294967338 (2^32 +
            // 42) also becomes 42.
            intList.add(sqlCursor.getLong(0).toInt())
        }
        // A cursor with no rows hands an empty list to IntArrayConverter.toArray. As in kind 14,
        // the cursor is left open.
        return IntArrayConverter.toArray(intList)
    }

    // Dependency definitions: kind 1 for singletons, kind 2 for factories.
    16 -> {
        // p1 is the module the definitions go into, and every register call below targets it.
        val componentScope: Module = p1 as Module
        val module: Module = appModule
        // Read once and passed to all eleven definitions, so every registration carries the same
        // qualifier.
        val rootQualifier = RootScope.rootQualifier
        // The first six entries, AuthDatabase through FirebaseStorage, pass 1 and use
        // SingleFactoryBinding. The last five pass 2 and use FactoryBinding. Moving a class
        // between the groups means changing the wrapper and that last argument together. The
        // eleven DefinitionBody numbers are 2 to 12, each used once.
        componentScope.register(SingleFactoryBinding(SingleDefinition(rootQualifier, AuthDatabase::class, DefinitionBody(5), 1)))
        // Each line keeps a class reference and its DefinitionBody number together. The compiler
        // cannot tell if two numbers are swapped between lines, because both are bare integer
        // literals.
        componentScope.register(SingleFactoryBinding(SingleDefinition(rootQualifier, AuthDao::class, DefinitionBody(8), 1)))
        componentScope.register(SingleFactoryBinding(SingleDefinition(rootQualifier, SessionManager::class, DefinitionBody(9), 1)))
        componentScope.register(SingleFactoryBinding(SingleDefinition(rootQualifier, FirebaseFirestore::class, DefinitionBody(10), 1)))
        componentScope.register(SingleFactoryBinding(SingleDefinition(rootQualifier, FirebaseAuth::class, DefinitionBody(11), 1)))
        componentScope.register(SingleFactoryBinding(SingleDefinition(rootQualifier, FirebaseStorage::class, DefinitionBody(12), 1)))
        componentScope.register(FactoryBinding(SingleDefinition(rootQualifier, AccountViewmodel::class, DefinitionBody(2), 2)))
        componentScope.register(FactoryBinding(SingleDefinition(rootQualifier, AuthViewModel::class, DefinitionBody(3), 2)))
        componentScope.register(FactoryBinding(SingleDefinition(rootQualifier, LogoutViewModel::class, DefinitionBody(4), 2)))
        componentScope.register(FactoryBinding(SingleDefinition(rootQualifier, CategoryViewModel::class, DefinitionBody(6), 2)))
        componentScope.register(FactoryBinding(SingleDefinition(rootQualifier, DataRepository::class, DefinitionBody(7), 2)))
        // The register calls run in source order. The branch then returns Unit, not the module.
        return Unit
    }

    17 -> {
        // p1 must be a SupportDatabase. The SQL below is a fixed string with no bound parameters.
        val supportDatabase: SupportDatabase = p1 as SupportDatabase
        // Keeps only rows whose favValue equals 1, so rows with favValue 0, 2 or NULL are all left
        // out, since NULL = 1 is not true in SQL. Rows come back highest id first.
        val supportSQLiteQuery = supportDatabase.prepare("SELECT * FROM `PasswordManager` WHERE favValue = 1 ORDER BY id DESC")
        val supportSQLiteQuery2 = supportSQLiteQuery
        // Everything from the column lookups to the return sits inside try, so the statement is
        // closed both on a normal return and when any read throws.
        try {
        // c_2.B is called once per column name, before the first step. Each value it returns is
        // what every later isNull, getText or getLong call in the loop receives for that column.
        val cursor = c_2.B(supportSQLiteQuery2, "id")
        val cursor2 = c_2.B(supportSQLiteQuery2, "username")
        val cursor3 = c_2.B(supportSQLiteQuery2, "firstName")
        val cursor4 = c_2.B(supportSQLiteQuery2, "lastName")
        val cursor5 = c_2.B(supportSQLiteQuery2, "sex")
        val cursor6 = c_2.B(supportSQLiteQuery2, "birthDate")
        val cursor7 = c_2.B(supportSQLiteQuery2, "occupation")
        val cursor8 = c_2.B(supportSQLiteQuery2, "company")
        val cursor9 = c_2.B(supportSQLiteQuery2, "department")
        val cursor10 = c_2.B(supportSQLiteQuery2, "jobTitle")
        val cursor11 = c_2.B(supportSQLiteQuery2, "address")
        val cursor12 = c_2.B(supportSQLiteQuery2, "homePhone")
        val cursor13 = c_2.B(supportSQLiteQuery2, "cellPhone")
        val cursor14 = c_2.B(supportSQLiteQuery2, "cardNumber")
        val cursor15 = c_2.B(supportSQLiteQuery2, "cardType")
        val cursor16 = c_2.B(supportSQLiteQuery2, "expireMonth")
        val cursor17 = c_2.B(supportSQLiteQuery2, "pin")
        val cursor18 = c_2.B(supportSQLiteQuery2, "postalCode")
        val cursor19 = c_2.B(supportSQLiteQuery2, "profileLink")
        val cursor20 = c_2.B(supportSQLiteQuery2, "email")
        val cursor21 = c_2.B(supportSQLiteQuery2, "password")
        val cursor22 = c_2.B(supportSQLiteQuery2, "description")
        val cursor23 = c_2.B(supportSQLiteQuery2, "isSync")
        val cursor24 = c_2.B(supportSQLiteQuery2, "isUpdate")
        val cursor25 = c_2.B(supportSQLiteQuery2, "isDelete")
        val cursor26 = c_2.B(supportSQLiteQuery2, "categoryId")
        val cursor27 = c_2.B(supportSQLiteQuery2, "categoryType")
        val cursor28 = c_2.B(supportSQLiteQuery2, "favValue")
        // Starts empty, so a query that matches no rows returns an empty list, not null.
        val mutableList: MutableList<AccountEntity> = ArrayList<AccountEntity>()
        // Each successful step moves to the next row and produces one AccountEntity. The loop ends
        // as soon as step reports no more rows.
        while (supportSQLiteQuery2.step()) {
            val str: String?
            val str2: String?
            val str3: String?
            val str4: String?
            val str5: String?
            val str6: String?
            val str7: String?
            val str8: String?
            val str9: String?
            val str10: String?
            val str11: String?
            val str12: String?
            val str13: String?
            val str14: String?
            val str15: String?
            val str16: String?
            val str17: String?
            val str18: String?
            val str19: String?
            val str20: String?
            val str21: String?
            val str22: String?
            val valueOf = supportSQLiteQuery2.getLong(cursor)
            // id is read with getLong and no null check, while each text column is checked with
            // isNull first, so SQL NULL becomes a Kotlin null. The 21 text columns, username
            // through description, fill str to str21 in that order.
            if (supportSQLiteQuery2.isNull(cursor2)) str = null
            else str = supportSQLiteQuery2.getText(cursor2)
            if (supportSQLiteQuery2.isNull(cursor3)) str2 = null
            else str2 = supportSQLiteQuery2.getText(cursor3)
            if (supportSQLiteQuery2.isNull(cursor4)) str3 = null
            else str3 = supportSQLiteQuery2.getText(cursor4)
            if (supportSQLiteQuery2.isNull(cursor5)) str4 = null
            else str4 = supportSQLiteQuery2.getText(cursor5)
            if (supportSQLiteQuery2.isNull(cursor6)) str5 = null
            else str5 = supportSQLiteQuery2.getText(cursor6)
            if (supportSQLiteQuery2.isNull(cursor7)) str6 = null
            else str6 = supportSQLiteQuery2.getText(cursor7)
            if (supportSQLiteQuery2.isNull(cursor8)) str7 = null
            else str7 = supportSQLiteQuery2.getText(cursor8)
            if (supportSQLiteQuery2.isNull(cursor9)) str8 = null
            else str8 = supportSQLiteQuery2.getText(cursor9)
            if (supportSQLiteQuery2.isNull(cursor10)) str9 = null
            else str9 = supportSQLiteQuery2.getText(cursor10)
            if (supportSQLiteQuery2.isNull(cursor11)) str10 = null
            else str10 = supportSQLiteQuery2.getText(cursor11)
            if (supportSQLiteQuery2.isNull(cursor12)) str11 = null
            else str11 = supportSQLiteQuery2.getText(cursor12)
            if (supportSQLiteQuery2.isNull(cursor13)) str12 = null
            else str12 = supportSQLiteQuery2.getText(cursor13)
            if (supportSQLiteQuery2.isNull(cursor14)) str13 = null
            else str13 = supportSQLiteQuery2.getText(cursor14)
            if (supportSQLiteQuery2.isNull(cursor15)) str14 = null
            else str14 = supportSQLiteQuery2.getText(cursor15)
            if (supportSQLiteQuery2.isNull(cursor16)) str15 = null
            else str15 = supportSQLiteQuery2.getText(cursor16)
            if (supportSQLiteQuery2.isNull(cursor17)) str16 = null
            else str16 = supportSQLiteQuery2.getText(cursor17)
            if (supportSQLiteQuery2.isNull(cursor18)) str17 = null
            else str17 = supportSQLiteQuery2.getText(cursor18)
            if (supportSQLiteQuery2.isNull(cursor19)) str18 = null
            else str18 = supportSQLiteQuery2.getText(cursor19)
            if (supportSQLiteQuery2.isNull(cursor20)) str19 = null
            else str19 = supportSQLiteQuery2.getText(cursor20)
            if (supportSQLiteQuery2.isNull(cursor21)) str20 = null
            else str20 = supportSQLiteQuery2.getText(cursor21)
            if (supportSQLiteQuery2.isNull(cursor22)) str21 = null
            else str21 = supportSQLiteQuery2.getText(cursor22)
            val valueOf2: Boolean?
            if (supportSQLiteQuery2.isNull(cursor23)) {
                valueOf2 = null
            } else {
                // Flag columns are stored as integers. 1 reads as true and 0 as false, and any
                // other nonzero value, such as 2, also reads as true. NULL stays null.
                valueOf2 = supportSQLiteQuery2.getLong(cursor23).toInt() != 0
            }
            val valueOf3: Boolean?
            if (supportSQLiteQuery2.isNull(cursor24)) {
                valueOf3 = null
            } else {
                valueOf3 = supportSQLiteQuery2.getLong(cursor24).toInt() != 0
            }
            val valueOf4: Boolean?
            if (supportSQLiteQuery2.isNull(cursor25)) {
                valueOf4 = null
            } else {
                valueOf4 = supportSQLiteQuery2.getLong(cursor25).toInt() != 0
            }
            val valueOf5: Long?
            if (supportSQLiteQuery2.isNull(cursor26)) {
                valueOf5 = null
            } else {
                // categoryId keeps its full Long value instead of being narrowed like the flags,
                // and NULL stays null.
                valueOf5 = supportSQLiteQuery2.getLong(cursor26)
            }
            // categoryType is read after categoryId and goes into str22. That is why the last
            // string follows valueOf5 in the constructor call.
            if (supportSQLiteQuery2.isNull(cursor27)) str22 = null
            else str22 = supportSQLiteQuery2.getText(cursor27)
            val valueOf6: Boolean?
            if (supportSQLiteQuery2.isNull(cursor28)) {
                valueOf6 = null
            } else {
                // favValue is read like the other flags. Because the query keeps only rows with
                // favValue = 1, valueOf6 is true for every row this kind returns.
                valueOf6 = supportSQLiteQuery2.getLong(cursor28).toInt() != 0
            }

            // Arguments are positional: id, the 21 strings username through description, isSync,
            // isUpdate, isDelete, categoryId, categoryType, favValue. Adding or moving a column
            // means changing its lookup, its read and this position together; otherwise values of
            // matching type land in the wrong fields without any compile error.
            val accountEntity = AccountEntity(
                valueOf,
                str,
                str2,
                str3,
                str4,
                str5,
                str6,
                str7,
                str8,
                str9,
                str10,
                str11,
                str12,
                str13,
                str14,
                str15,
                str16,
                str17,
                str18,
                str19,
                str20,
                str21,
                valueOf2,
                valueOf3,
                valueOf4,
                valueOf5,
                str22,
                valueOf6)

            // Rows are appended in the order the query returns them, so the list keeps the id DESC
            // order.
            mutableList.add(accountEntity)
        }

        // Returning from inside try still runs the finally block, so close happens after the list
        // is complete.
        return mutableList
        } finally { supportSQLiteQuery2.close() }
    }

    18 -> {
        // p1 must be a SupportDatabase.
        val supportDatabase: SupportDatabase = p1 as SupportDatabase
        // There is no WHERE clause, so every row of PasswordManager is deleted.
        val supportSQLiteQuery = supportDatabase.prepare("DELETE FROM `PasswordManager`")
        // step runs the statement once and its result is not checked. close runs even if step
        // throws.
        try { supportSQLiteQuery.step() } finally { supportSQLiteQuery.close() }
    // Returns null however many rows were deleted, so the caller gets no row count.
    return null
    }

    19 -> {
        val supportDatabase: SupportDatabase = p1 as SupportDatabase
        // In SQL, COUNT(*) without GROUP BY yields exactly one row with a non-null value, so the
        // null branch below is taken only if step reports no row.
        val supportSQLiteQuery = supportDatabase.prepare("SELECT COUNT(*) FROM AuthTokens")
        val supportSQLiteQuery2 = supportSQLiteQuery
        try {

        // The count is narrowed with toInt. A count within Int range, such as 3, comes back
        // unchanged as 3.
        val value: Int? = if (supportSQLiteQuery2.step() && !supportSQLiteQuery2.isNull(0)) {
            supportSQLiteQuery2.getLong(0).toInt()
        } else null
        // Boxed as Any?. It is null only when no row was read or the value was NULL.
        return value
        } finally { supportSQLiteQuery2.close() }
    }

    20 -> {
        val supportDatabase: SupportDatabase = p1 as SupportDatabase
        // Uses the same column set and row mapping as kind 17, filtered on isDelete = 1 instead of
        // favValue and still ordered by id descending.
        val supportSQLiteQuery = supportDatabase.prepare("SELECT * FROM `PasswordManager` WHERE  isDelete = 1 ORDER BY id DESC")
        val supportSQLiteQuery2 = supportSQLiteQuery
        try {
        // Runs the same 28 lookups in the same order as kind 17, once per call, before the loop.
        val cursor = c_2.B(supportSQLiteQuery2, "id")
        val cursor2 = c_2.B(supportSQLiteQuery2, "username")
        val cursor3 = c_2.B(supportSQLiteQuery2, "firstName")
        val cursor4 = c_2.B(supportSQLiteQuery2, "lastName")
        val cursor5 = c_2.B(supportSQLiteQuery2, "sex")
        val cursor6 = c_2.B(supportSQLiteQuery2, "birthDate")
        val cursor7 = c_2.B(supportSQLiteQuery2, "occupation")
        val cursor8 = c_2.B(supportSQLiteQuery2, "company")
        val cursor9 = c_2.B(supportSQLiteQuery2, "department")
        val cursor10 = c_2.B(supportSQLiteQuery2, "jobTitle")
        val cursor11 = c_2.B(supportSQLiteQuery2, "address")
        val cursor12 = c_2.B(supportSQLiteQuery2, "homePhone")
        val cursor13 = c_2.B(supportSQLiteQuery2, "cellPhone")
        val cursor14 = c_2.B(supportSQLiteQuery2, "cardNumber")
        val cursor15 = c_2.B(supportSQLiteQuery2, "cardType")
        val cursor16 = c_2.B(supportSQLiteQuery2, "expireMonth")
        val cursor17 = c_2.B(supportSQLiteQuery2, "pin")
        val cursor18 = c_2.B(supportSQLiteQuery2, "postalCode")
        val cursor19 = c_2.B(supportSQLiteQuery2, "profileLink")
        val cursor20 = c_2.B(supportSQLiteQuery2, "email")
        val cursor21 = c_2.B(supportSQLiteQuery2, "password")
        val cursor22 = c_2.B(supportSQLiteQuery2, "description")
        val cursor23 = c_2.B(supportSQLiteQuery2, "isSync")
        val cursor24 = c_2.B(supportSQLiteQuery2, "isUpdate")
        val cursor25 = c_2.B(supportSQLiteQuery2, "isDelete")
        val cursor26 = c_2.B(supportSQLiteQuery2, "categoryId")
        val cursor27 = c_2.B(supportSQLiteQuery2, "categoryType")
        val cursor28 = c_2.B(supportSQLiteQuery2, "favValue")
        val mutableList: MutableList<AccountEntity> = ArrayList<AccountEntity>()
        // Produces one AccountEntity per row. A query with no matching rows returns an empty list.
        while (supportSQLiteQuery2.step()) {
        val str: String?
        val str2: String?
        val str3: String?
        val str4: String?
        val str5: String?
        val str6: String?
        val str7: String?
        val str8: String?
        val str9: String?
        val str10: String?
        val str11: String?
        val str12: String?
        val str13: String?
        val str14: String?
        val str15: String?
        val str16: String?
        val str17: String?
        val str18: String?
        val str19: String?
        val str20: String?
        val str21: String?
        val str22: String?
        val valueOf = supportSQLiteQuery2.getLong(cursor)
        if (supportSQLiteQuery2.isNull(cursor2)) str = null
        else str = supportSQLiteQuery2.getText(cursor2)
        if (supportSQLiteQuery2.isNull(cursor3)) str2 = null
        else str2 = supportSQLiteQuery2.getText(cursor3)
        if (supportSQLiteQuery2.isNull(cursor4)) str3 = null
        else str3 = supportSQLiteQuery2.getText(cursor4)
        if (supportSQLiteQuery2.isNull(cursor5)) str4 = null
        else str4 = supportSQLiteQuery2.getText(cursor5)
        if (supportSQLiteQuery2.isNull(cursor6)) str5 = null
        else str5 = supportSQLiteQuery2.getText(cursor6)
        if (supportSQLiteQuery2.isNull(cursor7)) str6 = null
        else str6 = supportSQLiteQuery2.getText(cursor7)
        if (supportSQLiteQuery2.isNull(cursor8)) str7 = null
        else str7 = supportSQLiteQuery2.getText(cursor8)
        if (supportSQLiteQuery2.isNull(cursor9)) str8 = null
        else str8 = supportSQLiteQuery2.getText(cursor9)
        if (supportSQLiteQuery2.isNull(cursor10)) str9 = null
        else str9 = supportSQLiteQuery2.getText(cursor10)
        if (supportSQLiteQuery2.isNull(cursor11)) str10 = null
        else str10 = supportSQLiteQuery2.getText(cursor11)
        if (supportSQLiteQuery2.isNull(cursor12)) str11 = null
        else str11 = supportSQLiteQuery2.getText(cursor12)
        if (supportSQLiteQuery2.isNull(cursor13)) str12 = null
        else str12 = supportSQLiteQuery2.getText(cursor13)
        if (supportSQLiteQuery2.isNull(cursor14)) str13 = null
        else str13 = supportSQLiteQuery2.getText(cursor14)
        if (supportSQLiteQuery2.isNull(cursor15)) str14 = null
        else str14 = supportSQLiteQuery2.getText(cursor15)
        if (supportSQLiteQuery2.isNull(cursor16)) str15 = null
        else str15 = supportSQLiteQuery2.getText(cursor16)
        if (supportSQLiteQuery2.isNull(cursor17)) str16 = null
        else str16 = supportSQLiteQuery2.getText(cursor17)
        if (supportSQLiteQuery2.isNull(cursor18)) str17 = null
        else str17 = supportSQLiteQuery2.getText(cursor18)
        if (supportSQLiteQuery2.isNull(cursor19)) str18 = null
        else str18 = supportSQLiteQuery2.getText(cursor19)
        if (supportSQLiteQuery2.isNull(cursor20)) str19 = null
        else str19 = supportSQLiteQuery2.getText(cursor20)
        if (supportSQLiteQuery2.isNull(cursor21)) str20 = null
        else str20 = supportSQLiteQuery2.getText(cursor21)
        if (supportSQLiteQuery2.isNull(cursor22)) str21 = null
        else str21 = supportSQLiteQuery2.getText(cursor22)
        val valueOf2: Boolean?
        if (supportSQLiteQuery2.isNull(cursor23)) {
        valueOf2 = null
        } else {
        valueOf2 = supportSQLiteQuery2.getLong(cursor23).toInt() != 0
        }
        val valueOf3: Boolean?
        if (supportSQLiteQuery2.isNull(cursor24)) {
        valueOf3 = null
        } else {
        valueOf3 = supportSQLiteQuery2.getLong(cursor24).toInt() != 0
        }
        val valueOf4: Boolean?
        if (supportSQLiteQuery2.isNull(cursor25)) {
        valueOf4 = null
        } else {
        // The query keeps only rows with isDelete = 1, so valueOf4 is true for every row this kind
        // returns.
        valueOf4 = supportSQLiteQuery2.getLong(cursor25).toInt() != 0
        }
        val valueOf5: Long?
        if (supportSQLiteQuery2.isNull(cursor26)) {
        valueOf5 = null
        } else {
        valueOf5 = supportSQLiteQuery2.getLong(cursor26)
        }
        if (supportSQLiteQuery2.isNull(cursor27)) str22 = null
        else str22 = supportSQLiteQuery2.getText(cursor27)
        val valueOf6: Boolean?
        if (supportSQLiteQuery2.isNull(cursor28)) {
        valueOf6 = null
        } else {
        valueOf6 = supportSQLiteQuery2.getLong(cursor28).toInt() != 0
        }

        // Kinds 17, 20, 23, 24 and 25 each hold their own copy of this row mapping. A change to
        // the AccountEntity columns must be made in all five.
        val accountEntity = AccountEntity(
        valueOf,
        str,
        str2,
        str3,
        str4,
        str5,
        str6,
        str7,
        str8,
        str9,
        str10,
        str11,
        str12,
        str13,
        str14,
        str15,
        str16,
        str17,
        str18,
        str19,
        str20,
        str21,
        valueOf2,
        valueOf3,
        valueOf4,
        valueOf5,
        str22,
        valueOf6)

        mutableList.add(accountEntity)
        }

        // finally closes the statement after the list is returned, or when a read throws.
        return mutableList
        } finally { supportSQLiteQuery2.close() }
    }

    21 -> {
        // p1 must be a SupportDatabase.
        val supportDatabase: SupportDatabase = p1 as SupportDatabase
        // Deletes every row of AuthTokens. Like kind 18 it steps once, closes in finally and
        // returns null with no count.
        val supportSQLiteQuery = supportDatabase.prepare("DELETE FROM `AuthTokens`")
        try { supportSQLiteQuery.step() } finally { supportSQLiteQuery.close() }
    return null
    }

    22 -> {
        // p1 must be a SupportDatabase, and the SQL has no parameters.
        val supportDatabase: SupportDatabase = p1 as SupportDatabase
        // SQLite matches table names without regard to case, so the unquoted CATEGORY also finds a
        // table declared as category or Category.
        val supportSQLiteQuery = supportDatabase.prepare("SELECT * FROM CATEGORY ORDER BY id DESC")
        val supportSQLiteQuery2 = supportSQLiteQuery
        try {
        // Only three columns are looked up here: id, name and type.
        val cursor = c_2.B(supportSQLiteQuery2, "id")
        val cursor2 = c_2.B(supportSQLiteQuery2, "name")
        val cursor3 = c_2.B(supportSQLiteQuery2, "type")
        val mutableList: MutableList<CategoryEntity> = ArrayList<CategoryEntity>()
        while (supportSQLiteQuery2.step()) {
        val str: String?
        val str2: String?
        val valueOf = supportSQLiteQuery2.getLong(cursor)
        if (supportSQLiteQuery2.isNull(cursor2)) str = null
        else str = supportSQLiteQuery2.getText(cursor2)
        if (supportSQLiteQuery2.isNull(cursor3)) str2 = null
        else str2 = supportSQLiteQuery2.getText(cursor3)

        // CategoryEntity takes name, type and then id, unlike AccountEntity, which takes id first.
        val categoryEntity = CategoryEntity(
        str,
        str2,
        valueOf)

        mutableList.add(categoryEntity)
        }

        // Returns the list highest id first, or an empty list when the table has no rows.
        return mutableList
        } finally { supportSQLiteQuery2.close() }
    }

    23 -> {
        // p1 must be a SupportDatabase.
        val supportDatabase: SupportDatabase = p1 as SupportDatabase
        // Keeps only rows whose isSync is exactly 0, so rows with isSync NULL or 1 are excluded,
        // since NULL = 0 is not true in SQL. There is no ORDER BY, so the list follows whatever
        // order SQLite returns.
        var supportSQLiteQuery = supportDatabase.prepare("SELECT * FROM `PasswordManager` WHERE isSync = 0")
        val supportSQLiteQuery2 = supportSQLiteQuery
        try {
        // Runs the same 28 lookups as kind 17, before the first row is read.
        val cursor = c_2.B(supportSQLiteQuery2, "id")
        val cursor2 = c_2.B(supportSQLiteQuery2, "username")
        val cursor3 = c_2.B(supportSQLiteQuery2, "firstName")
        val cursor4 = c_2.B(supportSQLiteQuery2, "lastName")
        val cursor5 = c_2.B(supportSQLiteQuery2, "sex")
        val cursor6 = c_2.B(supportSQLiteQuery2, "birthDate")
        val cursor7 = c_2.B(supportSQLiteQuery2, "occupation")
        val cursor8 = c_2.B(supportSQLiteQuery2, "company")
        val cursor9 = c_2.B(supportSQLiteQuery2, "department")
        val cursor10 = c_2.B(supportSQLiteQuery2, "jobTitle")
        val cursor11 = c_2.B(supportSQLiteQuery2, "address")
        val cursor12 = c_2.B(supportSQLiteQuery2, "homePhone")
        val cursor13 = c_2.B(supportSQLiteQuery2, "cellPhone")
        val cursor14 = c_2.B(supportSQLiteQuery2, "cardNumber")
        val cursor15 = c_2.B(supportSQLiteQuery2, "cardType")
        val cursor16 = c_2.B(supportSQLiteQuery2, "expireMonth")
        val cursor17 = c_2.B(supportSQLiteQuery2, "pin")
        val cursor18 = c_2.B(supportSQLiteQuery2, "postalCode")
        val cursor19 = c_2.B(supportSQLiteQuery2, "profileLink")
        val cursor20 = c_2.B(supportSQLiteQuery2, "email")
        val cursor21 = c_2.B(supportSQLiteQuery2, "password")
        val cursor22 = c_2.B(supportSQLiteQuery2, "description")
        val cursor23 = c_2.B(supportSQLiteQuery2, "isSync")
        val cursor24 = c_2.B(supportSQLiteQuery2, "isUpdate")
        val cursor25 = c_2.B(supportSQLiteQuery2, "isDelete")
        val cursor26 = c_2.B(supportSQLiteQuery2, "categoryId")
        val cursor27 = c_2.B(supportSQLiteQuery2, "categoryType")
        val cursor28 = c_2.B(supportSQLiteQuery2, "favValue")
        val mutableList: MutableList<AccountEntity> = ArrayList<AccountEntity>()
        // A query with no matching rows returns an empty list.
        while (supportSQLiteQuery2.step()) {
        val str: String?
        val str2: String?
        val str3: String?
        val str4: String?
        val str5: String?
        val str6: String?
        val str7: String?
        val str8: String?
        val str9: String?
        val str10: String?
        val str11: String?
        val str12: String?
        val str13: String?
        val str14: String?
        val str15: String?
        val str16: String?
        val str17: String?
        val str18: String?
        val str19: String?
        val str20: String?
        val str21: String?
        val str22: String?
        val valueOf = supportSQLiteQuery2.getLong(cursor)
        if (supportSQLiteQuery2.isNull(cursor2)) str = null
        else str = supportSQLiteQuery2.getText(cursor2)
        if (supportSQLiteQuery2.isNull(cursor3)) str2 = null
        else str2 = supportSQLiteQuery2.getText(cursor3)
        if (supportSQLiteQuery2.isNull(cursor4)) str3 = null
        else str3 = supportSQLiteQuery2.getText(cursor4)
        if (supportSQLiteQuery2.isNull(cursor5)) str4 = null
        else str4 = supportSQLiteQuery2.getText(cursor5)
        if (supportSQLiteQuery2.isNull(cursor6)) str5 = null
        else str5 = supportSQLiteQuery2.getText(cursor6)
        if (supportSQLiteQuery2.isNull(cursor7)) str6 = null
        else str6 = supportSQLiteQuery2.getText(cursor7)
        if (supportSQLiteQuery2.isNull(cursor8)) str7 = null
        else str7 = supportSQLiteQuery2.getText(cursor8)
        if (supportSQLiteQuery2.isNull(cursor9)) str8 = null
        else str8 = supportSQLiteQuery2.getText(cursor9)
        if (supportSQLiteQuery2.isNull(cursor10)) str9 = null
        else str9 = supportSQLiteQuery2.getText(cursor10)
        if (supportSQLiteQuery2.isNull(cursor11)) str10 = null
        else str10 = supportSQLiteQuery2.getText(cursor11)
        if (supportSQLiteQuery2.isNull(cursor12)) str11 = null
        else str11 = supportSQLiteQuery2.getText(cursor12)
        if (supportSQLiteQuery2.isNull(cursor13)) str12 = null
        else str12 = supportSQLiteQuery2.getText(cursor13)
        if (supportSQLiteQuery2.isNull(cursor14)) str13 = null
        else str13 = supportSQLiteQuery2.getText(cursor14)
        if (supportSQLiteQuery2.isNull(cursor15)) str14 = null
        else str14 = supportSQLiteQuery2.getText(cursor15)
        if (supportSQLiteQuery2.isNull(cursor16)) str15 = null
        else str15 = supportSQLiteQuery2.getText(cursor16)
        if (supportSQLiteQuery2.isNull(cursor17)) str16 = null
        else str16 = supportSQLiteQuery2.getText(cursor17)
        if (supportSQLiteQuery2.isNull(cursor18)) str17 = null
        else str17 = supportSQLiteQuery2.getText(cursor18)
        if (supportSQLiteQuery2.isNull(cursor19)) str18 = null
        else str18 = supportSQLiteQuery2.getText(cursor19)
        if (supportSQLiteQuery2.isNull(cursor20)) str19 = null
        else str19 = supportSQLiteQuery2.getText(cursor20)
        if (supportSQLiteQuery2.isNull(cursor21)) str20 = null
        else str20 = supportSQLiteQuery2.getText(cursor21)
        if (supportSQLiteQuery2.isNull(cursor22)) str21 = null
        else str21 = supportSQLiteQuery2.getText(cursor22)
        val valueOf2: Boolean?
        if (supportSQLiteQuery2.isNull(cursor23)) {
        valueOf2 = null
        } else {
        // The filter keeps only isSync = 0, so valueOf2 is false for every row this kind returns.
        valueOf2 = supportSQLiteQuery2.getLong(cursor23).toInt() != 0
        }
        val valueOf3: Boolean?
        if (supportSQLiteQuery2.isNull(cursor24)) {
        valueOf3 = null
        } else {
        valueOf3 = supportSQLiteQuery2.getLong(cursor24).toInt() != 0
        }
        val valueOf4: Boolean?
        if (supportSQLiteQuery2.isNull(cursor25)) {
        valueOf4 = null
        } else {
        valueOf4 = supportSQLiteQuery2.getLong(cursor25).toInt() != 0
        }
        val valueOf5: Long?
        if (supportSQLiteQuery2.isNull(cursor26)) {
        valueOf5 = null
        } else {
        valueOf5 = supportSQLiteQuery2.getLong(cursor26)
        }
        if (supportSQLiteQuery2.isNull(cursor27)) str22 = null
        else str22 = supportSQLiteQuery2.getText(cursor27)
        val valueOf6: Boolean?
        if (supportSQLiteQuery2.isNull(cursor28)) {
        valueOf6 = null
        } else {
        valueOf6 = supportSQLiteQuery2.getLong(cursor28).toInt() != 0
        }

        // Uses the same positional mapping as kind 17 and must stay in step with the other copies.
        val accountEntity = AccountEntity(
        valueOf,
        str,
        str2,
        str3,
        str4,
        str5,
        str6,
        str7,
        str8,
        str9,
        str10,
        str11,
        str12,
        str13,
        str14,
        str15,
        str16,
        str17,
        str18,
        str19,
        str20,
        str21,
        valueOf2,
        valueOf3,
        valueOf4,
        valueOf5,
        str22,
        valueOf6)

        mutableList.add(accountEntity)
        }

        // Closed in finally, like every branch that prepares its own statement.
        return mutableList
        } finally { supportSQLiteQuery2.close() }
    }

    24 -> {
        // p1 must be a SupportDatabase.
        val supportDatabase: SupportDatabase = p1 as SupportDatabase
        // Same as kind 23 except the filter is isUpdate = 0. It also excludes NULL and has no
        // ORDER BY.
        var supportSQLiteQuery = supportDatabase.prepare("SELECT * FROM `PasswordManager` WHERE isUpdate = 0")
        val supportSQLiteQuery2 = supportSQLiteQuery
        try {
        // Runs the same 28 lookups as kind 17.
        val cursor = c_2.B(supportSQLiteQuery2, "id")
        val cursor2 = c_2.B(supportSQLiteQuery2, "username")
        val cursor3 = c_2.B(supportSQLiteQuery2, "firstName")
        val cursor4 = c_2.B(supportSQLiteQuery2, "lastName")
        val cursor5 = c_2.B(supportSQLiteQuery2, "sex")
        val cursor6 = c_2.B(supportSQLiteQuery2, "birthDate")
        val cursor7 = c_2.B(supportSQLiteQuery2, "occupation")
        val cursor8 = c_2.B(supportSQLiteQuery2, "company")
        val cursor9 = c_2.B(supportSQLiteQuery2, "department")
        val cursor10 = c_2.B(supportSQLiteQuery2, "jobTitle")
        val cursor11 = c_2.B(supportSQLiteQuery2, "address")
        val cursor12 = c_2.B(supportSQLiteQuery2, "homePhone")
        val cursor13 = c_2.B(supportSQLiteQuery2, "cellPhone")
        val cursor14 = c_2.B(supportSQLiteQuery2, "cardNumber")
        val cursor15 = c_2.B(supportSQLiteQuery2, "cardType")
        val cursor16 = c_2.B(supportSQLiteQuery2, "expireMonth")
        val cursor17 = c_2.B(supportSQLiteQuery2, "pin")
        val cursor18 = c_2.B(supportSQLiteQuery2, "postalCode")
        val cursor19 = c_2.B(supportSQLiteQuery2, "profileLink")
        val cursor20 = c_2.B(supportSQLiteQuery2, "email")
        val cursor21 = c_2.B(supportSQLiteQuery2, "password")
        val cursor22 = c_2.B(supportSQLiteQuery2, "description")
        val cursor23 = c_2.B(supportSQLiteQuery2, "isSync")
        val cursor24 = c_2.B(supportSQLiteQuery2, "isUpdate")
        val cursor25 = c_2.B(supportSQLiteQuery2, "isDelete")
        val cursor26 = c_2.B(supportSQLiteQuery2, "categoryId")
        val cursor27 = c_2.B(supportSQLiteQuery2, "categoryType")
        val cursor28 = c_2.B(supportSQLiteQuery2, "favValue")
        val mutableList: MutableList<AccountEntity> = ArrayList<AccountEntity>()
        // Each row becomes one AccountEntity, and no rows gives an empty list.
        while (supportSQLiteQuery2.step()) {
        val str: String?
        val str2: String?
        val str3: String?
        val str4: String?
        val str5: String?
        val str6: String?
        val str7: String?
        val str8: String?
        val str9: String?
        val str10: String?
        val str11: String?
        val str12: String?
        val str13: String?
        val str14: String?
        val str15: String?
        val str16: String?
        val str17: String?
        val str18: String?
        val str19: String?
        val str20: String?
        val str21: String?
        val str22: String?
        val valueOf = supportSQLiteQuery2.getLong(cursor)
        if (supportSQLiteQuery2.isNull(cursor2)) str = null
        else str = supportSQLiteQuery2.getText(cursor2)
        if (supportSQLiteQuery2.isNull(cursor3)) str2 = null
        else str2 = supportSQLiteQuery2.getText(cursor3)
        if (supportSQLiteQuery2.isNull(cursor4)) str3 = null
        else str3 = supportSQLiteQuery2.getText(cursor4)
        if (supportSQLiteQuery2.isNull(cursor5)) str4 = null
        else str4 = supportSQLiteQuery2.getText(cursor5)
        if (supportSQLiteQuery2.isNull(cursor6)) str5 = null
        else str5 = supportSQLiteQuery2.getText(cursor6)
        if (supportSQLiteQuery2.isNull(cursor7)) str6 = null
        else str6 = supportSQLiteQuery2.getText(cursor7)
        if (supportSQLiteQuery2.isNull(cursor8)) str7 = null
        else str7 = supportSQLiteQuery2.getText(cursor8)
        if (supportSQLiteQuery2.isNull(cursor9)) str8 = null
        else str8 = supportSQLiteQuery2.getText(cursor9)
        if (supportSQLiteQuery2.isNull(cursor10)) str9 = null
        else str9 = supportSQLiteQuery2.getText(cursor10)
        if (supportSQLiteQuery2.isNull(cursor11)) str10 = null
        else str10 = supportSQLiteQuery2.getText(cursor11)
        if (supportSQLiteQuery2.isNull(cursor12)) str11 = null
        else str11 = supportSQLiteQuery2.getText(cursor12)
        if (supportSQLiteQuery2.isNull(cursor13)) str12 = null
        else str12 = supportSQLiteQuery2.getText(cursor13)
        if (supportSQLiteQuery2.isNull(cursor14)) str13 = null
        else str13 = supportSQLiteQuery2.getText(cursor14)
        if (supportSQLiteQuery2.isNull(cursor15)) str14 = null
        else str14 = supportSQLiteQuery2.getText(cursor15)
        if (supportSQLiteQuery2.isNull(cursor16)) str15 = null
        else str15 = supportSQLiteQuery2.getText(cursor16)
        if (supportSQLiteQuery2.isNull(cursor17)) str16 = null
        else str16 = supportSQLiteQuery2.getText(cursor17)
        if (supportSQLiteQuery2.isNull(cursor18)) str17 = null
        else str17 = supportSQLiteQuery2.getText(cursor18)
        if (supportSQLiteQuery2.isNull(cursor19)) str18 = null
        else str18 = supportSQLiteQuery2.getText(cursor19)
        if (supportSQLiteQuery2.isNull(cursor20)) str19 = null
        else str19 = supportSQLiteQuery2.getText(cursor20)
        if (supportSQLiteQuery2.isNull(cursor21)) str20 = null
        else str20 = supportSQLiteQuery2.getText(cursor21)
        if (supportSQLiteQuery2.isNull(cursor22)) str21 = null
        else str21 = supportSQLiteQuery2.getText(cursor22)
        val valueOf2: Boolean?
        if (supportSQLiteQuery2.isNull(cursor23)) {
        valueOf2 = null
        } else {
        valueOf2 = supportSQLiteQuery2.getLong(cursor23).toInt() != 0
        }
        val valueOf3: Boolean?
        if (supportSQLiteQuery2.isNull(cursor24)) {
        valueOf3 = null
        } else {
        // The filter keeps only isUpdate = 0, so valueOf3 is false for every row this kind
        // returns.
        valueOf3 = supportSQLiteQuery2.getLong(cursor24).toInt() != 0
        }
        val valueOf4: Boolean?
        if (supportSQLiteQuery2.isNull(cursor25)) {
        valueOf4 = null
        } else {
        valueOf4 = supportSQLiteQuery2.getLong(cursor25).toInt() != 0
        }
        val valueOf5: Long?
        if (supportSQLiteQuery2.isNull(cursor26)) {
        valueOf5 = null
        } else {
        valueOf5 = supportSQLiteQuery2.getLong(cursor26)
        }
        if (supportSQLiteQuery2.isNull(cursor27)) str22 = null
        else str22 = supportSQLiteQuery2.getText(cursor27)
        val valueOf6: Boolean?
        if (supportSQLiteQuery2.isNull(cursor28)) {
        valueOf6 = null
        } else {
        valueOf6 = supportSQLiteQuery2.getLong(cursor28).toInt() != 0
        }

        // Uses the same positional mapping as kind 17.
        val accountEntity = AccountEntity(
        valueOf,
        str,
        str2,
        str3,
        str4,
        str5,
        str6,
        str7,
        str8,
        str9,
        str10,
        str11,
        str12,
        str13,
        str14,
        str15,
        str16,
        str17,
        str18,
        str19,
        str20,
        str21,
        valueOf2,
        valueOf3,
        valueOf4,
        valueOf5,
        str22,
        valueOf6)

        mutableList.add(accountEntity)
        }

        // The statement is closed in finally after the list is built.
        return mutableList
        } finally { supportSQLiteQuery2.close() }
    }

    25 -> {
        // p1 must be a SupportDatabase.
        val supportDatabase: SupportDatabase = p1 as SupportDatabase
        // Keeps rows with isDelete = 0, the opposite of kind 20's isDelete = 1 filter. A row whose
        // isDelete is NULL matches neither filter, so neither kind returns it. There is no ORDER
        // BY.
        var supportSQLiteQuery = supportDatabase.prepare("SELECT * FROM `PasswordManager` WHERE isDelete = 0")
        val supportSQLiteQuery2 = supportSQLiteQuery
        try {
        // Runs the same 28 lookups as kind 17.
        val cursor = c_2.B(supportSQLiteQuery2, "id")
        val cursor2 = c_2.B(supportSQLiteQuery2, "username")
        val cursor3 = c_2.B(supportSQLiteQuery2, "firstName")
        val cursor4 = c_2.B(supportSQLiteQuery2, "lastName")
        val cursor5 = c_2.B(supportSQLiteQuery2, "sex")
        val cursor6 = c_2.B(supportSQLiteQuery2, "birthDate")
        val cursor7 = c_2.B(supportSQLiteQuery2, "occupation")
        val cursor8 = c_2.B(supportSQLiteQuery2, "company")
        val cursor9 = c_2.B(supportSQLiteQuery2, "department")
        val cursor10 = c_2.B(supportSQLiteQuery2, "jobTitle")
        val cursor11 = c_2.B(supportSQLiteQuery2, "address")
        val cursor12 = c_2.B(supportSQLiteQuery2, "homePhone")
        val cursor13 = c_2.B(supportSQLiteQuery2, "cellPhone")
        val cursor14 = c_2.B(supportSQLiteQuery2, "cardNumber")
        val cursor15 = c_2.B(supportSQLiteQuery2, "cardType")
        val cursor16 = c_2.B(supportSQLiteQuery2, "expireMonth")
        val cursor17 = c_2.B(supportSQLiteQuery2, "pin")
        val cursor18 = c_2.B(supportSQLiteQuery2, "postalCode")
        val cursor19 = c_2.B(supportSQLiteQuery2, "profileLink")
        val cursor20 = c_2.B(supportSQLiteQuery2, "email")
        val cursor21 = c_2.B(supportSQLiteQuery2, "password")
        val cursor22 = c_2.B(supportSQLiteQuery2, "description")
        val cursor23 = c_2.B(supportSQLiteQuery2, "isSync")
        val cursor24 = c_2.B(supportSQLiteQuery2, "isUpdate")
        val cursor25 = c_2.B(supportSQLiteQuery2, "isDelete")
        val cursor26 = c_2.B(supportSQLiteQuery2, "categoryId")
        val cursor27 = c_2.B(supportSQLiteQuery2, "categoryType")
        val cursor28 = c_2.B(supportSQLiteQuery2, "favValue")
        val mutableList: MutableList<AccountEntity> = ArrayList<AccountEntity>()
        // Each row becomes one AccountEntity, and no rows gives an empty list.
        while (supportSQLiteQuery2.step()) {
        val str: String?
        val str2: String?
        val str3: String?
        val str4: String?
        val str5: String?
        val str6: String?
        val str7: String?
        val str8: String?
        val str9: String?
        val str10: String?
        val str11: String?
        val str12: String?
        val str13: String?
        val str14: String?
        val str15: String?
        val str16: String?
        val str17: String?
        val str18: String?
        val str19: String?
        val str20: String?
        val str21: String?
        val str22: String?
        val valueOf = supportSQLiteQuery2.getLong(cursor)
        if (supportSQLiteQuery2.isNull(cursor2)) str = null
        else str = supportSQLiteQuery2.getText(cursor2)
        if (supportSQLiteQuery2.isNull(cursor3)) str2 = null
        else str2 = supportSQLiteQuery2.getText(cursor3)
        if (supportSQLiteQuery2.isNull(cursor4)) str3 = null
        else str3 = supportSQLiteQuery2.getText(cursor4)
        if (supportSQLiteQuery2.isNull(cursor5)) str4 = null
        else str4 = supportSQLiteQuery2.getText(cursor5)
        if (supportSQLiteQuery2.isNull(cursor6)) str5 = null
        else str5 = supportSQLiteQuery2.getText(cursor6)
        if (supportSQLiteQuery2.isNull(cursor7)) str6 = null
        else str6 = supportSQLiteQuery2.getText(cursor7)
        if (supportSQLiteQuery2.isNull(cursor8)) str7 = null
        else str7 = supportSQLiteQuery2.getText(cursor8)
        if (supportSQLiteQuery2.isNull(cursor9)) str8 = null
        else str8 = supportSQLiteQuery2.getText(cursor9)
        if (supportSQLiteQuery2.isNull(cursor10)) str9 = null
        else str9 = supportSQLiteQuery2.getText(cursor10)
        if (supportSQLiteQuery2.isNull(cursor11)) str10 = null
        else str10 = supportSQLiteQuery2.getText(cursor11)
        if (supportSQLiteQuery2.isNull(cursor12)) str11 = null
        else str11 = supportSQLiteQuery2.getText(cursor12)
        if (supportSQLiteQuery2.isNull(cursor13)) str12 = null
        else str12 = supportSQLiteQuery2.getText(cursor13)
        if (supportSQLiteQuery2.isNull(cursor14)) str13 = null
        else str13 = supportSQLiteQuery2.getText(cursor14)
        if (supportSQLiteQuery2.isNull(cursor15)) str14 = null
        else str14 = supportSQLiteQuery2.getText(cursor15)
        if (supportSQLiteQuery2.isNull(cursor16)) str15 = null
        else str15 = supportSQLiteQuery2.getText(cursor16)
        if (supportSQLiteQuery2.isNull(cursor17)) str16 = null
        else str16 = supportSQLiteQuery2.getText(cursor17)
        if (supportSQLiteQuery2.isNull(cursor18)) str17 = null
        else str17 = supportSQLiteQuery2.getText(cursor18)
        if (supportSQLiteQuery2.isNull(cursor19)) str18 = null
        else str18 = supportSQLiteQuery2.getText(cursor19)
        if (supportSQLiteQuery2.isNull(cursor20)) str19 = null
        else str19 = supportSQLiteQuery2.getText(cursor20)
        if (supportSQLiteQuery2.isNull(cursor21)) str20 = null
        else str20 = supportSQLiteQuery2.getText(cursor21)
        if (supportSQLiteQuery2.isNull(cursor22)) str21 = null
        else str21 = supportSQLiteQuery2.getText(cursor22)
        val valueOf2: Boolean?
        if (supportSQLiteQuery2.isNull(cursor23)) {
        valueOf2 = null
        } else {
        valueOf2 = supportSQLiteQuery2.getLong(cursor23).toInt() != 0
        }
        val valueOf3: Boolean?
        if (supportSQLiteQuery2.isNull(cursor24)) {
        valueOf3 = null
        } else {
        valueOf3 = supportSQLiteQuery2.getLong(cursor24).toInt() != 0
        }
        val valueOf4: Boolean?
        if (supportSQLiteQuery2.isNull(cursor25)) {
        valueOf4 = null
        } else {
        // The filter keeps only isDelete = 0, so valueOf4 is false for every row this kind
        // returns.
        valueOf4 = supportSQLiteQuery2.getLong(cursor25).toInt() != 0
        }
        val valueOf5: Long?
        if (supportSQLiteQuery2.isNull(cursor26)) {
        valueOf5 = null
        } else {
        valueOf5 = supportSQLiteQuery2.getLong(cursor26)
        }
        if (supportSQLiteQuery2.isNull(cursor27)) str22 = null
        else str22 = supportSQLiteQuery2.getText(cursor27)
        val valueOf6: Boolean?
        if (supportSQLiteQuery2.isNull(cursor28)) {
        valueOf6 = null
        } else {
        valueOf6 = supportSQLiteQuery2.getLong(cursor28).toInt() != 0
        }

        // Uses the same positional mapping as kind 17.
        val accountEntity = AccountEntity(
        valueOf,
        str,
        str2,
        str3,
        str4,
        str5,
        str6,
        str7,
        str8,
        str9,
        str10,
        str11,
        str12,
        str13,
        str14,
        str15,
        str16,
        str17,
        str18,
        str19,
        str20,
        str21,
        valueOf2,
        valueOf3,
        valueOf4,
        valueOf5,
        str22,
        valueOf6)

        mutableList.add(accountEntity)
        }

        // The statement is closed in finally after the list is built.
        return mutableList
        } finally { supportSQLiteQuery2.close() }
    }

    26 -> {
        // p1 must be a SupportDatabase.
        val supportDatabase: SupportDatabase = p1 as SupportDatabase
        // Counts every PasswordManager row whatever its flags, so rows with isDelete = 1 are
        // counted too.
        val supportSQLiteQuery = supportDatabase.prepare("SELECT COUNT(*) FROM PasswordManager")
        val supportSQLiteQuery2 = supportSQLiteQuery
        try {

        // Reads the single row the same way as kind 19. The result is null only if step finds no
        // row or the count is NULL.
        val value: Int? = if (supportSQLiteQuery2.step() && !supportSQLiteQuery2.isNull(0)) {
            supportSQLiteQuery2.getLong(0).toInt()
        } else null
        // Returns an Int boxed as Any?, or null.
        return value
        } finally { supportSQLiteQuery2.close() }
    }

            else -> {
                // The value of ViewActivity.DEFAULT_VALUE is read and dropped. Only the read itself
                // has any effect, and Unit is returned.
                val currentState = ViewActivity.DEFAULT_VALUE
                // Any kind below 0 or above 26 lands here and gets no error.
                return Unit
            }
        }
    }
}
