/*
 * Reads rows from the database handed to invoke and turns them into entity objects. invoke casts
 * the connection to SupportDatabase and prepares one SELECT chosen by queryKind. It binds
 * categoryType as the only parameter and finds each needed column's index by name once. It then
 * steps through the rows, building one entity per row into an ArrayList. The statement is closed
 * in a finally block after the list is complete, so the returned list no longer depends on the
 * cursor.
 */
package app.auth.database;

import sqlite.SqlCursor;
import sqlite.SupportDatabase;
import kotlin.jvm.functions.Function1;
import app.auth.entities.CategoryEntity;
import com.dalveria.security.authentication.room.entities.AccountEntity;

import java.util.ArrayList;

public final class ListByTypeQuery implements Function1<Object, Object> {
    /**
     * Chooses the statement: 0 reads PasswordManager, and every other value reads CATEGORY.
     */
    public final int queryKind;
    /**
     * Bound as parameter 1, compared with CATEGORY.type in one query and
     * PasswordManager.categoryType in the other.
     */
    public final String categoryType;

    public ListByTypeQuery(String categoryType, int queryKind) {
        this.queryKind = queryKind;
        this.categoryType = categoryType;
    }

    // Kind 0 lists password entries of a category type, any other kind lists categories of a type.
    @Override
    public final Object invoke(Object connection) {
        // The default label comes first, but Java still sends 0 to case 0; any other value, such
        // as 3 or -1, runs the category query.
        switch (queryKind) {
            default: {
                // A connection that is not a SupportDatabase throws ClassCastException here,
                // before any statement exists that would need closing.
                SupportDatabase db = (SupportDatabase) connection;
                // Newest ids come first, so rows with ids 4, 9 and 7 are returned as 9, 7, 4.
                String sql = "SELECT * FROM CATEGORY WHERE type=? ORDER BY id DESC";
                SqlCursor stmt = db.prepare(sql);
                try {
                    String type = this.categoryType;
                    stmt.bindText(1, type);
                    // Column positions are resolved by name before the loop, so the column order
                    // of SELECT * does not matter; the returned ints are then passed to getLong
                    // and getText for every row.
                    int columnIndexOrThrow = com.bumptech.glide.c_2.B(stmt, "id");
                    int columnIndexOrThrow2 = com.bumptech.glide.c_2.B(stmt, "name");
                    int columnIndexOrThrow3 = com.bumptech.glide.c_2.B(stmt, "type");
                    ArrayList result = new ArrayList();
                    // step returns true once per row, so a type with no matches yields an empty
                    // list, not null.
                    while (stmt.step()) {
                        long id = stmt.getLong(columnIndexOrThrow);
                        // Nullable text columns are checked with isNull first, so SQL NULL becomes
                        // Java null; id is read with getLong and has no null check.
                        String name = stmt.isNull(columnIndexOrThrow2) ? null : stmt.getText(columnIndexOrThrow2);
                        String type2 = stmt.isNull(columnIndexOrThrow3) ? null : stmt.getText(columnIndexOrThrow3);
                        // The constructor takes name, type and id, which is not the column order,
                        // so arguments must keep this order.
                        result.add(new CategoryEntity(name, type2, id));
                    }
                    return result;
                } finally {
                    // Closing in finally releases the statement both after a normal return and
                    // when a read throws.
                    stmt.close();
                }
            }
            case 0: {
                SupportDatabase db = (SupportDatabase) connection;
                // Only rows of the given categoryType whose isDelete equals 1 are returned.
                String sql = "SELECT * FROM `PasswordManager` WHERE categoryType=? AND isDelete = 1 ORDER BY id DESC";
                SqlCursor stmt = db.prepare(sql);
                try {
                    String type = this.categoryType;
                    stmt.bindText(1, type);
                    // Twenty-eight column positions are resolved once by name, one for each value
                    // read per row below.
                    int columnIndexOrThrow = com.bumptech.glide.c_2.B(stmt, "id");
                    int columnIndexOrThrow2 = com.bumptech.glide.c_2.B(stmt, "username");
                    int columnIndexOrThrow3 = com.bumptech.glide.c_2.B(stmt, "firstName");
                    int columnIndexOrThrow4 = com.bumptech.glide.c_2.B(stmt, "lastName");
                    int columnIndexOrThrow5 = com.bumptech.glide.c_2.B(stmt, "sex");
                    int columnIndexOrThrow6 = com.bumptech.glide.c_2.B(stmt, "birthDate");
                    int columnIndexOrThrow7 = com.bumptech.glide.c_2.B(stmt, "occupation");
                    int columnIndexOrThrow8 = com.bumptech.glide.c_2.B(stmt, "company");
                    int columnIndexOrThrow9 = com.bumptech.glide.c_2.B(stmt, "department");
                    int columnIndexOrThrow10 = com.bumptech.glide.c_2.B(stmt, "jobTitle");
                    int columnIndexOrThrow11 = com.bumptech.glide.c_2.B(stmt, "address");
                    int columnIndexOrThrow12 = com.bumptech.glide.c_2.B(stmt, "homePhone");
                    int columnIndexOrThrow13 = com.bumptech.glide.c_2.B(stmt, "cellPhone");
                    int columnIndexOrThrow14 = com.bumptech.glide.c_2.B(stmt, "cardNumber");
                    int columnIndexOrThrow15 = com.bumptech.glide.c_2.B(stmt, "cardType");
                    int columnIndexOrThrow16 = com.bumptech.glide.c_2.B(stmt, "expireMonth");
                    int columnIndexOrThrow17 = com.bumptech.glide.c_2.B(stmt, "pin");
                    int columnIndexOrThrow18 = com.bumptech.glide.c_2.B(stmt, "postalCode");
                    int columnIndexOrThrow19 = com.bumptech.glide.c_2.B(stmt, "profileLink");
                    int columnIndexOrThrow20 = com.bumptech.glide.c_2.B(stmt, "email");
                    int columnIndexOrThrow21 = com.bumptech.glide.c_2.B(stmt, "password");
                    int columnIndexOrThrow22 = com.bumptech.glide.c_2.B(stmt, "description");
                    int columnIndexOrThrow23 = com.bumptech.glide.c_2.B(stmt, "isSync");
                    int columnIndexOrThrow24 = com.bumptech.glide.c_2.B(stmt, "isUpdate");
                    int columnIndexOrThrow25 = com.bumptech.glide.c_2.B(stmt, "isDelete");
                    int columnIndexOrThrow26 = com.bumptech.glide.c_2.B(stmt, "categoryId");
                    int columnIndexOrThrow27 = com.bumptech.glide.c_2.B(stmt, "categoryType");
                    int columnIndexOrThrow28 = com.bumptech.glide.c_2.B(stmt, "favValue");
                    ArrayList result = new ArrayList();
                    // Each row becomes one AccountEntity, appended in the id-descending order the
                    // query produced.
                    while (stmt.step()) {
                        long id = stmt.getLong(columnIndexOrThrow);
                        String username = stmt.isNull(columnIndexOrThrow2) ? null : stmt.getText(columnIndexOrThrow2);
                        String firstName = stmt.isNull(columnIndexOrThrow3) ? null : stmt.getText(columnIndexOrThrow3);
                        String lastName = stmt.isNull(columnIndexOrThrow4) ? null : stmt.getText(columnIndexOrThrow4);
                        String sex = stmt.isNull(columnIndexOrThrow5) ? null : stmt.getText(columnIndexOrThrow5);
                        String birthDate = stmt.isNull(columnIndexOrThrow6) ? null : stmt.getText(columnIndexOrThrow6);
                        String occupation = stmt.isNull(columnIndexOrThrow7) ? null : stmt.getText(columnIndexOrThrow7);
                        String company = stmt.isNull(columnIndexOrThrow8) ? null : stmt.getText(columnIndexOrThrow8);
                        String department = stmt.isNull(columnIndexOrThrow9) ? null : stmt.getText(columnIndexOrThrow9);
                        String jobTitle = stmt.isNull(columnIndexOrThrow10) ? null : stmt.getText(columnIndexOrThrow10);
                        String address = stmt.isNull(columnIndexOrThrow11) ? null : stmt.getText(columnIndexOrThrow11);
                        String homePhone = stmt.isNull(columnIndexOrThrow12) ? null : stmt.getText(columnIndexOrThrow12);
                        String cellPhone = stmt.isNull(columnIndexOrThrow13) ? null : stmt.getText(columnIndexOrThrow13);
                        String cardNumber = stmt.isNull(columnIndexOrThrow14) ? null : stmt.getText(columnIndexOrThrow14);
                        String cardType = stmt.isNull(columnIndexOrThrow15) ? null : stmt.getText(columnIndexOrThrow15);
                        String expireMonth = stmt.isNull(columnIndexOrThrow16) ? null : stmt.getText(columnIndexOrThrow16);
                        String pin = stmt.isNull(columnIndexOrThrow17) ? null : stmt.getText(columnIndexOrThrow17);
                        String postalCode = stmt.isNull(columnIndexOrThrow18) ? null : stmt.getText(columnIndexOrThrow18);
                        String profileLink = stmt.isNull(columnIndexOrThrow19) ? null : stmt.getText(columnIndexOrThrow19);
                        String email = stmt.isNull(columnIndexOrThrow20) ? null : stmt.getText(columnIndexOrThrow20);
                        String password = stmt.isNull(columnIndexOrThrow21) ? null : stmt.getText(columnIndexOrThrow21);
                        String desc = stmt.isNull(columnIndexOrThrow22) ? null : stmt.getText(columnIndexOrThrow22);
                        // Integer flag columns are read as long, narrowed to int and mapped to
                        // Boolean: NULL gives null, 0 gives false and any other value, e.g. 2,
                        // gives true; the cast keeps only the low 32 bits, so a stored 4294967296
                        // reads as 0 and becomes false.
                        Integer sync = stmt.isNull(columnIndexOrThrow23) ? null : (int) stmt.getLong(columnIndexOrThrow23);
                        Boolean isSync = sync != null ? sync != 0 : null;
                        Integer update = stmt.isNull(columnIndexOrThrow24) ? null : (int) stmt.getLong(columnIndexOrThrow24);
                        Boolean isUpdate = update != null ? update != 0 : null;
                        Integer delete = stmt.isNull(columnIndexOrThrow25) ? null : (int) stmt.getLong(columnIndexOrThrow25);
                        Boolean isDelete = delete != null ? delete != 0 : null;
                        // categoryId is boxed as Long so that NULL stays null instead of becoming
                        // 0.
                        Long catId = stmt.isNull(columnIndexOrThrow26) ? null : stmt.getLong(columnIndexOrThrow26);
                        String catType = stmt.isNull(columnIndexOrThrow27) ? null : stmt.getText(columnIndexOrThrow27);
                        Integer favValue = stmt.isNull(columnIndexOrThrow28) ? null : (int) stmt.getLong(columnIndexOrThrow28);
                        Boolean isFav = favValue != null ? favValue != 0 : null;
                        // The 28 arguments are positional and must match AccountEntity's parameter
                        // order; swapping two adjacent String values such as email and password
                        // would still compile but would store them in the wrong fields.
                        result.add(new AccountEntity(id, username, firstName, lastName, sex, birthDate, occupation, company, department, jobTitle, address, homePhone, cellPhone, cardNumber, cardType, expireMonth, pin, postalCode, profileLink, email, password, desc, isSync, isUpdate, isDelete, catId, catType, isFav));
                    }
                    // Returned inside try, so the finally block closes the statement only after
                    // every row has been copied.
                    return result;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
