package com.opentable.rallanix.ui.passcode

/**
 * Intent extra key holding the feature type that picks the passcode title.
 */
const val FEATURE_KEY_EXTRA = "FeatureKeyExtra"
