package com.opentable.rallanix.analytics
