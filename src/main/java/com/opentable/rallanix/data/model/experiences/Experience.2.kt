package com.opentable.rallanix.data.model.experiences

/** Utility to check if an experience is empty/null (à la carte) or valid */
fun Experience?.isAlacarte(): Boolean = this == null || this.experienceId == 0L

/**
 * A negative id is neither valid nor à la carte.
 */
fun Experience?.isValid(): Boolean = this != null && this.experienceId > 0
