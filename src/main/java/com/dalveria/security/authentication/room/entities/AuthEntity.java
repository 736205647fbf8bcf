/*
 * Declares AuthEntity, a final serializable class with no fields or methods of its own.
 */
package com.dalveria.security.authentication.room.entities;

import java.io.Serializable;

public final class AuthEntity implements Serializable {
}
