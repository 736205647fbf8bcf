/*
 * Runs one of four actions when invoked, chosen by the immutable kind field: adjust navigation
 * options, re-navigate a back stack entry, insert a category, or search stored accounts. Each
 * branch casts current, payload and extra to the types it needs, so the same three fields mean
 * different things per kind, and a value of the wrong type makes invoke throw a
 * ClassCastException. The branch's value becomes the callback result: Unit for kinds 0 and 2, an
 * entry or null for kind 1, and a list of AccountEntity rows for the search.
 */
package app.dispatch

import app.auth.database.AuthDaoImpl
import app.auth.entities.CategoryEntity
import app.functions.ArgumentCallback
import app.graph.GraphUtils
import com.dalveria.security.authentication.room.entities.AccountEntity
import sqlite.SupportDatabase

/**
 * Callback whose behaviour is picked by [kind]: 0 fills in navigation options,
 * 1 navigates a back stack entry, 2 inserts a category and any other value
 * searches the stored accounts.
 */
class ActionInvoker(
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : ArgumentCallback {

    /**
     * The when is the whole body, so whichever branch matches supplies the return value; no state
     * is kept between calls.
     */
    override fun invoke(current: Any?): Any? = when (kind) {

        0 -> {
            // current must be a non-null NavOptionsBuilder, while payload may be null; a null
            // payload is not a NavGraph, so the pop-up step below is skipped and only the
            // animations change.
            val builder = current as NavOptionsBuilder
            val currentName = payload as NavDestination?
            builder.anim.apply {
                // Both animations are zeroed on every call of kind 0, before and independent of
                // the graph check.
                enterAnim = 0
                exitAnim = 0
            }
            if (currentName is NavGraph) {
                // generateSequence starts at currentName and applies QueryDispatcher(3) to each
                // element until it returns null; any stops at the first element equal to the
                // parent of the controller's current destination. If currentDestination() is null
                // the compared value is null, no non-null element matches, and isHierarchy is
                // false.
                val isHierarchy = generateSequence(currentName, QueryDispatcher(3)).any {
                    it == (extra as ViewModelOwner).controller.currentDestination()?.parent
                }
                // Only pop up to the start destination when the current destination
                // is not already inside this graph's hierarchy.
                if (!isHierarchy) {
                    // The pop-up target is the start destination of the controller's root graph,
                    // not of currentName, so leaving the hierarchy always unwinds to the same
                    // place; saveState is set together with it.
                    builder.popUpToId = GraphUtils.findStartDestination((extra as ViewModelOwner).controller.graph()).impl.id
                    builder.saveState = true
                }
            }
            // Unit makes the branch yield a value for the when expression.
            Unit

        }

        1 -> {
            // If the entry has no destination the let block is skipped and the branch returns
            // null.
            val arg = current as BackStackEntry
            arg.destination?.let { destination ->
                val state = arg.entryState
                val args = state.arguments()
                // extra may be null, in which case the navigator receives null options.
                val options = extra as NavOptions?
                @Suppress("UNCHECKED_CAST")
                val navigator = payload as Navigator<NavDestination>
                // Three outcomes: null means navigation did not happen and null is returned; a
                // result equal to the entry's own destination reuses the original entry; any other
                // destination gets a fresh entry from the navigator's state.
                val finalDestination = navigator.navigate(destination, args, options)
                if (finalDestination == null) {
                    null
                } else if (finalDestination == destination) {
                    arg
                } else {
                    // The new entry carries the old arguments merged with the new destination's
                    // defaults through addInDefaultArgs.
                    navigator.state().createBackStackEntry(finalDestination, finalDestination.addInDefaultArgs(state.arguments()))
                }
            }
        }

        2 -> {
            // current is the open database, payload the DAO and extra the category; all three must
            // be non-null of these types.
            val db = current as SupportDatabase
            val dao = payload as AuthDaoImpl
            val category = extra as CategoryEntity
            // The insert goes through the DAO's insert adapter on the given database; the branch
            // then returns Unit rather than any row id.
            dao.insertAdapter.insert(db, category)
            Unit
        }

        else -> {
            // Any kind other than 0, 1 or 2, including negative values, lands in this search
            // branch.
            val db = current as SupportDatabase
            // Matches the category type, isDelete = 1 and the search text in four columns.
            val statement = db.prepare("""
    SELECT * FROM `PasswordManager`
    WHERE categoryType = ? AND isDelete = ? AND (
        username LIKE '%' || ? || '%'
        OR email LIKE '%' || ? || '%'
        OR profileLink LIKE '%' || ? || '%'
        OR description LIKE '%' || ? || '%'
    )
""")
            // payload supplies the category type and must be a non-null String, otherwise the cast
            // throws.
            val categoryType = payload as String
            // These two bindings get their own try because the later try/finally is not entered
            // yet; without the close here a failed bind would leave the prepared statement open.
            try {
                statement.bindText(1, categoryType)
                // Parameter 2 is bound to 1, the value matched against isDelete.
                statement.bindLong(2, 1)
            } catch (t: Throwable) {
                statement.close()
                throw t
            }
            // extra is the search text and must be a non-null String.
            val query = extra as String
            val result = mutableListOf<AccountEntity>()
            try {
                // The same text fills placeholders 3 to 6, one per LIKE column, and the SQL wraps
                // it in % on both sides so it matches anywhere in a value; percent or underscore
                // characters in the text are not escaped and keep their LIKE wildcard meaning.
                statement.bindText(3, query)
                statement.bindText(4, query)
                statement.bindText(5, query)
                statement.bindText(6, query)
                // The value computed here for each column name is worked out once, before the
                // loop, and then passed as the column argument to the getters for every row.
                val _cursorIndexOfId = com.bumptech.glide.c_2.B(statement, "id")
                val _cursorIndexOfUsername = com.bumptech.glide.c_2.B(statement, "username")
                val _cursorIndexOfFirstName = com.bumptech.glide.c_2.B(statement, "firstName")
                val _cursorIndexOfLastName = com.bumptech.glide.c_2.B(statement, "lastName")
                val _cursorIndexOfSex = com.bumptech.glide.c_2.B(statement, "sex")
                val _cursorIndexOfBirthDate = com.bumptech.glide.c_2.B(statement, "birthDate")
                val _cursorIndexOfOccupation = com.bumptech.glide.c_2.B(statement, "occupation")
                val _cursorIndexOfCompany = com.bumptech.glide.c_2.B(statement, "company")
                val _cursorIndexOfDepartment = com.bumptech.glide.c_2.B(statement, "department")
                val _cursorIndexOfJobTitle = com.bumptech.glide.c_2.B(statement, "jobTitle")
                val _cursorIndexOfAddress = com.bumptech.glide.c_2.B(statement, "address")
                val _cursorIndexOfHomePhone = com.bumptech.glide.c_2.B(statement, "homePhone")
                val _cursorIndexOfCellPhone = com.bumptech.glide.c_2.B(statement, "cellPhone")
                val _cursorIndexOfCardNumber = com.bumptech.glide.c_2.B(statement, "cardNumber")
                val _cursorIndexOfCardType = com.bumptech.glide.c_2.B(statement, "cardType")
                val _cursorIndexOfExpireMonth = com.bumptech.glide.c_2.B(statement, "expireMonth")
                val _cursorIndexOfPin = com.bumptech.glide.c_2.B(statement, "pin")
                val _cursorIndexOfPostalCode = com.bumptech.glide.c_2.B(statement, "postalCode")
                val _cursorIndexOfProfileLink = com.bumptech.glide.c_2.B(statement, "profileLink")
                val _cursorIndexOfEmail = com.bumptech.glide.c_2.B(statement, "email")
                val _cursorIndexOfPassword = com.bumptech.glide.c_2.B(statement, "password")
                val _cursorIndexOfDescription = com.bumptech.glide.c_2.B(statement, "description")
                val _cursorIndexOfIsSync = com.bumptech.glide.c_2.B(statement, "isSync")
                val _cursorIndexOfIsUpdate = com.bumptech.glide.c_2.B(statement, "isUpdate")
                val _cursorIndexOfIsDelete = com.bumptech.glide.c_2.B(statement, "isDelete")
                val _cursorIndexOfCategoryId = com.bumptech.glide.c_2.B(statement, "categoryId")
                val _cursorIndexOfCategoryType = com.bumptech.glide.c_2.B(statement, "categoryType")
                val _cursorIndexOfFavValue = com.bumptech.glide.c_2.B(statement, "favValue")
                // step() advances one row per pass and returns false after the last; with no
                // matching rows the loop body never runs and an empty list is returned.
                while (statement.step()) {
                    val _item: AccountEntity
                    // id is read without a null check and stored as a non-nullable Long.
                    val _tmpId: Long = statement.getLong(_cursorIndexOfId)

                    // Each text column is tested with isNull first so that an SQL NULL becomes a
                    // Kotlin null instead of being read as text.
                    val _tmpUsername: String?
                    if (statement.isNull(_cursorIndexOfUsername)) {
                        _tmpUsername = null
                    } else {
                        _tmpUsername = statement.getText(_cursorIndexOfUsername)
                    }
                    val _tmpFirstName: String?
                    if (statement.isNull(_cursorIndexOfFirstName)) {
                        _tmpFirstName = null
                    } else {
                        _tmpFirstName = statement.getText(_cursorIndexOfFirstName)
                    }
                    val _tmpLastName: String?
                    if (statement.isNull(_cursorIndexOfLastName)) {
                        _tmpLastName = null
                    } else {
                        _tmpLastName = statement.getText(_cursorIndexOfLastName)
                    }
                    val _tmpSex: String?
                    if (statement.isNull(_cursorIndexOfSex)) {
                        _tmpSex = null
                    } else {
                        _tmpSex = statement.getText(_cursorIndexOfSex)
                    }
                    val _tmpBirthDate: String?
                    if (statement.isNull(_cursorIndexOfBirthDate)) {
                        _tmpBirthDate = null
                    } else {
                        _tmpBirthDate = statement.getText(_cursorIndexOfBirthDate)
                    }
                    val _tmpOccupation: String?
                    if (statement.isNull(_cursorIndexOfOccupation)) {
                        _tmpOccupation = null
                    } else {
                        _tmpOccupation = statement.getText(_cursorIndexOfOccupation)
                    }
                    val _tmpCompany: String?
                    if (statement.isNull(_cursorIndexOfCompany)) {
                        _tmpCompany = null
                    } else {
                        _tmpCompany = statement.getText(_cursorIndexOfCompany)
                    }
                    val _tmpDepartment: String?
                    if (statement.isNull(_cursorIndexOfDepartment)) {
                        _tmpDepartment = null
                    } else {
                        _tmpDepartment = statement.getText(_cursorIndexOfDepartment)
                    }
                    val _tmpJobTitle: String?
                    if (statement.isNull(_cursorIndexOfJobTitle)) {
                        _tmpJobTitle = null
                    } else {
                        _tmpJobTitle = statement.getText(_cursorIndexOfJobTitle)
                    }
                    val _tmpAddress: String?
                    if (statement.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = statement.getText(_cursorIndexOfAddress)
                    }
                    val _tmpHomePhone: String?
                    if (statement.isNull(_cursorIndexOfHomePhone)) {
                        _tmpHomePhone = null
                    } else {
                        _tmpHomePhone = statement.getText(_cursorIndexOfHomePhone)
                    }
                    val _tmpCellPhone: String?
                    if (statement.isNull(_cursorIndexOfCellPhone)) {
                        _tmpCellPhone = null
                    } else {
                        _tmpCellPhone = statement.getText(_cursorIndexOfCellPhone)
                    }
                    val _tmpCardNumber: String?
                    if (statement.isNull(_cursorIndexOfCardNumber)) {
                        _tmpCardNumber = null
                    } else {
                        _tmpCardNumber = statement.getText(_cursorIndexOfCardNumber)
                    }
                    val _tmpCardType: String?
                    if (statement.isNull(_cursorIndexOfCardType)) {
                        _tmpCardType = null
                    } else {
                        _tmpCardType = statement.getText(_cursorIndexOfCardType)
                    }
                    val _tmpExpireMonth: String?
                    if (statement.isNull(_cursorIndexOfExpireMonth)) {
                        _tmpExpireMonth = null
                    } else {
                        _tmpExpireMonth = statement.getText(_cursorIndexOfExpireMonth)
                    }
                    val _tmpPin: String?
                    if (statement.isNull(_cursorIndexOfPin)) {
                        _tmpPin = null
                    } else {
                        _tmpPin = statement.getText(_cursorIndexOfPin)
                    }
                    val _tmpPostalCode: String?
                    if (statement.isNull(_cursorIndexOfPostalCode)) {
                        _tmpPostalCode = null
                    } else {
                        _tmpPostalCode = statement.getText(_cursorIndexOfPostalCode)
                    }
                    val _tmpProfileLink: String?
                    if (statement.isNull(_cursorIndexOfProfileLink)) {
                        _tmpProfileLink = null
                    } else {
                        _tmpProfileLink = statement.getText(_cursorIndexOfProfileLink)
                    }
                    val _tmpEmail: String?
                    if (statement.isNull(_cursorIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = statement.getText(_cursorIndexOfEmail)
                    }
                    val _tmpPassword: String?
                    if (statement.isNull(_cursorIndexOfPassword)) {
                        _tmpPassword = null
                    } else {
                        _tmpPassword = statement.getText(_cursorIndexOfPassword)
                    }
                    val _tmpDescription: String?
                    if (statement.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = statement.getText(_cursorIndexOfDescription)
                    }

                    val _tmpIsSync: Boolean?
                    if (statement.isNull(_cursorIndexOfIsSync)) {
                        _tmpIsSync = null
                    } else {
                        // Flag columns become true for any non-zero value after toInt, so 2 gives
                        // true and 0 gives false; because toInt keeps only the low 32 bits, a
                        // stored 4294967296 also gives false. NULL stays null.
                        _tmpIsSync = statement.getLong(_cursorIndexOfIsSync).toInt() != 0
                    }

                    val _tmpIsUpdate: Boolean?
                    if (statement.isNull(_cursorIndexOfIsUpdate)) {
                        _tmpIsUpdate = null
                    } else {
                        _tmpIsUpdate = statement.getLong(_cursorIndexOfIsUpdate).toInt() != 0
                    }

                    val _tmpIsDelete: Boolean?
                    if (statement.isNull(_cursorIndexOfIsDelete)) {
                        _tmpIsDelete = null
                    } else {
                        _tmpIsDelete = statement.getLong(_cursorIndexOfIsDelete).toInt() != 0
                    }

                    val _tmpCategoryId: Long?
                    if (statement.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategoryId = null
                    } else {
                        // categoryId is kept as a nullable Long, unlike the flags, which are
                        // turned into Booleans.
                        _tmpCategoryId = statement.getLong(_cursorIndexOfCategoryId)
                    }
                    val _tmpCategoryType: String?
                    if (statement.isNull(_cursorIndexOfCategoryType)) {
                        _tmpCategoryType = null
                    } else {
                        _tmpCategoryType = statement.getText(_cursorIndexOfCategoryType)
                    }

                    val _tmpFavValue: Boolean?
                    if (statement.isNull(_cursorIndexOfFavValue)) {
                        _tmpFavValue = null
                    } else {
                        _tmpFavValue = statement.getLong(_cursorIndexOfFavValue).toInt() != 0
                    }
                    // Arguments are passed by position, so this order must match the AccountEntity
                    // constructor; swapping two String lines would silently put values into the
                    // wrong fields.
                    _item = AccountEntity(
                        _tmpId,
                        _tmpUsername,
                        _tmpFirstName,
                        _tmpLastName,
                        _tmpSex,
                        _tmpBirthDate,
                        _tmpOccupation,
                        _tmpCompany,
                        _tmpDepartment,
                        _tmpJobTitle,
                        _tmpAddress,
                        _tmpHomePhone,
                        _tmpCellPhone,
                        _tmpCardNumber,
                        _tmpCardType,
                        _tmpExpireMonth,
                        _tmpPin,
                        _tmpPostalCode,
                        _tmpProfileLink,
                        _tmpEmail,
                        _tmpPassword,
                        _tmpDescription,
                        _tmpIsSync,
                        _tmpIsUpdate,
                        _tmpIsDelete,
                        _tmpCategoryId,
                        _tmpCategoryType,
                        _tmpFavValue,
                    )
                    // Rows are appended in the order the statement returns them; the query has no
                    // ORDER BY.
                    result.add(_item)
                }
            } finally {
                // The finally closes the statement on normal completion and also when binding 3 to
                // 6 or reading a row throws.
                statement.close()
            }
            // The list holds one AccountEntity per matching row.
            result
        }
    }
}
