/*
 * Picks the snackbar's background drawable and whether its icon is enabled.
 */
package com.opentable.rallanix.ui.customsnackbar

enum class SnackbarType {
    SUCCESS,
    ERROR
}
