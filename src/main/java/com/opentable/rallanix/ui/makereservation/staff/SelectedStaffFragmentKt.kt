package com.opentable.rallanix.ui.makereservation.staff
