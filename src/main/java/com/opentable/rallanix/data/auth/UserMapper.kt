/*
 * Copies a user DTO's role, email, names, id and urn into the domain User without changing any
 * value.
 */
package com.opentable.rallanix.data.auth

import com.opentable.rallanix.data.model.User
import com.opentable.rallanix.lib.dto.auth.UserDTO

import io.reactivex.functions.Function

class UserMapper : Function<UserDTO, User> {

    override fun apply(userDTO: UserDTO): User {
        return User(userDTO.role, userDTO.email, userDTO.firstName, userDTO.lastName, userDTO.id, userDTO.urn)
    }
}
