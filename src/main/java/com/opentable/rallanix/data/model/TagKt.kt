/*
 * String ids of specific tags, exposed to Java as static fields of TagKt. The warning and
 * verified-for-entry ids equal the literals that Tag.isWarning and Tag.isVerifiedForEntry compare
 * against.
 */
@file:JvmName("TagKt")

package com.opentable.rallanix.data.model

const val tagIdAutoTag = "gc:other/auto_tag"
const val tagIdWarning = "gc:other/warning"
const val tagIdAlertChef = "gc:service/alert_chef"
const val tagIdAlertManager = "gc:service/alert_manager"
const val tagIdVerifiedForEntry = "gc:other/verified_for_entry"
