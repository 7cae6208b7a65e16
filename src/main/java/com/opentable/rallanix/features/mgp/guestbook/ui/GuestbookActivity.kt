/*
 * Shows the guestbook screen by making GuestbookRoute the activity's Compose content, wrapped in
 * GCTheme so the route draws with that theme.
 */
package com.opentable.rallanix.features.mgp.guestbook.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class GuestbookActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // super<ComponentActivity> explicitly calls the ComponentActivity implementation. It runs
        // before setContent so the activity is set up before its content is attached.
        super<ComponentActivity>.onCreate(savedInstanceState)

        setContent {
            GCTheme {
                GuestbookRoute(
                    swipeToRefreshGuestbookList = { },
                    onBoarding = {},
                    onGuestSearchClicked = {},
                    onSortButtonOpen = {},
                    onUpdateSelectedSortType = {},
                    onCloseDialog = {},
                    onStoreSelected = {},
                    onSearchClose = {},
                    onMenuClick = {},
                    onGuestSelect = {},
                    onRetry = {},
                    onBack = {},
                )
            }
        }
    }
}
