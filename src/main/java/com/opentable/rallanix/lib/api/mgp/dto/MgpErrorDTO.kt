/*
 * Holds an error code, 0 until set, and a description, with equality, hashing and text form over
 * both.
 */
package com.opentable.rallanix.lib.api.mgp.dto

class MgpErrorDTO {
    var code: Int = 0
    /**
     * Must be assigned before equals, hashCode or toString run, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var description: String


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MgpErrorDTO) return false

        if (code != other.code) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "MgpErrorDTO(code=$code, description=$description)"
    }

}
