/*
 * Writes one AccountEntity or CategoryEntity into its table through an INSERT OR REPLACE whose
 * text and bindings both depend on kind. createQuery gives the statement, and bind fills its
 * placeholders from 1 upward in column order. Both switch on the same final field, so an adapter
 * pairs one table's SQL with that table's bindings. A zero id is turned into NULL by nullif in the
 * SQL, which lets SQLite assign a new id, while a nonzero id replaces the row that has it.
 */
package app.auth.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalveria.security.authentication.room.entities.AccountEntity;

import app.auth.entities.CategoryEntity;

import adapter.StatementInsertionAdapter;

/**
 * Binds one entity into the INSERT returned by createQuery(). A single class serves both tables, and kind,
 * fixed when the instance is built, decides which one.
 */
public final class EntityInsertAdapter extends StatementInsertionAdapter {
    // 0 binds PasswordManager rows from AccountEntity, anything else binds Category rows
    public final int kind;

    /**
     * AuthDaoImpl builds one adapter with 0 and one with 1; any value other than 0 behaves like 1.
     */
    public EntityInsertAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Parameter indices here must match column positions in createQuery(). Moving, adding or dropping a
     * column in one place but not the other shifts every later value into the wrong column. A null
     * field goes through bindNull(n) and a non-null one through bindString(n, ...), so bindString never receives a null.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only case 0 is listed; every other kind takes the default branch and casts entity to
        // CategoryEntity.
        int i = this.kind;
        Integer value = null;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if an adapter of kind 0 is handed a
                // CategoryEntity, before anything is bound.
                AccountEntity accountEntity = (AccountEntity) entity;
                // The id is always bound as a number, never NULL. With nullif(?, 0) in
                // createQuery, an id of 0 becomes NULL and AUTOINCREMENT picks a new id. An id of
                // 7 keeps 7, and OR REPLACE overwrites any existing row 7.
                statement.bindLong(1, accountEntity.getId());
                if (accountEntity.getUsername() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, accountEntity.getUsername());
                }
                if (accountEntity.getFirstName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, accountEntity.getFirstName());
                }
                if (accountEntity.getLastName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, accountEntity.getLastName());
                }
                if (accountEntity.getSex() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, accountEntity.getSex());
                }
                if (accountEntity.getBirthDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, accountEntity.getBirthDate());
                }
                if (accountEntity.getOccupation() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, accountEntity.getOccupation());
                }
                if (accountEntity.getCompany() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, accountEntity.getCompany());
                }
                if (accountEntity.getDepartment() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, accountEntity.getDepartment());
                }
                if (accountEntity.getJobTitle() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, accountEntity.getJobTitle());
                }
                if (accountEntity.getAddress() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, accountEntity.getAddress());
                }
                if (accountEntity.getHomePhone() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, accountEntity.getHomePhone());
                }
                if (accountEntity.getCellPhone() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, accountEntity.getCellPhone());
                }
                if (accountEntity.getCardNumber() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, accountEntity.getCardNumber());
                }
                if (accountEntity.getCardType() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, accountEntity.getCardType());
                }
                if (accountEntity.getExpireMonth() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, accountEntity.getExpireMonth());
                }
                if (accountEntity.getPin() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, accountEntity.getPin());
                }
                if (accountEntity.getPostalCode() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, accountEntity.getPostalCode());
                }
                if (accountEntity.getProfileLink() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, accountEntity.getProfileLink());
                }
                if (accountEntity.getEmail() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, accountEntity.getEmail());
                }
                if (accountEntity.getPassword() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, accountEntity.getPassword());
                }
                if (accountEntity.getDescription() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, accountEntity.getDescription());
                }
                AccountEntity account = accountEntity;
                // Each Boolean flag becomes a nullable Integer first: null binds NULL, TRUE binds
                // 1 and FALSE binds 0. For example isSync = TRUE puts 1 at index 23, and a null
                // isSync leaves that column NULL rather than 0.
                Boolean flag = account.isSync();
                // Read only by the favValue step near the end; it starts false so a FALSE favValue
                // yields 0.
                boolean fav = false;
                if (flag == null) {
                    value = null;
                } else {
                    // The getter is called a second time here instead of reusing flag; both calls
                    // must return the same value for the null check and the bound number to agree.
                    value = Integer.valueOf(account.isSync().booleanValue() ? 1 : 0);
                }
                Integer bit = value;
                if (bit == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, bit.intValue());
                }
                // Same mapping for isUpdate at index 24; bit and value are reused as scratch
                // variables, so each step must assign them before binding.
                Boolean secondFlag = account.isUpdate();
                if (secondFlag == null) {
                    bit = null;
                } else {
                    bit = Integer.valueOf(account.isUpdate().booleanValue() ? 1 : 0);
                }
                value = bit;
                if (value == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, value.intValue());
                }
                // isDelete goes to index 25, just before categoryId at 26.
                flag = account.isDelete();
                if (flag == null) {
                    bit = null;
                } else {
                    bit = Integer.valueOf(account.isDelete().booleanValue() ? 1 : 0);
                }
                value = bit;
                if (value == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, value.intValue());
                }
                if (accountEntity.getCategoryId() == null) {
                    statement.bindNull(26);
                } else {
                    // categoryId is bound as a number through bindLong, not as text, matching its INTEGER
                    // column.
                    statement.bindLong(26, accountEntity.getCategoryId());
                }
                // categoryType is text at 27, after the numeric categoryId, following the CREATE
                // column order.
                if (accountEntity.getCategoryType() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, accountEntity.getCategoryType());
                }
                secondFlag = accountEntity.getFavValue();
                if (secondFlag == null) {
                    bit = null;
                } else {
                    if (accountEntity.getFavValue().booleanValue()) {
                        fav = true;
                    }
                    bit = Integer.valueOf(fav ? 1 : 0);
                }
                value = bit;
                if (value == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, value.intValue());
                }
                // Without this return, execution would fall through into default and cast the
                // AccountEntity to CategoryEntity, throwing ClassCastException after all 28 values
                // were bound.
                return;
            default:
                // Handing an AccountEntity to an adapter of kind 1 fails at this cast.
                CategoryEntity categoryEntity = (CategoryEntity) entity;
                // The id is widened to long; as with accounts, 0 turns into NULL through nullif,
                // so a new row gets an id.
                statement.bindLong(1, (long) categoryEntity.id);
                if (categoryEntity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, categoryEntity.name);
                }
                if (categoryEntity.type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categoryEntity.type);
                }
                return;
        }
    }

    @Override
    public final String createQuery() {
        // Each branch must keep its placeholder count equal to the highest index bind uses: 28 for
        // PasswordManager, 3 for Category.
        switch (this.kind) {
            case 0:
                // The column list follows the PasswordManager CREATE statement in
                // AuthDatabaseCallback. OR REPLACE deletes and reinserts a row whose id already
                // exists, so every column is rewritten from the entity, with null fields stored as
                // NULL.
                return "INSERT OR REPLACE INTO `PasswordManager` (`id`,`username`,`firstName`,`lastName`,`sex`,`birthDate`,`occupation`,`company`,`department`,`jobTitle`,`address`,`homePhone`,`cellPhone`,`cardNumber`,`cardType`,`expireMonth`,`pin`,`postalCode`,`profileLink`,`email`,`password`,`description`,`isSync`,`isUpdate`,`isDelete`,`categoryId`,`categoryType`,`favValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Same pattern for Category: the first placeholder goes through nullif, and the
                // other two take name and type as bound.
                return "INSERT OR REPLACE INTO `Category` (`id`,`name`,`type`) VALUES (nullif(?, 0),?,?)";
        }
    }
}
