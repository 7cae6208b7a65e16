/*
 * Adds nothing beyond the base Presenter; it only passes the Rx transformations through.
 */
package com.opentable.rallanix.ui.experience

import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations

class ExperiencePaymentBreakdownPresenter(rxDefaultTransformations: RxDefaultTransformations) : Presenter<ExperiencePaymentBreakdownView>(rxDefaultTransformations)
