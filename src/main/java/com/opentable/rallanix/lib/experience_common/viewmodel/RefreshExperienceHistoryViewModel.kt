/*
 * View model holding experience history, schedulers and tracker as public constructor properties,
 * with no body of its own.
 */
package com.opentable.rallanix.lib.experience_common.viewmodel

import E3.ViewModelLazy
import Q8.ExperienceHistory
import pd.BaseViewModel
import pd.RxSchedulers

class RefreshExperienceHistoryViewModel
constructor(
    val experienceHistory: ExperienceHistory,
    val rxSchedulers: RxSchedulers,
    val experienceTracker: ViewModelLazy
) : BaseViewModel()
