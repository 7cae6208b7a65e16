/*
 * Declares no members; it serves as the presenter's type argument.
 */
package com.opentable.rallanix.ui.experience

interface ExperiencePaymentBreakdownView
