/*
 * Empty generic interface, contravariant in T and covariant in R; it declares no methods.
 */
package com.opentable.rallanix.lib.dto

interface Mapper<in T, out R>
