package app.auth.database;

import com.dalveria.security.authentication.room.entities.AccountEntity;

import app.auth.entities.CategoryEntity;

/**
 * Binds one entity into the INSERT returned by b(). A single class serves both tables, and kind,
 * fixed when the instance is built, decides which one.
 */
public final class EntityInsertAdapter extends h1.c_2 {
    // 0 binds PasswordManager rows from AccountEntity, anything else binds Category rows
    public final int kind;

    public EntityInsertAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Parameter indices here must match column positions in b(). Moving, adding or dropping a
     * column in one place but not the other shifts every later value into the wrong column. A null
     * field goes through b(n) and a non-null one through s(n, ...), so s never receives a null.
     */
    @Override
    public final void a(q1.c_2 statement, Object entity) {
        int i = this.kind;
        Integer value = null;
        switch (i) {
            case 0:
                AccountEntity accountEntity = (AccountEntity) entity;
                // Index 1 feeds nullif(?, 0). An id of 0 becomes NULL, so SQLite assigns a new
                // AUTOINCREMENT key. Any other id is kept as given.
                statement.a(1, accountEntity.getId());
                if (accountEntity.getUsername() == null) {
                    statement.b(2);
                } else {
                    statement.s(2, accountEntity.getUsername());
                }
                if (accountEntity.getFirstName() == null) {
                    statement.b(3);
                } else {
                    statement.s(3, accountEntity.getFirstName());
                }
                if (accountEntity.getLastName() == null) {
                    statement.b(4);
                } else {
                    statement.s(4, accountEntity.getLastName());
                }
                if (accountEntity.getSex() == null) {
                    statement.b(5);
                } else {
                    statement.s(5, accountEntity.getSex());
                }
                if (accountEntity.getBirthDate() == null) {
                    statement.b(6);
                } else {
                    statement.s(6, accountEntity.getBirthDate());
                }
                if (accountEntity.getOccupation() == null) {
                    statement.b(7);
                } else {
                    statement.s(7, accountEntity.getOccupation());
                }
                if (accountEntity.getCompany() == null) {
                    statement.b(8);
                } else {
                    statement.s(8, accountEntity.getCompany());
                }
                if (accountEntity.getDepartment() == null) {
                    statement.b(9);
                } else {
                    statement.s(9, accountEntity.getDepartment());
                }
                if (accountEntity.getJobTitle() == null) {
                    statement.b(10);
                } else {
                    statement.s(10, accountEntity.getJobTitle());
                }
                if (accountEntity.getAddress() == null) {
                    statement.b(11);
                } else {
                    statement.s(11, accountEntity.getAddress());
                }
                if (accountEntity.getHomePhone() == null) {
                    statement.b(12);
                } else {
                    statement.s(12, accountEntity.getHomePhone());
                }
                if (accountEntity.getCellPhone() == null) {
                    statement.b(13);
                } else {
                    statement.s(13, accountEntity.getCellPhone());
                }
                if (accountEntity.getCardNumber() == null) {
                    statement.b(14);
                } else {
                    statement.s(14, accountEntity.getCardNumber());
                }
                if (accountEntity.getCardType() == null) {
                    statement.b(15);
                } else {
                    statement.s(15, accountEntity.getCardType());
                }
                if (accountEntity.getExpireMonth() == null) {
                    statement.b(16);
                } else {
                    statement.s(16, accountEntity.getExpireMonth());
                }
                if (accountEntity.getPin() == null) {
                    statement.b(17);
                } else {
                    statement.s(17, accountEntity.getPin());
                }
                if (accountEntity.getPostalCode() == null) {
                    statement.b(18);
                } else {
                    statement.s(18, accountEntity.getPostalCode());
                }
                if (accountEntity.getProfileLink() == null) {
                    statement.b(19);
                } else {
                    statement.s(19, accountEntity.getProfileLink());
                }
                if (accountEntity.getEmail() == null) {
                    statement.b(20);
                } else {
                    statement.s(20, accountEntity.getEmail());
                }
                if (accountEntity.getPassword() == null) {
                    statement.b(21);
                } else {
                    statement.s(21, accountEntity.getPassword());
                }
                if (accountEntity.getDescription() == null) {
                    statement.b(22);
                } else {
                    statement.s(22, accountEntity.getDescription());
                }
                // Each Boolean flag maps true to 1, false to 0 and null to NULL, matching the
                // INTEGER columns isSync, isUpdate and isDelete. A stored 0 and a stored NULL
                // therefore mean different things.
                AccountEntity account = accountEntity;
                Boolean flag = account.isSync();
                boolean fav = false;
                if (flag == null) {
                    value = null;
                } else {
                    value = Integer.valueOf(account.isSync().booleanValue() ? 1 : 0);
                }
                Integer bit = value;
                if (bit == null) {
                    statement.b(23);
                } else {
                    statement.a(23, bit.intValue());
                }
                Boolean secondFlag = account.isUpdate();
                if (secondFlag == null) {
                    bit = null;
                } else {
                    bit = Integer.valueOf(account.isUpdate().booleanValue() ? 1 : 0);
                }
                value = bit;
                if (value == null) {
                    statement.b(24);
                } else {
                    statement.a(24, value.intValue());
                }
                flag = account.isDelete();
                if (flag == null) {
                    bit = null;
                } else {
                    bit = Integer.valueOf(account.isDelete().booleanValue() ? 1 : 0);
                }
                value = bit;
                if (value == null) {
                    statement.b(25);
                } else {
                    statement.a(25, value.intValue());
                }
                if (accountEntity.getCategoryId() == null) {
                    statement.b(26);
                } else {
                    // categoryId is bound as a number through a, not as text, matching its INTEGER
                    // column.
                    statement.a(26, accountEntity.getCategoryId());
                }
                if (accountEntity.getCategoryType() == null) {
                    statement.b(27);
                } else {
                    statement.s(27, accountEntity.getCategoryType());
                }
                // favValue uses the same mapping. fav starts false, so only a true value yields 1
                // and false yields 0.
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
                    statement.b(28);
                } else {
                    statement.a(28, value.intValue());
                }
                return;
            default:
                CategoryEntity categoryEntity = (CategoryEntity) entity;
                // Category ids are widened to long. An id of 0 again turns into NULL through
                // nullif and creates a new row.
                statement.a(1, (long) categoryEntity.id);
                if (categoryEntity.name == null) {
                    statement.b(2);
                } else {
                    statement.s(2, categoryEntity.name);
                }
                if (categoryEntity.type == null) {
                    statement.b(3);
                } else {
                    statement.s(3, categoryEntity.type);
                }
                return;
        }
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                // INSERT OR REPLACE means a row that already has this id is replaced in full
                // rather than the insert failing.
                return "INSERT OR REPLACE INTO `PasswordManager` (`id`,`username`,`firstName`,`lastName`,`sex`,`birthDate`,`occupation`,`company`,`department`,`jobTitle`,`address`,`homePhone`,`cellPhone`,`cardNumber`,`cardType`,`expireMonth`,`pin`,`postalCode`,`profileLink`,`email`,`password`,`description`,`isSync`,`isUpdate`,`isDelete`,`categoryId`,`categoryType`,`favValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `Category` (`id`,`name`,`type`) VALUES (nullif(?, 0),?,?)";
        }
    }
}
