/*
 * Wraps one AuthDao, set once at construction, for the view models that receive this repository.
 */
package com.dalveria.security.authentication.viewmodels.repositories;

import com.dalveria.security.authentication.room.AuthDao;

public final class DataRepository {
    public final AuthDao authDao;

    public DataRepository(AuthDao authDao) {
        this.authDao = authDao;
    }
}
